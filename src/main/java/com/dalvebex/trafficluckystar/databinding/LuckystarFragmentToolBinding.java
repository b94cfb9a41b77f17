/*
 * Looks up the tool layout's views once and keeps them as fields, so callers avoid repeated
 * findViewById. inflate builds the layout and passes it to bind; getRoot returns the top
 * LinearLayout.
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

/** View binding of layout/luckystar_fragment_tool.xml, written by hand (no binding generator runs here). */
public final class LuckystarFragmentToolBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvWifiState;
    public final TextView tvDelay;
    public final TextView tvFreeDelay;
    public final TextView tvStable;
    public final LinearLayout layoutNetHealth;
    public final ImageView ivDefenderBanner;

    private LuckystarFragmentToolBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
        rootView = (LinearLayout) root;
        // Any id missing from the layout leaves its field null, with no check.
        tvWifiState = root.findViewById(R.id.tv_wifi_state);
        tvDelay = root.findViewById(R.id.tv_delay);
        tvFreeDelay = root.findViewById(R.id.tv_free_delay);
        tvStable = root.findViewById(R.id.tv_stable);
        layoutNetHealth = root.findViewById(R.id.layout_net_health);
        ivDefenderBanner = root.findViewById(R.id.iv_defender_banner);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LuckystarFragmentToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LuckystarFragmentToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout parameters; attaching happens below.
        View root = inflater.inflate(R.layout.luckystar_fragment_tool, parent, false);
        // With attachToParent true, a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LuckystarFragmentToolBinding bind(View root) {
        return new LuckystarFragmentToolBinding(root);
    }
}
