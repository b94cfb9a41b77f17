/*
 * Holds only the inflated root view. No child views are looked up.
 */
package com.calvevan.major.business.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;

/** View binding of activity_feedback_jump (written by hand: no binding generator runs here). */
public final class ActivityFeedbackJumpBinding implements ViewBinding {
    private final View root;

    private ActivityFeedbackJumpBinding(View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityFeedbackJumpBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root params are dropped and the caller attaches
        // the view, as setContentView does.
        return new ActivityFeedbackJumpBinding(inflater.inflate(R.layout.activity_feedback_jump, null, false));
    }
}
