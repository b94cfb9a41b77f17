package com.zx.sdk.core;

import org.json.JSONException;
import org.json.JSONObject;

/** The module's result text: a code and a message. */
public class ResultJson {
    public static String toJson(int code, String message) {
        try {
            return new JSONObject().put("code", code).put("msg", message == null ? "" : message).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
