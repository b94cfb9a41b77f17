package com.calvevan.major.module.fragment;

import com.calvevan.major.base.fragment.BaseFragment;

/** The page of a tab that opens its content elsewhere (type 4): it shows only the tab's title. */
public class EmptyFragment extends BaseFragment {
}
