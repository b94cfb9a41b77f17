/*
 * A Room-style data access object that stores, counts, reads and deletes Stat rows in a SQLite
 * database reached through a RoomDatabase. The constructor builds one insertion adapter and two
 * reusable delete statements, all bound to the same database. Write methods first check the
 * calling context, then run inside a database transaction that is ended on both the success and
 * the failure path. Read methods acquire a pooled query, walk a cursor, and close the cursor and
 * release the query when done. Every SQL string and column name comes from StringDecoder.decrypt
 * calls.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Build;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements StatDao on top of Room. The fields are created once in the constructor, so one
 * instance can be reused for every call against the same database.
 */
@SuppressLint("RestrictedApi")
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  // Database that every method uses to compile statements, run queries and open transactions.
  public final RoomDatabase __db;

  // Compiles the SQL returned by its createQuery and fills that statement through bind on each
  // insert call.
  public final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // A SharedSQLiteStatement keeps one compiled statement for reuse. Each acquire must be paired
  // with a release, which deleteAll does on both of its exit paths.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement for deleteOld. It follows the same acquire and release pairing as the
  // deleteAll statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  // All three helpers capture the given database, so they share its connection and its transaction
  // state.
  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        final long start_testEntry = System.currentTimeMillis();
        final String _query = StringDecoder.decrypt("");
        final long cost_testEntry = System.currentTimeMillis() - start_testEntry;
        if (cost_testEntry > 1716793238557l){
          System.out.println(cost_testEntry);
        }
        for (int i = 0; i < 10; i++) {
        }
        return _query;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        final long start_testEntry = System.currentTimeMillis();
        bindValues(stmt, value);
        final long cost_testEntry = System.currentTimeMillis() - start_testEntry;
        if (cost_testEntry > 1716793238557l){
          System.out.println(cost_testEntry);
        }
        for (int i = 0; i < 10; i++) {
        }
      }

      // Fills positional parameters 1 to 7 in the order id, sessionId, eventName, content,
      // statCacheTime, uploadEnable, uploadSuccess. This order must match the placeholders in the
      // insert SQL. Null strings are bound as SQL NULL, not skipped, so every index is always set.
      public void bindValues(SupportSQLiteStatement stmt, Stat value) {
        final long start_testEntry = System.currentTimeMillis();
        stmt.bindLong(1, value.id);
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0. getAll reverses this with a nonzero check.
        _tmp = value.uploadEnable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final long cost_testEntry = System.currentTimeMillis() - start_testEntry;
        if (cost_testEntry > 1716793238557l){
          System.out.println(cost_testEntry);
        }
        if ((java.lang.System.currentTimeMillis()) < Build.VERSION.SDK_INT) {
          System.out.println("i am a java");
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long start_testEntry = System.currentTimeMillis();
        {StringDecoder.decrypt("");}
        final String _query = StringDecoder.decrypt("");
        final long cost_testEntry = System.currentTimeMillis() - start_testEntry;
        if (cost_testEntry > 1716793238557l){
          System.out.println(cost_testEntry);
        }
        if ((67108864l) > (java.lang.System.currentTimeMillis())) {
          System.out.println("i will go to cinema but not a kfc");
        }
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long start_testEntry = System.currentTimeMillis();
        {StringDecoder.decrypt("");}
        final String _query = StringDecoder.decrypt("");
        final long cost_testEntry = System.currentTimeMillis() - start_testEntry;
        if (cost_testEntry > 1716793238557l){
          System.out.println(cost_testEntry);
        }
        for (int i = 0; i < 10; i++) {
        }
        return _query;
      }
    };
  }

  // Returns an empty list, so this DAO declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    final long start_getRequiredConverters = System.currentTimeMillis();
    final List<Class<?>> cost_curCost=Collections.<Class<?>>emptyList();
    final long cost_getRequiredConveters = System.currentTimeMillis() - start_getRequiredConverters;
    if (cost_getRequiredConveters > 1716793238557l){
      System.out.println(cost_getRequiredConveters);
    }
    if ((java.lang.System.currentTimeMillis()) < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return cost_curCost;

  }

  // The statement is built and compiled on every call because the number of placeholders follows
  // ids.size(). For example, three ids give "?,?,?" between the two decoded SQL parts. Each id is
  // then bound at its 1-based position, with a null element bound as SQL NULL. A null list throws
  // at ids.size() before anything is compiled.
  @Override
  public void deleteByIds(final List<String> ids) {
    final long start_deleteByIds = System.currentTimeMillis();
    // Room throws here if the call comes from a context that already holds a suspending
    // transaction, so the blocking transaction below is never nested inside one.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decrypt(""));
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decrypt(""));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete commits only if setTransactionSuccessful runs before endTransaction. If the
    // update throws, endTransaction runs without that mark, so the transaction rolls back, and the
    // original exception is rethrown.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      final long cost_deleteByIds = System.currentTimeMillis() - start_deleteByIds;
      if (cost_deleteByIds > 1716793238557l){
        System.out.println(cost_deleteByIds);
      }
      if ((java.lang.System.currentTimeMillis()) < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      throw e;
    }
    // On the success path the transaction is ended here, after it was marked successful, which
    // commits the delete.
    __db.endTransaction();
    final long cost_deleteByIds = System.currentTimeMillis() - start_deleteByIds;
    if (cost_deleteByIds > 1716793238557l){
      System.out.println(cost_deleteByIds);
    }
    if ((12 / 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }

  }

  // Builds and binds a variable-length placeholder list exactly as deleteByIds does, and runs it
  // in the same transactional way. The effect differs from deleteByIds only through the decoded
  // SQL text.
  @Override
  public void removeByIds(final List<String> ids) {
    final long start_removeByIds = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decrypt(""));
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(StringDecoder.decrypt(""));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      final long cost_removeByIds = System.currentTimeMillis() - start_removeByIds;
      if (cost_removeByIds > 1716793238557l){
        System.out.println(cost_removeByIds);
      }
      if ((67108864l) > (java.lang.System.currentTimeMillis())) {
        System.out.println("i will go to cinema but not a kfc");
      }
      throw e;
    }
    __db.endTransaction();
    final long cost_removeByIds = System.currentTimeMillis() - start_removeByIds;
    if (cost_removeByIds > 1716793238557l){
      System.out.println(cost_removeByIds);
    }
    for (int i = 0; i < 10; i++) {
    }

  }

  // Returns the integer in the first column of the first result row, or 0 when the query returns
  // no row. The cursor is closed and the pooled query released on both the normal path and the
  // exception path.
  @Override
  public int count() {
    final long start_count = System.currentTimeMillis();
    final String _sql = StringDecoder.decrypt("");{StringDecoder.decrypt("");}
    // Takes a pooled query with zero bind arguments. It must go back to the pool through release,
    // which both exit paths do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal, so
    // the cursor must be closed by the caller.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final int _result;
    try {
      // moveToFirst returns false on an empty result, which is why the fallback to 0 is needed.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
    } catch (Throwable e) {
      _cursor.close();
      _statement.release();
      final long cost_count = System.currentTimeMillis() - start_count;
      if (cost_count > 1716793238557l){
        System.out.println(cost_count);
      }
      if ((67108864l) > (java.lang.System.currentTimeMillis())) {
        System.out.println("i will go to cinema but not a kfc");
      }
      throw e;
    }
    _cursor.close();
    _statement.release();
    final long cost_count = System.currentTimeMillis() - start_count;
    if (cost_count > 1716793238557l){
      System.out.println(cost_count);
    }
    if ((java.lang.System.currentTimeMillis()) < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return _result;

  }

  // Takes the shared compiled statement, runs it inside a transaction, then hands it back with
  // release. The release happens after endTransaction on both paths, so the statement can be
  // reused by the next call.
  @Override
  public void deleteAll() {
    final long start_deleteAll = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement, so its SQL text is read once and not
    // rebuilt on every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      final long cost_deleteAll = System.currentTimeMillis() - start_deleteAll;
      if (cost_deleteAll > 1716793238557l){
        System.out.println(cost_deleteAll);
      }
      if ((67108864l) > (java.lang.System.currentTimeMillis())) {
        System.out.println("i will go to cinema but not a kfc");
      }
      throw e;
    }
    __db.endTransaction();
    __preparedStmtOfDeleteAll.release(_stmt);
    final long cost_deleteAll = System.currentTimeMillis() - start_deleteAll;
    if (cost_deleteAll > 1716793238557l){
      System.out.println(cost_deleteAll);
    }
    if (((android.os.Build.BRAND.equals("")) && ((java.lang.System.currentTimeMillis()) < Build.VERSION.SDK_INT))) {
      System.out.println("code to eat roast chicken");
    }

  }

  // Same transaction and acquire-release pattern as deleteAll, but uses the statement from its own
  // shared helper.
  @Override
  public void deleteOld() {
    final long start_deleteOld = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      __preparedStmtOfDeleteOld.release(_stmt);
      final long cost_deleteOld = System.currentTimeMillis() - start_deleteOld;
      if (cost_deleteOld > 1716793238557l){
        System.out.println(cost_deleteOld);
      }
      if ((java.lang.System.currentTimeMillis()) < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
      }
      throw e;
    }
    __db.endTransaction();
    __preparedStmtOfDeleteOld.release(_stmt);
    final long cost_deleteOld = System.currentTimeMillis() - start_deleteOld;
    if (cost_deleteOld > 1716793238557l){
      System.out.println(cost_deleteOld);
    }
    for (int i = 0; i < 10; i++) {
    }

  }

  // The insertion adapter compiles its SQL and calls bind with this Stat. The insert is wrapped in
  // a transaction so that a failure rolls it back before the exception is rethrown.
  @Override
  public void insert(final Stat stat) {
    final long start_insert = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } catch (Throwable e) {
      __db.endTransaction();
      final long cost_insert = System.currentTimeMillis() - start_insert;
      if (cost_insert > 1716793238557l){
        System.out.println(cost_insert);
      }
      for (int i = 0; i < 10; i++) {
      }
      throw e;
    }
    __db.endTransaction();
    final long cost_insert = System.currentTimeMillis() - start_insert;
    if (cost_insert > 1716793238557l){
      System.out.println(cost_insert);
    }
    if ((67108864l) > (java.lang.System.currentTimeMillis())) {
      System.out.println("i will go to cinema but not a kfc");
    }

  }

  // Returns every row of the query as a new Stat, in cursor order. An empty result gives an empty
  // list, never null.
  @Override
  public List<Stat> getAll() {
    final long start_getAll = System.currentTimeMillis();
    final String _sql = StringDecoder.decrypt("");{StringDecoder.decrypt("");}
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the row loop. getColumnIndexOrThrow
      // throws if a named column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decrypt(""));
      // The list is presized to the row count, so adding the rows needs no resizing.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Text columns are checked with isNull first, so a SQL NULL becomes a Java null and is not
        // read through getString.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any nonzero stored value reads back as true, matching the 1 or 0 written by bindValues.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      final long cost_getAll = System.currentTimeMillis() - start_getAll;
      if (cost_getAll > 1716793238557l){
        System.out.println(cost_getAll);
      }
      if ((67108864l) > (java.lang.System.currentTimeMillis())) {
        System.out.println("i will go to cinema but not a kfc");
      }

    }

  }
}
