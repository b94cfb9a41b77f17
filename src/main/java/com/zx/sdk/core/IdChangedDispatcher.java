package com.zx.sdk.core;

import com.zx.sdk.api.ZXIDChangedListener;

import java.util.AbstractMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class IdChangedDispatcher extends ZxidParser {

    public final ConcurrentHashMap<String, LinkedList<ZXIDChangedListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void onError(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errc = jsonObject.getInt(StringDecoder.decode(""));
            // keySet() through AbstractMap, not ConcurrentHashMap's KeySetView
            for (String key : ((AbstractMap<String, LinkedList<ZXIDChangedListener>>) listeners).keySet()) {
                LinkedList<ZXIDChangedListener> listenerList = listeners.get(key);
                for (ZXIDChangedListener listener : listenerList) {
                    if (errc == 0) {
                        String data = jsonObject.getString(StringDecoder.decode(""));
                        listener.onChange(parse(key, data));
                    }
                }
                listeners.remove(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
