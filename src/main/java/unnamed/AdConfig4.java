package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Extra parameters of an ad: the container a banner goes in and the factory of its view. */
public class AdConfig4 {
    public ViewGroup bannerContainer;
    public ViewFactory viewFactory;

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public void setViewFactory(ViewFactory viewFactory) {
        this.viewFactory = viewFactory;
    }

    public interface ViewFactory {
        View create(int id, Context context, ViewGroup parent, AdConfig4 params);
    }
}
