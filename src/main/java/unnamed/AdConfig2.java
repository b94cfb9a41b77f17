/*
 * Holds the settings for one ad slot: a slot id, an event listener, an XYAdRequest, a label, a
 * page name and an AdConfig4 extras object. The nested Builder gathers values in its own public
 * fields, and build copies them into a new instance through the static helpers at the end of the
 * class. Each helper assigns one field and returns the value it stored.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;

public class AdConfig2 {
    public AdEventListener listener;
    public String slotId;
    public XYAdRequest request;
    public String label;
    public String pageName;
    public AdConfig4 extras;
    public AdConfig4 getExtras() {
        return extras;
    }

    public String getSlotId() {
        return slotId;
    }

    public AdEventListener getListener() {
        return listener;
    }

    public XYAdRequest getRequest() {
        return request;
    }


    /**
     * Only listener, extras and slotId have chained setters. request, label and pageName stay null
     * in the built config unless the Builder's public fields are set directly.
     */
    public static final class Builder {
        public AdEventListener listener;
        public String slotId;
        public XYAdRequest request;
        public String label;
        public String pageName;
        public AdConfig4 extras;

        public Builder listener(AdEventListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder extras(AdConfig4 extras) {
            this.extras = extras;
            return this;
        }

        public Builder slotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        /**
         * Copies all six Builder fields, so unset ones become null. Each call makes a new
         * instance, so one Builder can build several configs.
         */
        public AdConfig2 build() {
            AdConfig2 config = new AdConfig2();
            AdConfig2.slotId(config, slotId);
            AdConfig2.extras(config, extras);
            AdConfig2.request(config, request);
            AdConfig2.listener(config, listener);
            AdConfig2.label(config, label);
            AdConfig2.pageName(config, pageName);
            return config;
        }
    }

    /**
     * Each of these helpers writes straight to the public field and returns its argument, so a
     * null instance throws NullPointerException.
     */
    public static String label(AdConfig2 instance, String label) {
        instance.label = label;
        return label;
    }

    public static XYAdRequest request(AdConfig2 instance, XYAdRequest request) {
        instance.request = request;
        return request;
    }

    public static String slotId(AdConfig2 instance, String slotId) {
        instance.slotId = slotId;
        return slotId;
    }

    public static String pageName(AdConfig2 instance, String pageName) {
        instance.pageName = pageName;
        return pageName;
    }

    public static AdEventListener listener(AdConfig2 instance, AdEventListener listener) {
        instance.listener = listener;
        return listener;
    }

    public static AdConfig4 extras(AdConfig2 instance, AdConfig4 extras) {
        instance.extras = extras;
        return extras;
    }

}
