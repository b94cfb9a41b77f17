package com.zx.sdk.core;

import com.zx.module.base.Listener;

import unnamed.StringDecoder;

public class ListenerWrapper implements Listener {

    public final StatusReporter session;
    public final Listener delegate;


    public ListenerWrapper(StatusReporter session, Listener listener) {
        this.session = session;
        this.delegate = listener;
    }



    @Override
    public void onMessage(String event, String data) {
        if (event.equals(StringDecoder.decode(""))
                || event.equals(StringDecoder.decode(""))) {
            session.started.set(false);
        }
        delegate.onMessage(event, data);
    }
}
