package unnamed;

/** What the own ad SDK asks its ad server for (RequestHelper.sendRequest): the app, the ad type, the app version, the platform. */
public class AdRequest2 {
    public String appId;
    public int adType;
    public String appVersion;
    public String platform;

    public String getAppId() {
        return appId;
    }

    public int getAdType() {
        return adType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPlatform() {
        return platform;
    }
}
