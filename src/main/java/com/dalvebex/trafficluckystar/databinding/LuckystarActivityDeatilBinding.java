/*
 * Looks up the detail layout's views once and keeps them as fields, so callers avoid repeated
 * findViewById. inflate builds the layout and passes it to bind, which also serves views inflated
 * elsewhere; getRoot returns the top FrameLayout.
 */
package com.dalvebex.trafficluckystar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.dalvebex.trafficluckystar.R;

/** View binding of layout/luckystar_activity_deatil.xml, written by hand (no binding generator runs here). */
public final class LuckystarActivityDeatilBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView btnBack;
    public final TextView tvTitle;
    public final TextView btnHelp;
    public final RecyclerView rlvDelayInfo;
    public final LinearLayout llEmpty;
    public final TextView tvEmptyTip;
    public final TextView btnRetry;
    public final FrameLayout flLoading;

    private LuckystarActivityDeatilBinding(View root) {
        // The cast requires the layout's root to be a FrameLayout; any other root throws
        // ClassCastException.
        rootView = (FrameLayout) root;
        // Any id missing from the layout leaves its field null, with no check.
        btnBack = root.findViewById(R.id.btn_back);
        tvTitle = root.findViewById(R.id.tv_title);
        btnHelp = root.findViewById(R.id.btn_help);
        rlvDelayInfo = root.findViewById(R.id.rlv_delay_info);
        llEmpty = root.findViewById(R.id.ll_empty);
        tvEmptyTip = root.findViewById(R.id.tv_empty_tip);
        btnRetry = root.findViewById(R.id.btn_retry);
        flLoading = root.findViewById(R.id.fl_loading);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LuckystarActivityDeatilBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LuckystarActivityDeatilBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout parameters; attaching happens below.
        View root = inflater.inflate(R.layout.luckystar_activity_deatil, parent, false);
        // With attachToParent true, a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LuckystarActivityDeatilBinding bind(View root) {
        return new LuckystarActivityDeatilBinding(root);
    }
}
