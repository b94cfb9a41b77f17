/*
 * Looks up the home layout's views once and keeps them as fields, so callers avoid repeated
 * findViewById. inflate builds the layout and passes it to bind; getRoot returns the top
 * LinearLayout.
 */
package com.dalvebex.trafficluckystar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvebex.trafficluckystar.R;

/** View binding of layout/lucky_fragment_home.xml, written by hand (no binding generator runs here). */
public final class LuckyFragmentHomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLocation;
    public final TextView tvPhone;
    public final TextView tvMemory;
    public final TextView tvBrand;
    public final TextView zeroItem;
    public final TextView firstItem;
    public final TextView secondItem;
    public final TextView thirdItem;

    private LuckyFragmentHomeBinding(View root) {
        // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
        rootView = (LinearLayout) root;
        // Any id missing from the layout leaves its field null, with no check.
        tvLocation = root.findViewById(R.id.tv_location);
        tvPhone = root.findViewById(R.id.tv_phone);
        tvMemory = root.findViewById(R.id.tv_memory);
        tvBrand = root.findViewById(R.id.tv_brand);
        zeroItem = root.findViewById(R.id.zero_item);
        firstItem = root.findViewById(R.id.first_item);
        secondItem = root.findViewById(R.id.second_item);
        thirdItem = root.findViewById(R.id.third_item);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LuckyFragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LuckyFragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout parameters; attaching happens below.
        View root = inflater.inflate(R.layout.lucky_fragment_home, parent, false);
        // With attachToParent true, a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LuckyFragmentHomeBinding bind(View root) {
        return new LuckyFragmentHomeBinding(root);
    }
}
