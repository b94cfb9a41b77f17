package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyridor.yun.common.base.beans.AdModuleExcitationBean;

/** The web container AdJsBridge works for: its page (ExcitationPageView) and what the page may switch on it. */
public interface Closable extends ExcitationPageView {
    void close();

    Activity getActivity();

    void setStatus(int status);

    void setBackpressEnabled(boolean enabled);

    void setResumeOnPauseEnabled(boolean enabled);

    void setPullToRefreshEnabled(boolean enabled);

    void setReloadWhenLoginEnabled(boolean enabled);

    /** The reward the page shows when it is left (showExitRewardView). */
    void onRewardBean(AdModuleExcitationBean bean);

    /** The reward the page shows now (showRewardView). */
    void dispatchReward(AdModuleExcitationBean bean);

    /** The title bar's buttons, as the page's JSON. */
    void setActionButtons(String buttons);

    /** Where the invisible click views of native ads that the page draws are bound. */
    ViewGroup getNativeAdGroup();
}
