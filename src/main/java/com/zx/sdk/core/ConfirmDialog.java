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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        Window window = getWindow();
        /* 布局位于屏幕底部 */
        window.setGravity(Gravity.BOTTOM);
        /* 根布局 */
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.VERTICAL);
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
        TextView tv1 = new TextView(context);
        tv1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv1.setGravity(Gravity.CENTER_HORIZONTAL);
        tv1.setTextColor(Color.parseColor(StringDecoder.decode("")));
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        tv1.setText(StringDecoder.decode("") + DeviceInfo.getAppName(context) + StringDecoder.decode(""));

        TextView tv2 = new TextView(context);
        LinearLayout.LayoutParams tv2Lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv2Lp.gravity = Gravity.RIGHT;
        tv2.setLayoutParams(tv2Lp);
        int wh = DisplayUtils.dp(context, 12.0F);
        tv2.setPadding(wh, wh, wh, wh);
        tv2.setTextColor(Color.parseColor(StringDecoder.decode("")));
        tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        tv2.setText(StringDecoder.decode(""));

        topRow.addView(tv1);
        topRow.addView(tv2);
        root.addView(topRow);

        TextView tv3 = new TextView(context);
        LinearLayout.LayoutParams tv3Lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv3.setLayoutParams(tv3Lp);
        tv3Lp.gravity = Gravity.CENTER_HORIZONTAL;
        tv3.setTextColor(Color.parseColor(StringDecoder.decode("")));
        tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        wh = DisplayUtils.dp(context, 10.0F);
        tv3.setPadding(wh, wh, wh, wh);
        tv3.setText(StringDecoder.decode(""));

        TextView tv4 = new TextView(context);
        LinearLayout.LayoutParams tv4Lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv4.setLayoutParams(tv4Lp);
        tv4Lp.gravity = Gravity.CENTER_HORIZONTAL;
        int topBottomPadding = DisplayUtils.dp(context, 12.0F);
        tv4Lp.setMargins(0, topBottomPadding, 0, topBottomPadding);
        tv4.setTextColor(Color.parseColor(StringDecoder.decode("")));
        tv4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        wh = DisplayUtils.dp(context, 10.0F);
        tv4.setPadding(wh, wh, wh, wh);
        tv4.setText(StringDecoder.decode(""));

        root.addView(tv3);
        root.addView(tv4);

        setContentView(root);

        /* 监听回调 */
        tv4.setOnClickListener(cancelListener);
        tv3.setOnClickListener(extraListener);
        tv2.setOnClickListener(confirmListener);
        setCancelable(false);
    }
}
