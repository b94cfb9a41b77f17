/*
 * Finds a device identifier through a source chosen by the phone maker. When the class loads, a
 * static block upper-cases Build.MANUFACTURER, maps it to an index, and stores one IdSource in
 * source, or null if nothing matches. Callers ask the source whether it is supported, whether it
 * can be used, and then for the id. Provider sources query a ContentProvider. Service sources bind
 * a service through IdServiceConnection and read the id with one Binder transaction through
 * IdInterface. Reflective sources load a class by name. Each kind caches the id it reads, often in
 * static fields that every instance of that kind shares.
 */
package com.zx.sdk.core;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class DeviceIdHelper {
    /**
     * Contract for one way of reading the id: isSupported checks whether the way is present on the
     * device, canUse prepares it (service sources bind here), and getId returns the id or null.
     */
    public interface IdSource {
        String getId(Context context);

        boolean isSupported(Context context);

        boolean canUse(Context context);
    }

    /**
     * Bridges the callback-based bindService into a blocking bind: onServiceConnected stores the
     * binder and releases the latch that bind is waiting on.
     */
    public static class IdServiceConnection implements ServiceConnection {
        /**
         * Descriptor passed to queryLocalInterface and, when no local object exists, used as the
         * interface token of the IdInterface proxy.
         */
        public String interfaceName;
        public CountDownLatch latch;
        public IBinder binder;
        public IdInterface idInterface;

        public IdServiceConnection(String interfaceName, CountDownLatch latch) {
            this.interfaceName = interfaceName;
            this.latch = latch;
        }

        /**
         * Returns true at once if a proxy already exists. Otherwise it starts the bind and waits
         * at most one second for onServiceConnected. The result is whatever bindService reported,
         * so it can be true while idInterface is still null because the service did not connect in
         * time. Any exception gives false.
         */
        public boolean bind(Context context, Intent intent) {
            if (idInterface != null)
                return true;
            try {
                boolean bind = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                latch.await(1, TimeUnit.SECONDS);
                // queryLocalInterface returns an object only when the service lives in the same
                // process; otherwise the binder is wrapped in a new IdInterface proxy.
                IInterface localInterface = binder == null ? null : binder.queryLocalInterface(interfaceName);
                idInterface = binder == null ? null : (localInterface instanceof IdInterface ? (IdInterface) localInterface : new IdInterface(binder, interfaceName));
                return bind;
            } catch (Throwable tr) {
                return false;
            }
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Runs on the main thread while bind waits on another thread; counting down after
            // storing the binder lets the waiting code see it.
            try {
                binder = iBinder;
                latch.countDown();
            } catch (Throwable tr) {
                //ignore
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing both fields makes the next bind call rebind instead of returning true with
            // a dead proxy.
            idInterface = null;
            binder = null;
        }
    }

    /**
     * Minimal hand-written Binder proxy: it marshals string arguments under a descriptor token and
     * reads back a single string.
     */
    public static class IdInterface implements IInterface {
        public IBinder remoteBinder;
        public String descriptor;

        public IdInterface(IBinder remoteBinder, String descriptor) {
            this.remoteBinder = remoteBinder;
            this.descriptor = descriptor;
        }

        /**
         * Writes the interface token, then each argument that is not empty, in the order package,
         * signature, action. Empty ones are left out, not written as blanks, so the remote side
         * receives only as many strings as were given. The transact code comes from the caller;
         * service sources pass getVersionType, which is 1 by default and 2 in two subclasses. A
         * remote exception rethrown by readException, or any other failure, yields "" instead of
         * an id.
         */
        public String transactString(String pkg, String signature, String action, int transactCode) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                data.writeInterfaceToken(descriptor);
                if (!TextUtils.isEmpty(pkg))
                    data.writeString(pkg);
                if (!TextUtils.isEmpty(signature))
                    data.writeString(signature);
                if (!TextUtils.isEmpty(action))
                    data.writeString(action);
                remoteBinder.transact(transactCode, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } catch (Throwable tr) {
                try {
                    data.recycle();
                    reply.recycle();
                } catch (Exception e) {
                    //ignore
                }
                id = "";
            }
            return id;
        }

        @Override
        public IBinder asBinder() {
            return remoteBinder;
        }
    }

    /**
     * Static state of the helper; the type-level source below is the one each caller reads.
     */
    public static volatile DeviceIdHelper instance;
    public static Context providerKeys;
    public static boolean initialized;
    /**
     * Set once by the static block at the end of the class; null when the manufacturer matches
     * none of the known entries, so callers must check for null.
     */
    public static final IdSource source;

    /**
     * Reads the id from a ContentProvider addressed by authority and path. available and cachedId
     * are static, so every ProviderSource subclass shares them, while checked is kept per
     * instance.
     */
    public static class ProviderSource implements IdSource {
        public String authority;
        public String path;
        /**
         * Passed as selection arguments to the query; null here, set by FallbackProviderSource
         * before it delegates to getId.
         */
        public String[] queryKeys;
        public static String cachedId;
        public static boolean available;
        public boolean checked = false;

        public ProviderSource(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        @Override
        public boolean isSupported(Context context) {
            // The first call that has a Context decides availability; a null Context returns false
            // without marking the check done, so a later call retries.
            if (checked) {
                return available;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager pm = DeviceInfo.getPackageManager(context);
                // 检查是否有对应的ContentProvider
                available = pm != null && pm.resolveContentProvider(authority, 0) != null;
            } catch (Throwable e) {
                available = false;
            }
            checked = true;
            return available;
        }

        @Override
        public boolean canUse(Context context) {
            return true;
        }

        @Override
        public String getId(Context context) {
            // The URI is a decoded prefix, the authority, a decoded separator and the path. Only
            // the first row's value in one named column is used.
            if (TextUtils.isEmpty(cachedId)) {
                Uri uri = Uri.parse(LogBuilder.start(StringDecoder.decode("")).append(authority).
                        append(StringDecoder.decode("")).append(path).toString());
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(uri, null, null, queryKeys, null);
                    if (cursor != null) {
                        // The return value of moveToFirst is not checked; an empty cursor makes
                        // getString throw, which the catch turns into a null id that the next call
                        // will try again.
                        cursor.moveToFirst();
                        cachedId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    }
                } catch (Throwable tr) {
                    cachedId = null;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return cachedId;
        }
    }

    /**
     * Reads the id from a bound service. The static cachedId, available, checked and bindLatch are
     * shared by every subclass, so the first successful read serves all of them. getId returns an
     * id only after canUse has bound the service.
     */
    public static class ServiceSource implements IdSource {
        public final String packageName;
        public final String className;
        public final String action;
        public final String extra;
        public IdServiceConnection connection;
        public static String cachedId;
        public static boolean available;
        public static boolean checked;
        /**
         * A latch with a count of one: once any connection has counted it down, later awaits
         * return at once rather than waiting for their own connection.
         */
        public static final CountDownLatch bindLatch;

        static {
            bindLatch = new CountDownLatch(1);
        }

        public ServiceSource(String packageName, String className, String action, String extra) {
            this.packageName = packageName;
            this.className = className;
            this.action = action;
            this.extra = extra;
        }

        /**
         * A service is treated as supported when its package is installed with a version code of
         * at least 1. The answer is cached through checked and available.
         */
        @Override
        public boolean isSupported(Context context) {
            if (checked) {
                return available;
            }
            if (context == null || TextUtils.isEmpty(packageName)) {
                available = false;
            } else {
                PackageInfo pi;
                try {
                    pi = PackageInfoHelper.getPackageInfo(packageName, 0);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // on this path the result is not cached
                        return pi != null && pi.getLongVersionCode() >= 1;
                    }
                } catch (Throwable e) {
                    return false;
                }
                // Before Android P the int versionCode is used; pi is null when the package is
                // missing, so available becomes false.
                available = pi != null && pi.versionCode >= 1;
            }
            checked = true;
            return available;
        }

        /**
         * Binds every time it is called, reusing one connection object per source instance. extra
         * becomes the interface descriptor. With no className the intent targets the package only,
         * so the system resolves the component, optionally by action.
         */
        @Override
        public boolean canUse(Context context) {
            if (context == null || TextUtils.isEmpty(packageName)) {
                return false;
            }
            if (connection == null) {
                connection = new IdServiceConnection(extra, bindLatch);
            }
            Intent intent = new Intent();
            if (TextUtils.isEmpty(className)) {
                intent.setPackage(packageName);
            } else {
                intent.setComponent(new ComponentName(packageName, className));
            }
            if (!TextUtils.isEmpty(action)) {
                intent.setAction(action);
            }
            return connection.bind(context, intent);
        }

        /**
         * Transaction code sent to the service; subclasses return 2 where the service expects the
         * other code.
         */
        public int getVersionType() {
            return 1;
        }

        /**
         * Default action, package and signature are null, so transactString sends only the
         * interface token unless a subclass overrides them.
         */
        public String getAction() {
            return null;
        }

        public String getPackage(Context context) {
            return null;
        }

        public String getSignatureHash(Context context) {
            return null;
        }

        /**
         * Does nothing until canUse has produced a proxy. After a non-empty id is read, the
         * service is unbound, because the cached value is returned from then on.
         */
        @Override
        public String getId(Context context) {
            if (TextUtils.isEmpty(cachedId) && connection != null && connection.idInterface != null) {
                try {
                    cachedId = connection.idInterface.transactString(getPackage(context), getSignatureHash(context), getAction(), getVersionType());
                    if (!TextUtils.isEmpty(cachedId) && connection != null) {
                        context.unbindService(connection);
                    }
                } catch (Throwable tr) {
                    //ignore
                }
            }
            return cachedId;
        }
    }

    /**
     * Service source with a fixed package, class and descriptor and no action, using transaction
     * code 1.
     */
    public static class DefaultServiceSource extends ServiceSource {
        public DefaultServiceSource() {
            super(StringDecoder.decode(""), StringDecoder.decode(""), null, StringDecoder.decode(""));
        }
    }

    /**
     * Loads a class by name and calls a method on a new instance that takes a Context; the result
     * is cached in a static field.
     */
    public static class ReflectiveSource implements IdSource {
        public Class<?> targetClass = null;
        public static String cachedValue;

        @SuppressLint("PrivateApi")
        @Override
        public boolean isSupported(Context context) {
            // Besides answering the check, this stores targetClass, which getId needs. If getId
            // runs without a successful isSupported, the null class throws and the catch returns
            // null.
            try {
                targetClass = Class.forName(StringDecoder.decode(""));
                return true;
            } catch (Throwable e) {
                return false;
            }
        }

        @Override
        public boolean canUse(Context context) {
            return true;
        }

        @Override
        public String getId(Context context) {
            if (TextUtils.isEmpty(cachedValue)) {
                try {
                    // Needs a public no-argument constructor; the method is looked up by name with
                    // a single Context parameter.
                    Object instance = targetClass.newInstance();
                    cachedValue = String.valueOf(targetClass.getMethod(StringDecoder.decode(""), Context.class).invoke(instance, context));
                } catch (Throwable e) {
                    cachedValue = null;
                }
            }
            return cachedValue;
        }
    }

    /**
     * Reads the id through ContentProvider.call and not a query. Unlike ProviderSource, its state
     * is kept per instance.
     */
    public static class ProviderIdSource implements IdSource {
        public boolean available = false;
        public boolean checked = false;
        public String cachedId = null;

        @Override
        public boolean isSupported(Context context) {
            if (checked) {
                return available;
            }
            if (context == null) {
                return false;
            }
            try {
                PackageManager pm = DeviceInfo.getPackageManager(context);
                // 检查是否有对应的ContentProvider
                available =  pm != null && pm.resolveContentProvider(StringDecoder.decode(""), 0) != null;
            } catch (Throwable e) {
                available = false;
            }
            checked = true;
            return available;
        }

        @Override
        public boolean canUse(Context context) {
            return true;
        }

        @Override
        public String getId(Context context) {
            try {
                // The call result is a Bundle holding an int status and a string; only status 0 is
                // accepted.
                if (TextUtils.isEmpty(cachedId)) {
                    Uri uri = Uri.parse(StringDecoder.decode(""));
                    Bundle bundle = null;
                    // From API 17 the provider is reached through an acquired client that must be
                    // released afterward; below that, ContentResolver.call is used directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(uri);
                        if (client != null) {
                            bundle = client.call(StringDecoder.decode(""), null, null);
                            try {
                                // From API N the client is released through a method looked up by
                                // name; before that, release() is called. A failed release is
                                // ignored because the bundle has already been read.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Method releaseMethod = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""));
                                    releaseMethod.invoke(client);
                                } else {
                                    client.release();
                                }
                            } catch (Throwable e) {
                                //ignore
                            }
                        }
                    } else {
                        bundle = context.getContentResolver().call(uri, StringDecoder.decode(""), null, null);
                    }
                    if (bundle != null) {
                        // A missing status key reads as -1, so a Bundle without it is treated as a
                        // failure and leaves cachedId empty.
                        int code = bundle.getInt(StringDecoder.decode(""), -1);
                        if (code == 0) {
                            cachedId = bundle.getString(StringDecoder.decode(""));
                        }
                    }
                }
            } catch (Throwable e) {
                cachedId = null;
            }
            return cachedId;
        }
    }

    /**
     * ProviderSource with a fixed authority and path, inheriting the static cache and
     * resolveContentProvider check.
     */
    public static class DefaultProviderSource extends ProviderSource {
        public DefaultProviderSource() {
            super(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * ProviderSource with an empty path. When the authority cannot be resolved, it falls back to a
     * query against a second URI and checks one column's value.
     */
    public static class FallbackProviderSource extends ProviderSource {
        public FallbackProviderSource() {
            super(StringDecoder.decode(""), "");
        }

        @Override
        public boolean isSupported(Context context) {
            // A true result from super sets the shared static available flag and then marks this
            // instance checked.
            if (super.isSupported(context)) {
                available = true;
            } else {
                Uri uri = Uri.parse(StringDecoder.decode(""));
                try {
                    Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{StringDecoder.decode("")}, null);
                    // A null cursor or an empty column returns false without setting checked, so
                    // the next call queries again.
                    if (cursor == null) {
                        return false;
                    }
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
                    if (columnIndex >= 0) {
                        String queryColumn = cursor.getString(columnIndex);
                        if (TextUtils.isEmpty(queryColumn)) {
                            return false;
                        }
                        // Availability holds only when the column equals one fixed decoded value;
                        // any other non-empty value gives false.
                        available = StringDecoder.decode("").equals(queryColumn);
                    } else {
                        available = false;
                    }
                } catch (Throwable e) {
                    available = false;
                    return false;
                }
            }
            checked = true;
            return available;
        }

        @Override
        public String getId(Context context) {
            // The selection argument is set on every call, before the inherited query uses it.
            queryKeys = new String[]{StringDecoder.decode("")};
            return super.getId(context);
        }
    }

    /**
     * Same shape as DefaultServiceSource but sends transaction code 2.
     */
    public static class VendorServiceSource extends ServiceSource {
        public VendorServiceSource() {
            super(StringDecoder.decode(""), StringDecoder.decode(""), null, StringDecoder.decode(""));
        }

        @Override
        public int getVersionType() {
            return 2;
        }
    }

    /**
     * Service source whose four settings are decoded once more from Base64 before use; it sends
     * transaction code 2.
     */
    public static class Base64IdSource extends ServiceSource {
        public Base64IdSource() {
            super(decode(StringDecoder.decode("")), decode(StringDecoder.decode("")), decode(StringDecoder.decode("")), decode(StringDecoder.decode("")));
        }

        /**
         * Bytes become a String with the platform default charset; invalid Base64 throws
         * IllegalArgumentException from the constructor.
         */
        public static String decode(String value) {
            return new String(Base64.decode(value, Base64.DEFAULT));
        }

        @Override
        public int getVersionType() {
            return 2;
        }
    }

    /**
     * Service source that names no class, so the intent targets the package and action and the
     * system picks the component.
     */
    public static class ActionServiceSource extends ServiceSource {
        public ActionServiceSource() {
            super(StringDecoder.decode(""), null, StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Service source that sends this app's package name, a hex digest of its first signing
     * certificate and a fixed action, all cached after the first success.
     */
    public static class SignatureSource extends ServiceSource {
        public String appPackageName;
        public String signatureHash;

        public SignatureSource() {
            super(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public String getAction() {
            return StringDecoder.decode("");
        }

        @Override
        public String getPackage(Context context) {
            if (TextUtils.isEmpty(appPackageName)) {
                appPackageName = (context.getPackageName());
            }
            return appPackageName;
        }

        @Override
        @SuppressLint("PackageManagerGetSignatures")
        public String getSignatureHash(Context context) {
            // A failure leaves signatureHash null, so the next call computes it again. Only
            // signatures[0] is hashed, with a digest algorithm named by a decoded string.
            if (TextUtils.isEmpty(signatureHash)) {
                try {
                    if (TextUtils.isEmpty(appPackageName)) {
                        appPackageName = context.getPackageName();
                    }
                    PackageInfo packageInfo = PackageInfoHelper.getPackageInfo(appPackageName, PackageManager.GET_SIGNATURES);
                    Signature[] signatures = packageInfo == null ? null : packageInfo.signatures;
                    if (signatures != null && signatures.length > 0) {
                        byte[] signature = signatures[0].toByteArray();
                        MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
                        byte[] digest = md.digest(signature);
                        StringBuilder hexString = new StringBuilder();
                        for (byte b : digest) {
                            // OR-ing with 0x100 forces three hex digits so the last two always
                            // carry a leading zero: byte 0x0A gives 0x10A, "10a", then "0a"; byte
                            // -1 gives 0x1FF, "1ff", then "ff". The result is lowercase.
                            String hexByte = Integer.toHexString(0xFF & b | 0x100).substring(1, 3);
                            hexString.append(hexByte);
                        }
                        signatureHash = (hexString.toString());
                    }
                } catch (Throwable ignore) {
                    //ignored
                }
            }
            return signatureHash;
        }
    }

    /**
     * Another service source with its own package, class and descriptor, no action and transaction
     * code 1.
     */
    public static class SecondaryServiceSource extends ServiceSource {
        public SecondaryServiceSource() {
            super(StringDecoder.decode(""), StringDecoder.decode(""),
                    null, StringDecoder.decode(""));
        }
    }

    static {
        // Upper-casing first makes the match independent of how the device reports the maker's
        // name; each decoded name is compared in that form.
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        int index;
        // the hash code preselects a candidate, the name comparison confirms it
        switch (manufacturer.hashCode()) {
            case -2053026509:
                index = manufacturer.equals(StringDecoder.decode("")) ? 0 : -1;
                break;
            case -1881642058:
                index = manufacturer.equals(StringDecoder.decode("")) ? 1 : -1;
                break;
            case -1712043046:
                index = manufacturer.equals(StringDecoder.decode("")) ? 2 : -1;
                break;
            case -1706170181:
                index = manufacturer.equals(StringDecoder.decode("")) ? 3 : -1;
                break;
            case -1134767290:
                index = manufacturer.equals(StringDecoder.decode("")) ? 4 : -1;
                break;
            case -602397472:
                index = manufacturer.equals(StringDecoder.decode("")) ? 5 : -1;
                break;
            case 89198:
                index = manufacturer.equals(StringDecoder.decode("")) ? 6 : -1;
                break;
            case 89200:
                index = manufacturer.equals(StringDecoder.decode("")) ? 7 : -1;
                break;
            case 2018896:
                index = manufacturer.equals(StringDecoder.decode("")) ? 8 : -1;
                break;
            case 2255112:
                index = manufacturer.equals(StringDecoder.decode("")) ? 9 : -1;
                break;
            case 2432928:
                index = manufacturer.equals(StringDecoder.decode("")) ? 10 : -1;
                break;
            case 2634924:
                index = manufacturer.equals(StringDecoder.decode("")) ? 11 : -1;
                break;
            case 68924490:
                index = manufacturer.equals(StringDecoder.decode("")) ? 12 : -1;
                break;
            case 73239724:
                index = manufacturer.equals(StringDecoder.decode("")) ? 13 : -1;
                break;
            case 74632627:
                index = manufacturer.equals(StringDecoder.decode("")) ? 14 : -1;
                break;
            case 77852109:
                index = manufacturer.equals(StringDecoder.decode("")) ? 15 : -1;
                break;
            case 630905871:
                index = manufacturer.equals(StringDecoder.decode("")) ? 16 : -1;
                break;
            case 1670208650:
                index = manufacturer.equals(StringDecoder.decode("")) ? 17 : -1;
                break;
            case 1972178256:
                index = manufacturer.equals(StringDecoder.decode("")) ? 18 : -1;
                break;
            case 2141820391:
                index = manufacturer.equals(StringDecoder.decode("")) ? 19 : -1;
                break;
            // Any maker whose hash or name is not listed gets index -1 and so a null source.
            default:
                index = -1;
                break;
        }
        IdSource instance;
        // Several makers share one source class; the index only selects which IdSource
        // implementation is created.
        switch (index) {
            case 0:
            case 6:
            case 7:
            case 16:
                instance = new DefaultServiceSource();
                break;
            case 1:
            case 5:
            case 10:
                instance = new SignatureSource();
                break;
            case 2:
                instance = new SecondaryServiceSource();
                break;
            case 3:
            case 4:
            case 15:
                instance = new ReflectiveSource();
                break;
            case 8:
                instance = new Base64IdSource();
                break;
            case 9:
            case 11:
                instance = new DefaultProviderSource();
                break;
            case 12:
            case 18:
            case 19:
                instance = new ActionServiceSource();
                break;
            case 13:
                instance = new FallbackProviderSource();
                break;
            case 14:
                instance = new ProviderIdSource();
                break;
            case 17:
                instance = new VendorServiceSource();
                break;
            default:
                instance = null;
                break;
        }
        source = instance;
    }
}
