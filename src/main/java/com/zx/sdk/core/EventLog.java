/*
 * Keeps an in-memory JSON array of event records capped at 100, shared through the Holder
 * singleton. loadRecords merges previously saved records ahead of the current ones, and addRecord
 * appends a new record on a background executor and, once settings are initialized, writes the
 * whole array to the secure store under key 23.
 */
package com.zx.sdk.core;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 事件日志，最多缓存100条记录。
 */
public class EventLog {

    /* 单例 */
    public static final class Holder {
        /**
         * Created when Holder is first used, so every caller shares one EventLog.
         */
        public static final EventLog instance = new EventLog();
    }

    public JSONArray records = new JSONArray();

    /**
     * 载入日志，载入的记录在前，已有记录在后，合计最多保留100条。
     */
    public void loadRecords(String records) {
        try {
            // Null or empty input leaves records unchanged.
            if (TextUtils.isEmpty(records)) {
                return;
            }
            /* 解析日志 */
            JSONArray that = new JSONArray(records);
            /* 记录 */
            JSONArray self = this.records;
            /* 合并后的记录 */
            JSONArray current = new JSONArray();
            /* 载入记录迭代下标 */
            int iteratorIndex = 0;
            /* 将 载入记录 按序放到 合并后的记录 中 */
            for (int i = 0; i < that.length(); i++) {
                // iteratorIndex always equals i, so loaded records are copied in order until 100
                // are held. Example: 80 loaded and 30 existing give the 80 loaded plus the first
                // 20 existing; 120 loaded give the first 100 loaded and no existing ones.
                if (current.length() < 100) {
                    current.put(that.get(iteratorIndex));
                    iteratorIndex++;
                } else {
                    break;
                }
            }
            /* 将 已有记录 按序放到 合并后的记录 中 */
            for (int i = 0; i < self.length(); i++) {
                if (current.length() < 100) {
                    current.put(self.get(i));
                } else {
                    break;
                }
            }
            /* 将 合并后的记录 作为 记录 保存起来 */
            this.records = current;
        } catch (JSONException e) {
            // Malformed input is caught before records is reassigned, so the old records are kept.
            Logger.logException(e);
        }
    }

    /**
     * 添加事件日志
     */
    public void addRecord(final String errorClass, final String place, final String message) {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        /* 检查长度，超过 100 条就不记录了 */
                        if (records.length() >= 100) {
                            // The cap is checked when the task runs on the executor, not when
                            // addRecord is called; once 100 are held, new events are dropped and
                            // only the count is logged.
                            Logger.logVerbose(StringDecoder.decode("") + records.length());
                            return;
                        }
                        /* 事件日志时间戳 */
                        long time = System.currentTimeMillis();
                        /* 事件日志对象 */
                        JSONObject record = new JSONObject();
                        record.put(StringDecoder.decode(""), time);
                        record.put(StringDecoder.decode(""), errorClass);
                        record.put(StringDecoder.decode(""), place);
                        record.put(StringDecoder.decode(""), message);
                        /* 记录 添加 */
                        records.put(record);
                        Logger.logVerbose(StringDecoder.decode("") + record.toString());
                        /* 已初始化时持久化记录 */
                        if (SettingsManager.initialized) {
                            Logger.logVerbose(StringDecoder.decode("") + records.toString());
                            AppHolder appHolder = AppHolder.Holder.instance;
                            SecureKeyValueStore store = appHolder.store;
                            String json = records.toString();
                            // The full array, not just the new record, is written each time, so
                            // the stored value mirrors records.
                            store.put(23, json, true);
                        }
                    } catch (Throwable throwable) {
                        Logger.logException(throwable);
                    }
                }
            };
            try {
                // If the executor refuses the task, the catch logs it and the event is lost.
                ThreadPools.Holder.instance.taskExecutor.execute(runnable);
            } catch (Throwable e) {
                Logger.logException(e);
            }
        } catch (Throwable throwable) {
            Logger.logException(throwable);
        }
    }
}
