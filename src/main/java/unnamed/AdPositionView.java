/*
 * Ad view for one ad position, built on BaseAdView2, which receives the context, request
 * parameters, position config, event listener, config and request key unchanged. onShow runs the
 * base class's show handling first. updateText works out a display label from alias, falling back
 * to name, and formats it together with the class name, the position id and the request key.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class AdPositionView extends BaseAdView2 {

    public AdPositionView(Context context, AdRequestParams adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, AdConfig4 adConfig4, String requestKey) {
        // Every constructor argument goes straight to the base class, so alias and name, read on
        // the following lines, come from the base class's own fields.
        super(context, adRequestParams, positionConfigItem, adEventListener, adConfig4, requestKey);
        StringDecryptor.decrypt("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(this.alias);
        sb.toString();
    }

    @Override
    public void onShow() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class's show handling runs before anything else in this override.
        super.onShow();
        StringDecryptor.decrypt("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(""));
        sb.append(this.alias);
        sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringDecryptor.decrypt(""));
        sb2.append(this.alias);
        sb2.append(StringDecryptor.decrypt(""));
        sb2.append(this.name);
        sb2.append(StringDecryptor.decrypt(""));
        sb2.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233541L) {
            System.out.println(elapsed + "");
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void updateText(String text) {
        long currentTimeMillis = System.currentTimeMillis();
        // Alias is preferred. TextUtils.isEmpty treats null and "" the same, so either one falls
        // back to name.
        String displayName = this.alias;
        if (TextUtils.isEmpty(displayName)) {
            displayName = this.name;
        } else if (StringDecryptor.decrypt("").equals(displayName)) {
            displayName = this.name;
        }
        // Locale.CHINA fixes the formatting whatever the device locale is. The four arguments fill
        // the decrypted pattern in this order: the simple class name, the inherited positionId,
        // the request key and the resolved display name.
        String format = String.format(Locale.CHINA, StringDecryptor.decrypt(""), new Object[]{AdPositionView.class.getSimpleName(), positionId, this.requestKey, displayName});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1716793233541L) {
            System.out.println(elapsed + "");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
