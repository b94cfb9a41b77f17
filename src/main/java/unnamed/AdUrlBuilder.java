/*
 * Appends two query parameters to a URL, the path value and the path type of an XYAdPath, each
 * under a key returned by StringDecryptor. A null or empty URL is returned as it is.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.cyridor.yun.common.base.common.ad.XYAdPath;

public class AdUrlBuilder {
    public static String appendAdParams(String url, XYAdPath adPath) {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and "". Either one returns before any parsing, and
        // adPath is never read on that path.
        if (TextUtils.isEmpty(url)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1716793238553L) {
                System.out.println(elapsed + "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return url;
        }
        // buildUpon keeps the scheme, path and query that are already there. appendQueryParameter
        // encodes each value and adds it after any existing parameters. It does not replace a
        // parameter of the same name, so calling this twice on the same URL repeats both pairs.
        Uri.Builder buildUpon = Uri.parse(url).buildUpon();
        buildUpon.appendQueryParameter(StringDecryptor.decrypt(""), adPath.getPathValue());
        buildUpon.appendQueryParameter(StringDecryptor.decrypt(""), adPath.getPathType());
        String value = buildUpon.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793238553L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }
}
