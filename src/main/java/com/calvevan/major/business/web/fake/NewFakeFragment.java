package com.calvevan.major.business.web.fake;

import com.calvevan.major.base.fragment.BaseFragment;

/** The page of a web tab that the app shows without a browser: its title and the address it stands for. */
public class NewFakeFragment extends BaseFragment {
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected CharSequence getPageText() {
        return url == null || url.isEmpty() ? super.getPageText() : super.getPageText() + "\n" + url;
    }
}
