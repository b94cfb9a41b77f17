package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Stand-in for the fragment hooks that newer Sensors SDKs keep in this class (the SDK served here, 5.2.1, has
 * them on SensorsDataAutoTrackHelper): hands each on to it; 5.2.1 has no pause hook.
 */
public class FragmentTrackHelper {
    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        SensorsDataAutoTrackHelper.onFragmentViewCreated(fragment, view, savedInstanceState);
    }

    public static void trackFragmentResume(Object fragment) {
        SensorsDataAutoTrackHelper.trackFragmentResume(fragment);
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(fragment, hidden);
    }
}
