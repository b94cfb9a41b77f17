package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The view a banner ad is drawn in, inside its container. */
public class AdBannerView extends FrameLayout {
    public final ViewGroup container;

    public AdBannerView(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
    }
}
