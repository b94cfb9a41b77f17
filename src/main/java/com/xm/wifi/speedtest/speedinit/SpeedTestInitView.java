/*
 * Hosts the speed-test screen. It inflates its layout binding, and once init is called with a
 * lifecycle owner, it gets a SpeedInitViewModel scoped to that owner, hands the model the ad
 * container and itself as finish callback, then mirrors the model's ping, download, upload, speed
 * text and progress LiveData into the child views. The action button toggles between starting and
 * stopping a test, and its label text is the state that onClick and isStateConnected read back.
 * The finish callback collapses the measuring widgets and shows a completion message.
 */
package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.LayoutSpeedTestInitBinding;

import java.util.Locale;

import unnamed.EventReporter3;
import unnamed.ConfigSwitch;
import unnamed.StringDecoder;
import unnamed.FinishListener;

public class SpeedTestInitView extends FrameLayout implements View.OnClickListener, FinishListener {

    /**
     * Inflated once in the constructor and attached to this view, so every child reference is
     * valid before init runs.
     */
    public final LayoutSpeedTestInitBinding binding;
    /**
     * Null until init is called; every method that calls into the model relies on init having run
     * first, which is also where the click listener is attached.
     */
    public SpeedInitViewModel viewModel;

    public SpeedTestInitView(@NonNull Context context) {
        this(context, null);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true for attachToParent makes this FrameLayout the parent, so the inflated root
        // is added as a child here rather than returned for adding later.
        binding = LayoutSpeedTestInitBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }


    /**
     * 在 Activity 中初始化入口
     *
     * @param owner LifecycleOwner
     */
    public void init(@NonNull LifecycleOwner owner) {
        // 1. 初始化 ViewModel（此处通过 owner 创建，若传入 owner 为 Activity 则生命周期绑定 Activity；若传入 Fragment 则绑定 Fragment）
        viewModel = new ViewModelProvider((ViewModelStoreOwner) owner)
                .get(SpeedInitViewModel.class);
        //广告
        viewModel.setupAds(binding.adContainer);
        // Registers this view as the FinishListener, so the model can call back onFinish.
        viewModel.setFinishCallback(this);
        // 2. 订阅 LiveData 并更新 UI
        observeViewModel(owner);
        // 3. 绑定点击
        bindClickListener();
    }

    /**
     * Blanks the three metric views and the combined speed text, and calls updateFinishUi on the
     * progress view; it runs before each new test and whenever the finished LiveData reports true.
     */
    public final void resetSpeedValues() {
        binding.pingView.setNumericalValue(StringDecoder.decode(""));
        binding.downloadView.setNumericalValue(StringDecoder.decode(""));
        binding.uploadView.setNumericalValue(StringDecoder.decode(""));
        binding.speedText.setText(" ");
        binding.progressView.updateFinishUi();
    }

    /**
     * 订阅 ViewModel 中的 LiveData，并在观察到数据变化时更新对应 UI。
     *
     * @param owner 外部传入的 LifecycleOwner（可以是 Activity / Fragment）
     */
    public final void observeViewModel(LifecycleOwner owner) {
        // 延迟文本
        viewModel.getPingText().observe(owner, binding.pingView::setNumericalValue);

        // 下载速度文本
        viewModel.getDownloadText().observe(owner, binding.downloadView::setNumericalValue);

        // 上传速度文本
        viewModel.getUploadText().observe(owner, binding.uploadView::setNumericalValue);

        // 综合速度显示文本
        viewModel.getSpeedText().observe(owner, binding.speedText::setText);

        // 进度 百分比

        viewModel.getProgress().observe(owner, binding.progressView::setPercent);

        // The finished flag drives a reset, not the completion screen; completion UI comes through
        // onFinish.
        viewModel.getFinished().observe(owner, this::onResetRequested);

        // Whatever Boolean arrives, onConnectionChanged runs the same steps.
        viewModel.getAdEventData().observe(owner, this::onConnectionChanged);
    }

