package com.calvevan.major.module.mine;

import com.calvevan.major.base.fragment.BaseFragment;

/** The "mine" tab's page. */
public class MineFrag extends BaseFragment {
}
