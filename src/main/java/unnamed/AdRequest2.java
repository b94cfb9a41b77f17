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

    // for the own-SDK loaders (BaseAdLoader.createRequest): the request id, the ad id, its loader and session
    public String positionId;
    public String codeId;
    public com.cyridor.yun.major.adcore.ad.loader.AdLoader adLoader;
    public String sessionId;
    public String sourceId;
    public int visible;
    public String extraParams;
}
