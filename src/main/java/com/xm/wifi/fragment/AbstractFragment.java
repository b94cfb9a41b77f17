/*
 * Base fragment that every screen fragment extends, fixing the order of setup hooks and wiring
 * analytics tracking into each lifecycle callback. When arguments exist, onCreate has ARouter fill
 * tabName. onViewCreated runs initViews, initData and initEvents in that order each time a view is
 * built. The first onResume alone calls loadData. Results of activities started through
 * activityResultLauncher come back to onActivityResult, which subclasses override.
 */
package com.xm.wifi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.StringDecoder;

public abstract class AbstractFragment extends Fragment implements ActivityResultCallback<ActivityResult> {

    public static final String DECODED_VALUE = StringDecoder.decode("");

    /**
     * Runtime class name, so a subclass reports its own name rather than AbstractFragment's.
     */
    public final String className = getClass().getName();

    // set after the first onResume so loadData() runs only once
    public volatile boolean hasResumed = false;

    @Autowired(name = "TAB_NAME")
    public String tabName = "";

    /**
     * Registered in a field initializer, so it happens at construction, before the fragment is
     * created, as AndroidX requires; this fragment itself receives the result.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);

    @Override
    public void onActivityResult(ActivityResult result) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection reads getArguments() without a null check, so it is skipped when the fragment
        // was created without arguments.
        if (getArguments() != null) {
            ARouter.getInstance().inject(this);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause( this);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        // hasResumed is set only after loadData returns, so if loadData throws, the next resume
        // tries again.
        if (!hasResumed) {
            loadData();
            hasResumed = true;
        }
        FragmentTrackHelper.trackFragmentResume( this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These run on every view creation, so after the view is rebuilt (for example, returning
        // from the back stack) they run again while loadData does not.
        initViews();
        initData();
        initEvents();
        FragmentTrackHelper.onFragmentViewCreated(this, view,savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged( this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint( this, isVisibleToUser);
    }

    public abstract void initViews();

    public abstract void initEvents();

    public abstract void initData();


    /**
     * Returns false here; subclasses may override it.
     */
    public boolean isLazyLoad() {
        return false;
    }


    public abstract void loadData();
}
