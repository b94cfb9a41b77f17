package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu ad SDK's native video view (the SDK is not rebuilt here): a plain dark placeholder with a
 * progress bar of the given colours and height.
 */
public class XNativeView extends FrameLayout {
    private final android.view.View progress;
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        progress = new android.view.View(context);
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, 0, android.view.Gravity.BOTTOM));
    }

    public void setShowProgress(boolean show) {
        progress.setVisibility(show ? VISIBLE : GONE);
    }

    public void setProgressBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setProgressBarColor(int color) {
        progress.setBackgroundColor(color);
    }

    public void setProgressHeightInDp(int dp) {
        progress.getLayoutParams().height = Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void render() {
        requestLayout();
    }
}
