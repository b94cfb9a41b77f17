/*
 * Generic callback that hands implementers an Activity and an AdLoader2 parameterized by T.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback<T>{
    public void onLoaded(Activity activity, AdLoader2<T> loader2);
}
