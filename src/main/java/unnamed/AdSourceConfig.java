package unnamed;

import android.view.ViewGroup;

/** An ad request's config under the name the web bridge uses: its container is the view ad's container. */
public class AdSourceConfig extends AdConfig4 {
    public void setContainer(ViewGroup container) {
        setBannerContainer(container);
    }

    public ViewGroup getContainer() {
        return getBannerContainer();
    }
}
