package com.calvevan.major.base.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.StringDecoder;

/** The app's page base: a page of a main-screen tab that shows the tab's title from its arguments. */
public class BaseFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(getPageText());
        return text;
    }

    /** The tab's title, which MainTabPresenter puts into the arguments. */
    protected CharSequence getPageText() {
        Bundle args = getArguments();
        Object title = args == null ? null : args.get(StringDecoder.decode(""));
        return title == null ? "" : String.valueOf(title);
    }
}
