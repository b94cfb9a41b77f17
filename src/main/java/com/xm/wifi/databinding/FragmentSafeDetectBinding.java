/*
 * Binding for the safety-scan fragment's layout. It inflates the layout and looks up each view it
 * uses by ID, once, in the constructor, so callers reach the views through these fields without
 * calling findViewById again.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/** View binding of fragment_safe_detect. */
public final class FragmentSafeDetectBinding implements ViewBinding {
    /**
     * The inflated layout's top view; getRoot returns it.
     */
    public final View root;
    /**
     * The frame that an ad view is placed in.
     */
    public final FrameLayout adContainer;
    public final View completeLayout;
    /**
     * The list that shows the scan's check items.
     */
    public final RecyclerView detectList;
    public final View detectingLayout;
    public final View extraLayout;
    public final View resultLayout;
    /**
     * Like the other plain View fields, this is kept only as a View, so callers that need a
     * subclass must cast it.
     */
    public final View reverseRotateView;
    public final View rotateLayout;
    public final View rotateView;
    public final View scanningLayout;
    public final TextView statusText;

    private FragmentSafeDetectBinding(View root) {
        this.root = root;
        // findViewById returns null for an ID that the layout does not contain, and that null is
        // stored in the field as it is.
        adContainer = root.findViewById(R.id.adContainer);
        completeLayout = root.findViewById(R.id.completeLayout);
        detectList = root.findViewById(R.id.detectList);
        detectingLayout = root.findViewById(R.id.detectingLayout);
        extraLayout = root.findViewById(R.id.extraLayout);
        resultLayout = root.findViewById(R.id.resultLayout);
        reverseRotateView = root.findViewById(R.id.reverseRotateView);
        rotateLayout = root.findViewById(R.id.rotateLayout);
        rotateView = root.findViewById(R.id.rotateView);
        scanningLayout = root.findViewById(R.id.scanningLayout);
        statusText = root.findViewById(R.id.statusText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentSafeDetectBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent gives the root no parent layout params, and the caller has to
        // add the view to a container itself.
        return new FragmentSafeDetectBinding(inflater.inflate(R.layout.fragment_safe_detect, null, false));
    }
}
