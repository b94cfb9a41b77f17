package unnamed;

import android.view.ViewGroup;

/** The page that shows a web page with its ads (AdJsBridge's host): loading states, the banner ad spot, refresh. */
public interface ExcitationPageView {
    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    /** Where a view ad that the page asks for (loadAdView) is put over the page. */
    ViewGroup getBannerContainer();

    void pullToRefresh();

    void onRefreshComplete();

    void reload();
}
