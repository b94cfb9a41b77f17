/*
 * Binding for the speed-test layout. It inflates the layout, attaches it to a parent on request,
 * and looks up each view it uses by ID once, including the gauge (SpeedProgressView) and the three
 * figures for ping, download and upload (SpeedValueView).
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.speedtest.speedinit.SpeedProgressView;
import com.xm.wifi.speedtest.speedinit.SpeedValueView;

/** View binding of layout_speed_test_init. */
public final class LayoutSpeedTestInitBinding implements ViewBinding {
    public final View root;
    public final TextView actionButton;
    public final FrameLayout adContainer;
    public final View bannerAdView;
    /**
     * The ping, download and upload fields are the three figure views, each set through
     * setNumericalValue.
     */
    public final SpeedValueView pingView;
    public final SpeedValueView downloadView;
    public final SpeedValueView uploadView;
    public final TextView finishText;
    public final TextView hintView;
    /**
     * The gauge, set as a share of its full scale from 0 to 1.
     */
    public final SpeedProgressView progressView;
    public final View speedRoot;
    public final TextView speedText;

    private LayoutSpeedTestInitBinding(View root) {
        this.root = root;
        // A view whose ID is missing from the layout leaves a null field here.
        actionButton = root.findViewById(R.id.actionButton);
        adContainer = root.findViewById(R.id.adContainer);
        bannerAdView = root.findViewById(R.id.bannerAdView);
        pingView = root.findViewById(R.id.pingView);
        downloadView = root.findViewById(R.id.downloadView);
        uploadView = root.findViewById(R.id.uploadView);
        finishText = root.findViewById(R.id.finishText);
        hintView = root.findViewById(R.id.hintView);
        progressView = root.findViewById(R.id.progressView);
        speedRoot = root.findViewById(R.id.speedRoot);
        speedText = root.findViewById(R.id.speedText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static LayoutSpeedTestInitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching it lets parent build the root's layout
        // params; attaching is then done separately below.
        View view = inflater.inflate(R.layout.layout_speed_test_init, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) parent.addView(view);
        return new LayoutSpeedTestInitBinding(view);
    }
}
