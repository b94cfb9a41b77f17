/*
 * Fragment base that inflates the layout named by getLayoutId() and keeps the result in rootView
 * for subclasses.
 */
package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseLayoutFragment extends AbstractFragment {

    public View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return rootView = inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * 获取布局的Id
     */
    public abstract int getLayoutId();
}
