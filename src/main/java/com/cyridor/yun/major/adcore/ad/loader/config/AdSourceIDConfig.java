package com.cyridor.yun.major.adcore.ad.loader.config;

/** The ids an ad platform's SDK is set up with, as the server gives them. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return platform + " " + appId + " " + appKey + " " + bidType;
    }
}
