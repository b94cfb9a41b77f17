/*
 * Looks up the three item views of the mine layout once and keeps them as fields. inflate builds
 * the layout and passes it to bind; getRoot returns the top LinearLayout.
 */
package com.dalvebex.trafficluckystar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvebex.trafficluckystar.R;

/** View binding of layout/luckystar_fragment_mine.xml, written by hand (no binding generator runs here). */
public final class LuckystarFragmentMineBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView firstItem;
    public final TextView secondItem;
    public final TextView thirdItem;

    private LuckystarFragmentMineBinding(View root) {
        // The cast requires a LinearLayout root, otherwise ClassCastException.
        rootView = (LinearLayout) root;
        // A missing id leaves its field null, with no check.
        firstItem = root.findViewById(R.id.first_item);
        secondItem = root.findViewById(R.id.second_item);
        thirdItem = root.findViewById(R.id.third_item);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LuckystarFragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LuckystarFragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout parameters; a null parent with
        // attachToParent true throws below.
        View root = inflater.inflate(R.layout.luckystar_fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LuckystarFragmentMineBinding bind(View root) {
        return new LuckystarFragmentMineBinding(root);
    }
}
