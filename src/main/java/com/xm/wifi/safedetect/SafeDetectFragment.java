/*
 * Drives a safety-check screen: it fills the check list, spins two views in opposite directions
 * and slides in a completion panel when startDetectAnimation is called. About 800 ms after the
 * panel appears it asks the view model to show a reward ad. The view model's ad chain ends by
 * posting true to its finish data, which this fragment observes to replace the detecting layout
 * with the result layout. initViews fetches the view model before setting up the list or loading
 * ads, because both read from it. A static flag decides whether destroying the fragment reports an
 * exit event.
 */
package com.xm.wifi.safedetect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSafeDetectBinding;
import com.xm.wifi.fragment.BaseBindingFragment;
import com.xm.wifi.safedetect.data.DetectListAdapter;

import unnamed.MainThreadRunner;
import unnamed.EventReporter3;
import unnamed.ConfigSwitch;
import unnamed.ExposureTracker;
import unnamed.StringDecoder;

@Route(path = "/wifi/SafetyDetectFragment")
public class SafeDetectFragment extends BaseBindingFragment<FragmentSafeDetectBinding> implements DetectListAdapter.ItemStatusListener {

    /**
     * These static accessors return the fragment's binding typed as a plain ViewBinding, so
     * callers outside the instance can reach it.
     */
    public static ViewBinding getBinding(SafeDetectFragment safeDetectFragment) {
        return safeDetectFragment.binding;
    }

    public static ViewBinding getBindingAlt(SafeDetectFragment safeDetectFragment) {
        return safeDetectFragment.binding;
    }

    public static ViewBinding getBindingSecondary(SafeDetectFragment safeDetectFragment) {
        return safeDetectFragment.binding;
    }


    public SafeDetectViewModel viewModel;

    public DetectListAdapter detectListAdapter;



    @Override
    public void initEvents() {

    }


    /**
     * Acts only on true, hiding the detecting layout and showing the result layout. False leaves
     * visibility unchanged, and a null value would throw when unboxed.
     */
    private void toggleResultView(Boolean visible) {
        if (visible) {
            binding.detectingLayout.setVisibility(View.GONE);
            binding.resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViews() {

        // Sets the shared current-page marker and reports a tracking event before the screen is
        // built.
        ARouterShellActivity.currentPage = StringDecoder.decode("");
        EventReporter3.trackValue(StringDecoder.decode(""));

        // The view model must be assigned first, because setupRecyclerView reads its detect items
        // and loadAds belongs to it.
        viewModel = getViewModel(this, SafeDetectViewModel.class);
        viewModel.getFinishLiveData().observe(this, this::toggleResultView);

        setupRecyclerView();
        // Preloads the reward, interstitial and banner ads now, so they are ready when
        // startDetectAnimation later asks for the reward ad.
        viewModel.loadAds(binding.adContainer);

        startRotateAnimation();
    }


    public final void setupRecyclerView() {
        // The false flag is passed to the adapter unchanged, and this fragment becomes the
        // adapter's status listener.
        detectListAdapter = new DetectListAdapter(false, this);
        binding.detectList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.detectList.setAdapter(detectListAdapter);
        // Turns off nested scrolling, so the list does not scroll on its own inside its parent.
        binding.detectList.setNestedScrollingEnabled(false);

        binding.detectList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 4 dp above and below every item, which leaves adjacent items 8 dp apart.
                outRect.top = SizeUtils.dp2px(4);
                outRect.bottom = SizeUtils.dp2px(4);
            }
        });
        detectListAdapter.setData(viewModel.getAdStateHolder().getDetectItems());
    }

    public final void startRotateAnimation() {
        // Animates a property named by a decoded string, from 0 to 360 on one view and from 0 to
        // -360 on the other, so the two views turn in opposite directions.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(binding.rotateView, StringDecoder.decode(""), 0f, 360f);
        ObjectAnimator reverseRotateAnimator = ObjectAnimator.ofFloat(binding.reverseRotateView, StringDecoder.decode(""), 0f, -360f);

        // A repeat count of 9 gives 10 passes of 1000 ms, so each spin lasts about 10 seconds in
        // total.
        rotateAnimator.setDuration(1000).setRepeatCount(9);
        reverseRotateAnimator.setDuration(1000).setRepeatCount(9);
        // The linear interpolator keeps the speed constant, so each restart joins the previous
        // pass without easing.
        rotateAnimator.setInterpolator(new LinearInterpolator());
        reverseRotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        reverseRotateAnimator.setRepeatMode(ValueAnimator.RESTART);

        // When the first rotation finishes, stop both and hide the rotating views
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Tears down both animators and removes their listeners so this callback cannot
                // run again, then hides the whole rotate layout. Only rotateAnimator carries this
                // listener, so reverseRotateAnimator is stopped here rather than by its own end.
                binding.rotateView.clearAnimation();
                rotateAnimator.cancel();
                rotateAnimator.removeAllListeners();
                reverseRotateAnimator.cancel();
                reverseRotateAnimator.removeAllListeners();
                binding.reverseRotateView.clearAnimation();
                binding.rotateLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Both animators are started back to back with the same timing, so they stay in step.
        rotateAnimator.start();
        reverseRotateAnimator.start();
    }


    @Override
    public FragmentSafeDetectBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Inflates without the container, so the layout is not attached to a parent at this point.
        return FragmentSafeDetectBinding.inflate(inflater);
    }

    @Override
    public void onDestroy() {
        // A true flag suppresses the exit event once and is then reset, so the next destruction
        // reports again.
        if (!skipExitConfirm) {
            EventReporter3.trackPair(ARouterShellActivity.currentPage, StringDecoder.decode(""));
        } else {
            skipExitConfirm = false;
        }
        super.onDestroy();
    }

    /**
     * The flag is static, so all instances share it.
     */
    public static boolean skipExitConfirm;

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {

    }

    /**
     * Shows the reward ad; closing it or a failure leads on to the interstitial inside the view
     * model.
     */
    private void showInterstitialAfterDelay() {
        viewModel.showRewardAd();
    }

    @Override
    public void startDetectAnimation() {
        ARouterShellActivity.currentPage = StringDecoder.decode("");
        EventReporter3.trackValue(StringDecoder.decode(""));
        // Moves Y from one own height below the view (1f relative to self) to its resting place,
        // so completeLayout slides up into view over 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(500);

        binding.completeLayout.setVisibility(View.VISIBLE);
        binding.scanningLayout.setVisibility(View.GONE);

        // When the switch is off the extra layout is hidden; otherwise it keeps its laid-out
        // visibility.
        if (!ConfigSwitch.isEnabled()) {
            binding.extraLayout.setVisibility(View.GONE);
        }

        binding.completeLayout.startAnimation(translateAnimation);
        // Runs 800 ms later, which is after the 500 ms slide has finished.
        MainThreadRunner.postDelayed(() -> {
            showInterstitialAfterDelay();
        }, 800);
    }

    @Override
    public void updateItemStatus(int position, String title) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.detectList.getLayoutManager();
        // With no layout manager, the method returns before both the exposure update and the
        // status text change.
        if (linearLayoutManager == null) {
            return;
        }
        // Passes the last fully visible position, the updated item's position, the list and the
        // item count to the exposure tracker.
        ExposureTracker.getInstance().setLastVisiblePosition(linearLayoutManager.findLastCompletelyVisibleItemPosition()).onItemUpdated(position, binding.detectList, detectListAdapter.getData()
                .size());

        binding.statusText.setText(title);

    }
}
