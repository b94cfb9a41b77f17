package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** What a caller hands to an ad request beside the position: the container a view ad goes in and the factory of its view. */
public class AdConfig4 {
    public ViewGroup bannerContainer;
    public ViewFactory viewFactory;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public void bindGroup(ViewGroup group) {
        setBannerContainer(group);
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public interface ViewFactory {
        View create(int id, Context context, ViewGroup parent, AdConfig4 params);
    }

    // for SplashAdView: the container under the web bridge's name
    public ViewGroup getContainer() {
        return getBannerContainer();
    }
}
