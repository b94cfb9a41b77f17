/*
 * Looks up every view of the health layout once and keeps it in a field, so callers reach views
 * without repeated findViewById. inflate builds the layout and passes it to bind, which wraps an
 * already inflated view; getRoot returns its top LinearLayout.
 */
package com.dalvebex.trafficluckystar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvebex.trafficluckystar.R;

/** View binding of layout/luckstar_activity_health.xml, written by hand (no binding generator runs here). */
public final class LuckstarActivityHealthBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final View layerBg;
    public final ImageView ivLoading;
    public final ImageView ivLoadingCenter;
    public final TextView tvName;
    public final TextView tvEm;
    public final TextView tvScanTip;
    public final LinearLayout llMemory;
    public final ImageView ivMemory;
    public final TextView tvMemory;
    public final LinearLayout llDelay;
    public final TextView tvDelayValue;
    public final ImageView ivDelay;
    public final TextView tvDelay;
    public final LinearLayout llWifi1;
    public final ImageView ivWifi1;
    public final TextView tvWifi1;
    public final TextView tvRestart;

    private LuckstarActivityHealthBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        rootView = (LinearLayout) root;
        // findViewById returns null for an id the layout lacks, so any field can be null if the
        // XML drops that view; nothing checks this.
        ivBack = root.findViewById(R.id.iv_back);
        layerBg = root.findViewById(R.id.layer_bg);
        ivLoading = root.findViewById(R.id.iv_loading);
        ivLoadingCenter = root.findViewById(R.id.iv_loading_center);
        tvName = root.findViewById(R.id.tv_name);
        tvEm = root.findViewById(R.id.tv_em);
        tvScanTip = root.findViewById(R.id.tv_scan_tip);
        llMemory = root.findViewById(R.id.ll_memory);
        ivMemory = root.findViewById(R.id.iv_memory);
        tvMemory = root.findViewById(R.id.tv_memory);
        llDelay = root.findViewById(R.id.ll_delay);
        tvDelayValue = root.findViewById(R.id.tv_delay_value);
        ivDelay = root.findViewById(R.id.iv_delay);
        tvDelay = root.findViewById(R.id.tv_delay);
        llWifi1 = root.findViewById(R.id.ll_wifi1);
        ivWifi1 = root.findViewById(R.id.iv_wifi1);
        tvWifi1 = root.findViewById(R.id.tv_wifi1);
        tvRestart = root.findViewById(R.id.tv_restart);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LuckstarActivityHealthBinding inflate(LayoutInflater inflater) {
        // Inflates with no container, so the root's layout parameters are not generated from any
        // parent.
        return inflate(inflater, null, false);
    }

    public static LuckstarActivityHealthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root afterwards, while still letting parent
        // supply the root's layout parameters.
        View root = inflater.inflate(R.layout.luckstar_activity_health, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a view that was inflated elsewhere, such as one already in a larger layout.
     */
    public static LuckstarActivityHealthBinding bind(View root) {
        return new LuckstarActivityHealthBinding(root);
    }
}
