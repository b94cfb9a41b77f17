package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Sensors SDK's fragment helper under the name the code imports (the served SDK keeps it in
 * com.sensorsdata.analytics.android.autotrack.aop): hands on to the served one.
 */
public class FragmentTrackHelper {
    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.onFragmentViewCreated(fragment, view, savedInstanceState);
    }

    public static void trackFragmentResume(Object fragment) {
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentResume(fragment);
    }

    public static void trackFragmentPause(Object fragment) {
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentPause(fragment);
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackFragmentSetUserVisibleHint(fragment, isVisibleToUser);
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper.trackOnHiddenChanged(fragment, hidden);
    }
}
