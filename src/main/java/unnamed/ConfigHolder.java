/*
 * Holds the start settings as a map of named values: each of the Builder's setters stores one
 * value under a fixed key, build copies that map into a new holder, and the holder's getters read
 * back the product id and the new launch activity. Values are kept as plain objects, so each
 * getter casts to the type its setter stored.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The start settings that SdkInitializer2 builds from the app's SDK config and AppStarter keeps. */
public class ConfigHolder {
    /**
     * Key to value, in the order the keys were first set; only Builder.build creates it, handing
     * over its own copy.
     */
    final Map<String, Object> values;

    ConfigHolder(Map<String, Object> values) {
        this.values = values;
    }

    /** The product id, which the start code hands on as the request id. */
    public String getRequestId() {
        // Null when setProductId was never called; the cast holds because only setProductId stores
        // this key, and it stores only Strings.
        return (String) values.get("productId");
    }

    /** The name of the activity that the app now launches with. */
    public String getActivityClass() {
        // Reads newLaunchCls, not originalLaunchCls; with no class set it gives null rather than
        // throwing.
        Class<?> cls = (Class<?>) values.get("newLaunchCls");
        return cls == null ? null : cls.getName();
    }

    /** The settings carry no end date: they stay valid for the whole run. */
    public boolean isExpired() {
        return false;
    }

    public static class Builder {
        /**
         * A LinkedHashMap, so setting a key again replaces its value but keeps its first position,
         * e.g. setTag("a") then setTag("b") leaves one tag entry holding "b".
         */
        final Map<String, Object> values = new LinkedHashMap<>();

        /**
         * Each setter returns this builder so calls chain; none checks its value, so a null is
         * stored as given.
         */
        public Builder setProductId(String value) {
            values.put("productId", value);
            return this;
        }

        public Builder setDebug(boolean value) {
            values.put("debug", value);
            return this;
        }

        public Builder setDefaultChannel(String value) {
            values.put("defaultChannel", value);
            return this;
        }

        public Builder setBuglyAppId(String value) {
            values.put("buglyAppId", value);
            return this;
        }

        public Builder setUmengAppKey(String value) {
            values.put("umengAppKey", value);
            return this;
        }

        public Builder setAppPrefix(String value) {
            values.put("appPrefix", value);
            return this;
        }

        public Builder setProductKey(String value) {
            values.put("productKey", value);
            return this;
        }

        public Builder setSaServerUrl(String value) {
            values.put("saServerUrl", value);
            return this;
        }

        public Builder setSaServerUrlTest(String value) {
            values.put("saServerUrlTest", value);
            return this;
        }

        public Builder setXmAppId(String value) {
            values.put("xmAppId", value);
            return this;
        }

        public Builder setXmAppKey(String value) {
            values.put("xmAppKey", value);
            return this;
        }

        /**
         * Ints and booleans are boxed into the map; nothing in the holder reads this one back.
         */
        public Builder setAppIconId(int value) {
            values.put("appIconId", value);
            return this;
        }

        public Builder setWxAppId(String value) {
            values.put("wxAppId", value);
            return this;
        }

        public Builder setWxAppSecret(String value) {
            values.put("wxAppSecret", value);
            return this;
        }

        public Builder setOppoAppKey(String value) {
            values.put("oppoAppKey", value);
            return this;
        }

        public Builder setOppoAppSecret(String value) {
            values.put("oppoAppSecret", value);
            return this;
        }

        public Builder setMeizuAppId(String value) {
            values.put("meizuAppId", value);
            return this;
        }

        public Builder setMeizuAppKey(String value) {
            values.put("meizuAppKey", value);
            return this;
        }

        public Builder setAutoInit(boolean value) {
            values.put("autoInit", value);
            return this;
        }

        public Builder setAutoStart(boolean value) {
            values.put("autoStart", value);
            return this;
        }

        public Builder setLogLevel(int value) {
            values.put("logLevel", value);
            return this;
        }

        public Builder setHwAppId(String value) {
            values.put("hwAppId", value);
            return this;
        }

        public Builder setAgentName(String value) {
            values.put("agentName", value);
            return this;
        }

        public Builder setVendorName(String value) {
            values.put("vendorName", value);
            return this;
        }

        /**
         * Stored with the others, but getActivityClass reads only the new launch class.
         */
        public Builder setOriginalLaunchCls(Class<?> value) {
            values.put("originalLaunchCls", value);
            return this;
        }

        public Builder setNewLaunchCls(Class<?> value) {
            values.put("newLaunchCls", value);
            return this;
        }

        public Builder setMainProcess(boolean value) {
            values.put("mainProcess", value);
            return this;
        }

        public Builder setPlatformCode(int value) {
            values.put("platformCode", value);
            return this;
        }

        public Builder setTag(String value) {
            values.put("tag", value);
            return this;
        }

        public Builder setDebugOutput(boolean value) {
            values.put("debugOutput", value);
            return this;
        }

        /**
         * The callback is kept only as a map value; the holder has no getter for it.
         */
        public Builder setCallback(BaseCallback value) {
            values.put("callback", value);
            return this;
        }

        /**
         * Copies the map so setters called after build do not change a holder already made; the
         * values themselves, such as the callback, are shared, not copied.
         */
        public ConfigHolder build() {
            return new ConfigHolder(new LinkedHashMap<>(values));
        }
    }
}
