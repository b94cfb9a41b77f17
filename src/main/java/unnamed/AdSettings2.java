package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The ad settings that the app hands the ad SDK's start (AppStartup): ids, switches and the pages it opens. */
public class AdSettings2 {
    /** Gives a value when the ad SDK asks for it. */
    public interface Provider {
        Object get();
    }

    final Map<String, Object> values;

    AdSettings2(Map<String, Object> values) {
        this.values = values;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Object get(String name) {
        return values.get(name);
    }

    /** The signed-in user's id (the session's), which the reports carry. */
    public String getUserId() {
        return SessionStore.getUserId();
    }

    /** The sign-in type's own handling of the sign-in config, where the app set one. */
    public AdHandler getLoginType() {
        Object type = values.get("loginType");
        return type instanceof AdHandler ? (AdHandler) type : null;
    }

    /** Keeps the user's channel key (the sign-in config's) as the settings' token. */
    public void updateToken(String token) {
        values.put("token", token);
    }

    public boolean isSubscribed() {
        return Boolean.TRUE.equals(values.get("subscribed"));
    }

    private String text(String name) {
        Object value = values.get(name);
        return value == null ? null : String.valueOf(value);
    }

    private boolean flag(String name) {
        return Boolean.TRUE.equals(values.get(name));
    }

    /** Whether the ad SDK runs (the switch the app starts it with). */
    public boolean getLabel4() {
        return flag("enabled");
    }

    /** The device-ID SDK's key (the keyword setting), or "" where none is set. */
    public String getKeywordOrDefault() {
        String keyword = text("keyword");
        return keyword != null ? keyword : "";
    }

    /** Where the device-ID result is reported, if the app set one (the unit setting). */
    public AdUnit getUnit() {
        Object unit = values.get("unit");
        return unit instanceof AdUnit ? (AdUnit) unit : null;
    }

    /** The ad SDK's count setting (0 in a release build, 1 else). */
    public int getVersionCode() {
        Object value = values.get("count");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public boolean isEnabled() {
        return flag("enabled");
    }

    public String getStrategyId() {
        return text("strategyId");
    }

    public boolean isAuditUser() {
        return flag("auditUser");
    }

    /** Whether its start waits (the hidden switch). */
    public boolean getScale2() {
        return flag("hidden");
    }

    public String resolveAppKey() {
        return text("appKey");
    }

    public String resolveBannerId() {
        return text("bannerId");
    }

    public String resolveSplashId() {
        return text("splashId");
    }

    public String resolveTitle() {
        return text("title");
    }

    public String resolveSubtitle() {
        return text("subtitle");
    }

    public String resolveCategory() {
        return text("category");
    }

    public String resolvePlacement() {
        return text("placement");
    }

    public String resolveEndpoint() {
        return text("endpoint");
    }

    public String resolveTag() {
        return text("tag");
    }

    public String resolveInterstitialId() {
        return text("interstitialId");
    }

    public String getUrl() {
        return text("url");
    }

    public String getFallback() {
        return text("fallback");
    }

    public String getRegion() {
        return text("region");
    }

    public String resolveDescription() {
        return text("description");
    }

    public String resolvePath() {
        return text("path");
    }

    public String resolveToken() {
        return text("token");
    }

    public String resolveSecret() {
        return text("secret");
    }

    public String resolveSalt() {
        return text("salt");
    }

    public String resolveModel() {
        return text("model");
    }

    public String resolveOsVersion() {
        return text("osVersion");
    }

    public String resolveLabel() {
        return text("label");
    }

    public String resolveHost() {
        return text("host");
    }

    public String resolveFormat() {
        return text("format");
    }

    public String getSpoonNote() {
        return text("spoonNote");
    }

    /** The settings as name=value pairs joined by '&', in the order they were set. */
    public String toQueryString() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(entry.getKey()).append('=').append(entry.getValue() instanceof Provider ? "" : entry.getValue());
        }
        return query.toString();
    }

    /** The signed-in user's id, which the web pages' links carry. */
    public String getUid() {
        return SessionStore.getUserId();
    }

    /** The device's OAID as the start kept it (AppInitHelper.saveOaid). */
    public String getOaid() {
        return PrefsStore2.getString("holder_oaid");
    }

    /** The user's current step, given when the SDK asks. */
    public Provider getStep() {
        return (Provider) values.get("step");
    }

    /** The task run when the account is signed out. */
    public Class<?> getTaskClass() {
        return (Class<?>) values.get("taskClass");
    }

    public static class Builder {
        final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setEnabled(boolean value) {
            values.put("enabled", value);
            return this;
        }

        public Builder setActivityTarget(Class<?> value) {
            values.put("activityTarget", value);
            return this;
        }

        public Builder setListenerClass(Class<?> value) {
            values.put("listenerClass", value);
            return this;
        }

        public Builder setCount(int value) {
            values.put("count", value);
            return this;
        }

        public Builder setExpressId(String value) {
            values.put("expressId", value);
            return this;
        }

        public Builder setTimeoutText(String value) {
            values.put("timeoutText", value);
            return this;
        }

        public Builder setRetryCount(int value) {
            values.put("retryCount", value);
            return this;
        }

        public Builder setFullScreenId(String value) {
            values.put("fullScreenId", value);
            return this;
        }

        public Builder setContentId(String value) {
            values.put("contentId", value);
            return this;
        }

        public Builder setHidden(boolean value) {
            values.put("hidden", value);
            return this;
        }

        public Builder setCacheKey(String value) {
            values.put("cacheKey", value);
            return this;
        }

        public Builder setBannerId(String value) {
            values.put("bannerId", value);
            return this;
        }

        public Builder setSplashId(String value) {
            values.put("splashId", value);
            return this;
        }

        public Builder setSource(String value) {
            values.put("source", value);
            return this;
        }

        public Builder setNativeId(String value) {
            values.put("nativeId", value);
            return this;
        }

        public Builder setKeyword(String value) {
            values.put("keyword", value);
            return this;
        }

        public Builder setStrategy(Provider value) {
            values.put("strategy", value);
            return this;
        }

        public Builder setPolicy(Provider value) {
            values.put("policy", value);
            return this;
        }

        public Builder setRegion(String value) {
            values.put("region", value);
            return this;
        }

        public Builder setEndpoint(String value) {
            values.put("endpoint", value);
            return this;
        }

        public Builder setHost(String value) {
            values.put("host", value);
            return this;
        }

        public Builder setSubtitle(String value) {
            values.put("subtitle", value);
            return this;
        }

        public Builder setDescription(String value) {
            values.put("description", value);
            return this;
        }

        public Builder setScopeEnabled(boolean value) {
            values.put("scopeEnabled", value);
            return this;
        }

        public Builder setPrices(List<String> value) {
            values.put("prices", value);
            return this;
        }

        public Builder setPriority(String value) {
            values.put("priority", value);
            return this;
        }

        public Builder setLabel(String value) {
            values.put("label", value);
            return this;
        }

        public Builder setRewardId(String value) {
            values.put("rewardId", value);
            return this;
        }

        public Builder setPayloadEnabled(boolean value) {
            values.put("payloadEnabled", value);
            return this;
        }

        public Builder setDelay(int value) {
            values.put("delay", value);
            return this;
        }

        public Builder setBannerEnabled(boolean value) {
            values.put("bannerEnabled", value);
            return this;
        }

        public Builder setFeedId(String value) {
            values.put("feedId", value);
            return this;
        }

        public Builder setDrawId(String value) {
            values.put("drawId", value);
            return this;
        }

        public AdSettings2 build() {
            return new AdSettings2(new LinkedHashMap<>(values));
        }
    }
}
