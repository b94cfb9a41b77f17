/*
 * Fragment base that builds its view from a ViewBinding supplied by the subclass and keeps it in
 * binding. The view is created before onViewCreated, so the init hooks can use the binding.
 */
package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.blizzard.tool.base.viewmodel.AbstractViewModel;

public abstract class BaseBindingFragment<VB extends ViewBinding> extends AbstractFragment {

    public VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before the root is returned, so binding is set by the time initViews runs in
        // onViewCreated.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @NonNull
    public abstract VB createBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container);

    public  <VM extends AbstractViewModel> VM getViewModel(@NonNull ViewModelStoreOwner storeOwner, @NonNull Class<VM> modelClass) {
        // Scoped to storeOwner: passing the fragment or its activity gives different instances,
        // and repeated calls with the same owner and class return the same one.
        return new ViewModelProvider(storeOwner).get(modelClass);
    }

}
