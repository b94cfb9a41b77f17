/*
 * A picture step of the reward card. It holds an image URL and a title, and makes a view that
 * crops the picture to fill its bounds.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/** The reward card's picture step. */
public class Image extends AdErrorCode {
    public final String url;
    public final String title;

    public Image(String url, String title, int start, int end, ItemListener listener) {
        super(start, end, listener);
        this.url = url;
        this.title = title;
    }

    @Override
    public View makeView(Context context) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With a null or empty url no load is started, and the view stays blank.
        if (!TextUtils.isEmpty(url)) AdViewFactory2.with(context).load(url).into(view);
        return view;
    }
}
