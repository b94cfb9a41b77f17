package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the own ad SDK's splash (or view) ad: shown in a container, it closes itself after 5 s. */
public class SplashAd extends StandInAd implements AdInfo4 {
    static final long SHOW_TIME = 5000;
    private SplashAdListener listener;
    private boolean closed;

    SplashAd(AdRequest2 request) {
        super(request);
    }

    public void reportEvent(String statId, String message) {
        this.statId = statId;
    }

    public void setAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View showIn(Activity activity, ViewGroup container) {
        View view = placeholder(activity);
        AdLoaderFactory.main.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        AdLoaderFactory.main.postDelayed(this::close, SHOW_TIME);
        return view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        closed = true;
        listener = null;
    }

    @Override
    void onClick() {
        if (listener != null) listener.onAdClicked();
    }

    @Override
    void onClose() {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onAdClosed();
    }
}
