package com.zx.sdk.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads ids out of an answer's data, and hands the answer on to listeners. */
public abstract class ZxidParser {
    /** The id under key in the data JSON. */
    public String parse(String key, String data) throws JSONException {
        return new JSONObject(data).optString(key);
    }

    public abstract void onError(String response);
}
