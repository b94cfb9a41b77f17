package com.zx.sdk.core;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class StackLogger implements Logger {

    public String tag = "";

    public LogSink sink;

    public int stackIndex = 8;

    public StackLogger(LogSink sink) {
        this.sink = LogSinkFactory.wrap(sink);
    }

    @Override
    public void log(int priority, String tag, String text, Throwable tr) {
        String stackItem = "";
        String tagText = "";
        try {
            StackTraceElement stackFrame = Thread.currentThread().getStackTrace()[stackIndex];
            tagText = String.format(StringDecoder.decode(""), stackFrame.getClassName().substring(stackFrame.getClassName().lastIndexOf(StringDecoder.decode("")) + 1), stackFrame.getMethodName());
        } catch (Throwable ignore) {

        }
        if (TextUtils.isEmpty(tag)) {
            tag = this.tag;
        }
        if (!TextUtils.isEmpty(tag)) {
            tagText = tag + StringDecoder.decode("") + tagText;
        }
        if (tr != null && text != null) {
            text = text + StringDecoder.decode("") + stackTraceToString(tr);
        }
        if (tr != null && text == null) {
            text = stackTraceToString(tr);
        }
        text = (TextUtils.isEmpty(text) ? StringDecoder.decode("") : text).trim();
        // 形如 JSON 对象的文本格式化输出
        if (text.startsWith(StringDecoder.decode("")) && text.endsWith(StringDecoder.decode(""))) {
            try {
                JSONObject json = new JSONObject(text);
                text = json.toString(2);
            } catch (Throwable ignore) {

            }
        }

        // 形如 JSON 数组的文本格式化输出
        if (text.startsWith(StringDecoder.decode("")) && text.endsWith(StringDecoder.decode(""))) {
            try {
                JSONArray json = new JSONArray(text);
                text = json.toString(2);
            } catch (Throwable ignore) {
            }
        }
        try {
            StackTraceElement stackFrame = Thread.currentThread().getStackTrace()[stackIndex];
            stackItem = String.format(StringDecoder.decode(""), stackFrame.getClassName().substring(stackFrame.getClassName().lastIndexOf(StringDecoder.decode("")) + 1) + StringDecoder.decode(""), stackFrame.getLineNumber());
        } catch (Throwable ignore) {
        }
        text = tr == null ? (text + " " + stackItem) : text;
        sink.write(priority, tagText, text);
    }

    public static String stackTraceToString(Throwable tr) {
        Throwable t = tr;
        while (t != null) {
            t = t.getCause();
        }
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        PrintWriter printWriter = new PrintWriter(bs, false);
        tr.printStackTrace(printWriter);
        printWriter.flush();
        return bs.toString();
    }
}
