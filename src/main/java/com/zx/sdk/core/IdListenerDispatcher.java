package com.zx.sdk.core;

import com.zx.sdk.api.ZXIDListener;

import java.util.AbstractMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class IdListenerDispatcher extends ZxidParser {

    public final ConcurrentHashMap<String, LinkedList<ZXIDListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void onError(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errc = jsonObject.getInt(StringDecoder.decode(""));
            String errm = jsonObject.optString(StringDecoder.decode(""));
            // keySet() through AbstractMap, not ConcurrentHashMap's KeySetView
            for (String key : ((AbstractMap<String, LinkedList<ZXIDListener>>) listeners).keySet()) {
                LinkedList<ZXIDListener> listenerList = listeners.get(key);
                for (ZXIDListener listener : listenerList) {
                    if (errc == 0) {
                        String data = jsonObject.getString(StringDecoder.decode(""));
                        listener.onSuccess(parse(key, data));
                    } else {
                        listener.onFailed(errc, errm);
                    }
                }
                listeners.remove(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
