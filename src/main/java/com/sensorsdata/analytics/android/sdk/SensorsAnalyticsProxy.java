package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

/** The app's wrapper of the Sensors API that SensorsAnalyticsHelper puts in place of cached API instances: it hands each call on. */
public class SensorsAnalyticsProxy {
    public final SensorsDataAPI api;

    public SensorsAnalyticsProxy(SensorsDataAPI api) {
        this.api = api;
    }

    public void track(String eventName, JSONObject properties) {
        api.track(eventName, properties);
    }
}