    /**
     * 控件点击逻辑
     */
    public final void bindClickListener() {
        // This view is the only click handler it installs; onClick filters on the button's
        // identity.
        binding.actionButton.setOnClickListener(this);
    }

    /**
     * Ignores its argument: it records the current page key, reports a tracking event and forces
     * the button into the connected style.
     */
    private void onConnectionChanged(Boolean refreshRequested) {
        ARouterShellActivity.currentPage = StringDecoder.decode("");
        EventReporter3.trackValue(StringDecoder.decode(""));
        updateButtonStyle(true);
    }

    private void onResetRequested(Boolean refreshRequested) {
        // A false value leaves the displayed numbers untouched.
        if (refreshRequested) {
            // 重置 UI 或恢复初始状态
            resetSpeedValues();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view == binding.actionButton) {
            // The button label doubles as the running state and is compared with the label that
            // updateButtonStyle(true) sets.
            String connectString = binding.actionButton.getText().toString();
            boolean connected = StringDecoder.decode("").equals(connectString);
            // When the label matches, a running test is stopped; otherwise the values are cleared
            // before the model starts a new test.
            if (connected) {
                EventReporter3.trackPair(StringDecoder.decode(""), StringDecoder.decode(""));
                binding.progressView.updateFinishUi();
                viewModel.stopSpeedTest();
            } else {
                EventReporter3.trackPair(StringDecoder.decode(""), StringDecoder.decode(""));
                resetSpeedValues();
                viewModel.startSpeedTest();
            }

            // Passes the state read before the click, so the new style is chosen from the
            // pre-click label.
            updateButtonStyle(connected);
        }
        // Runs for every click, including views other than the action button.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * onFinish 回调
     */
    @Override
    public void onFinish() {
        // 完成功能检测
        updateFinishUi();
    }

    /**
     * 测速功能完成
     */
    public final void updateFinishUi() {
        // With the switch on the ad container is shown, and with it off hintView is shown instead
        // further down.
        if (ConfigSwitch.isEnabled()) {
            // 显示广告界面
            binding.adContainer.setVisibility(VISIBLE);
        }
        // 显示完成提示
        binding.finishText.setVisibility(VISIBLE);
        // Locale.CHINA fixes number formatting of the integer argument regardless of device
        // locale; the result is parsed as HTML so markup in the template is rendered.
        String htmlStr = String.format(Locale.CHINA, StringDecoder.decode(""), 75);
        binding.finishText.setText(Html.fromHtml(htmlStr));
        // Hides the progress view, banner, action button and speed panel, leaving the finish
        // message plus the ad or hint visible.
        binding.progressView.setVisibility(GONE);
        binding.bannerAdView.setVisibility(GONE);
        binding.actionButton.setVisibility(GONE);
        binding.speedRoot.setVisibility(GONE);
        if (!ConfigSwitch.isEnabled()) {
            binding.hintView.setVisibility(VISIBLE);
        }
    }


    /**
     * Uses the same label comparison as onClick, so it is true after updateButtonStyle(true) has
     * run and the label has not changed since.
     */
    public boolean isStateConnected() {
        String connectString = binding.actionButton.getText().toString();
        return StringDecoder.decode("").equals(connectString);
    }


    /**
     * 按钮样式更新
     *
     * @param connected 按钮状态
     */
    public final void updateButtonStyle(boolean connected) {
        // Colors are opaque ARGB values; label and background switch together, so the label alone
        // identifies which style is applied.
        binding.actionButton.setTextColor(connected ? 0xff01a8ff : 0xffffffff);
        binding.actionButton.setText(connected ? StringDecoder.decode("") : StringDecoder.decode(""));
        binding.actionButton.setBackgroundResource(connected ? R.drawable.bg_33000_crn20 : R.drawable.bg_fff_crn20_stroke2);
    }

}
