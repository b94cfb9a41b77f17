package unnamed;

import android.view.ViewGroup;

/** What a caller hands to an ad request beside the position: the container that a view ad is shown in. */
public class AdConfig4 {
    private ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup container) {
        this.bannerContainer = container;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }
}
