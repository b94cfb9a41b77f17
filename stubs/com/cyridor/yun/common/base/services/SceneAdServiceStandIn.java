package com.cyridor.yun.common.base.services;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

import unnamed.ApkChannelReader;
import unnamed.AppServiceProvider;
import unnamed.DebugFlags;
import unnamed.PrefsStore2;
import unnamed.StringEventTracker;

/**
 * Stand-in for the scene-ad module (the ad SDK's host module, not rebuilt here): it answers from this app, its
 * package and settings (channel, version, product id, the OAID and CDID the app keeps), has no device id of its
 * own, and hands its event reports on to the app's Sensors reporting (StringEventTracker).
 */
public class SceneAdServiceStandIn implements IModuleSceneAdService {
    private Application application;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public String getSDKVersionName() {
        return new AppServiceProvider().getSdkVersion();
    }

    @Override
    public int getSDKVersionCode() {
        return 0;
    }

    @Override
    public void trackEvent(String event, JSONObject properties) {
        StringEventTracker.track3(event, properties);
    }

    @Override
    public int getNetMode() {
        return new AppServiceProvider().getNetMode();
    }

    @Override
    public String getMidInfoDeviceId() {
        return "";
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    @Override
    public boolean isOnlyPreInit() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return DebugFlags.isDebug();
    }

    @Override
    public String getPrdId() {
        return new AppServiceProvider().getPrdId();
    }

    @Override
    public String getActivityChannel() {
        return ApkChannelReader.getChannel(application);
    }

    @Override
    public String getCurChannel() {
        return ApkChannelReader.getChannel(application);
    }

    @Override
    public int getAppVersionCode() {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return (int) info.getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getAppPversionCode() {
        return getAppVersionCode();
    }

    @Override
    public String getOaId() {
        return PrefsStore2.getString("holder_oaid");
    }

    @Override
    public String getStartFrom() {
        return "";
    }

    @Override
    public String getCdId() {
        return PrefsStore2.getString("holder_cdid");
    }

    @Override
    public String getShumeiDeviceId() {
        return "";
    }
}
