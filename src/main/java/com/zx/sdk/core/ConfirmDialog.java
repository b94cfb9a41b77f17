/*
 * Shows a bottom-anchored, non-cancelable dialog whose whole view tree is built in code inside
 * onCreate: a rounded root column holds a title and a confirm text, then an extra action and a
 * cancel action. The three public listener fields are attached to the confirm, extra and cancel
 * texts only when onCreate runs, so callers must assign them before the dialog is first shown.
 * Nothing in this class dismisses the dialog, so each listener has to close it itself.
 */
package com.zx.sdk.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StringDecoder;

/**
 * 位于屏幕底部、不可取消的对话框。
 */
public class ConfirmDialog extends Dialog {
    /* 取消监听 */
    public View.OnClickListener cancelListener;
    /* 额外监听 */
    public View.OnClickListener extraListener;
    /* 确认监听 */
    public View.OnClickListener confirmListener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting no title must come before setContentView below, because Android rejects
        // window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        Window window = getWindow();
        /* 布局位于屏幕底部 */
        window.setGravity(Gravity.BOTTOM);
        /* 根布局 */
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.VERTICAL);
        // Only top padding is set on the root; the side gaps come from topRow's margins and the
        // bottom gap from the cancel text's margins.
        root.setPadding(0, DisplayUtils.dp(context, 30.0F), 0, 0);
        /* 圆角背景 */
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(StringDecoder.decode("")));
        background.setCornerRadius(DisplayUtils.dp(context, 8.0F));
        root.setBackground(background);
        /* 顶部容器 */
        LinearLayout topRow = new LinearLayout(context);
        LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        /* 边距16dp */
        rowLp.setMargins(DisplayUtils.dp(context, 16.0F), 0, DisplayUtils.dp(context, 16.0F), 0);
        topRow.setLayoutParams(rowLp);
        topRow.setOrientation(LinearLayout.VERTICAL);
        /* 标题，包含应用名 */
        TextView titleView = new TextView(context);
        titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        // The title is the app name from DeviceInfo framed by two decoded strings.
        titleView.setText(StringDecoder.decode("") + DeviceInfo.getAppName(context) + StringDecoder.decode(""));

        TextView confirmView = new TextView(context);
        LinearLayout.LayoutParams confirmLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right layout gravity inside the vertical topRow places the confirm text at the row's
        // right edge, on the line below the title.
        confirmLp.gravity = Gravity.RIGHT;
        confirmView.setLayoutParams(confirmLp);
        int padding = DisplayUtils.dp(context, 12.0F);
        confirmView.setPadding(padding, padding, padding, padding);
        confirmView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        confirmView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        confirmView.setText(StringDecoder.decode(""));

        topRow.addView(titleView);
        topRow.addView(confirmView);
        root.addView(topRow);

        TextView extraView = new TextView(context);
        LinearLayout.LayoutParams extraLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        extraView.setLayoutParams(extraLp);
        // Gravity is set after setLayoutParams and still takes effect, because the view keeps this
        // same params object.
        extraLp.gravity = Gravity.CENTER_HORIZONTAL;
        extraView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        extraView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        // The padding variable is reused: 12dp for the confirm text, then 10dp here and again for
        // the cancel text.
        padding = DisplayUtils.dp(context, 10.0F);
        extraView.setPadding(padding, padding, padding, padding);
        extraView.setText(StringDecoder.decode(""));

        TextView cancelView = new TextView(context);
        LinearLayout.LayoutParams cancelLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelView.setLayoutParams(cancelLp);
        cancelLp.gravity = Gravity.CENTER_HORIZONTAL;
        int topBottomPadding = DisplayUtils.dp(context, 12.0F);
        // The cancel text gets 12dp margins above and below on top of its 10dp padding, and this
        // bottom margin closes the dialog's layout.
        cancelLp.setMargins(0, topBottomPadding, 0, topBottomPadding);
        cancelView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        padding = DisplayUtils.dp(context, 10.0F);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setText(StringDecoder.decode(""));

        root.addView(extraView);
        root.addView(cancelView);

        setContentView(root);

        /* 监听回调 */
        cancelView.setOnClickListener(cancelListener);
        // A null field leaves its text without a click handler, and reassigning a field after
        // onCreate has run does not update the views.
        extraView.setOnClickListener(extraListener);
        confirmView.setOnClickListener(confirmListener);
        // Back presses and outside touches cannot dismiss the dialog, so the listeners or other
        // code must close it.
        setCancelable(false);
    }
}
