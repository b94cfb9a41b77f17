/*
 * PageLaunchService implementation for path-based navigation. It asks ARouterShellChecker whether
 * a path is handled by the shell activity, and it can open ARouterShellActivity with that path
 * from the current top activity. doLaunch always returns false.
 */
package com.xm.wifi.page;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.wifi.activity.ARouterShellActivity;

import unnamed.ARouterShellChecker;
import unnamed.PageLaunchService;
import unnamed.StringDecoder;

@Keep
public class CommonPageService implements PageLaunchService {
    @Override
    public boolean checkLaunchARouterShellActivity(String path) {
        return ARouterShellChecker.isSupported(path);
    }

    @Override
    public void launchARouterShellActivity(String path) {
        // The top activity serves as the launch context; with no activity in front, the call does
        // nothing.
        Context topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) return;
        Intent intent = new Intent(topActivity, ARouterShellActivity.class);
        // The path travels as an intent extra for ARouterShellActivity to read.
        intent.putExtra(StringDecoder.decode(""), path);
        topActivity.startActivity(intent);
    }

    @Override
    public boolean doLaunch(String path) {
        // Returns false for every path.
        return false;
    }

    //设置
    public void launchSettingActivity() {
    }

    // 通知提醒
    public void launchDisconnectRemindActivity() {
    }

    // 极速联网
    public void launchDirectLinkActivity() {
    }

    public void launchPreventRubNetActivity() {
    }

    // 冥想界面
    public void launchMeditationActivity() {
    }

    public void launchMeditationActivity(String jsonPageParamCom) {
    }

    // 关于我们
    public void launchAboutUsActivity() {
    }

    // 内存清理
    public void launchMemoryCleanActivity() {
    }

    // 应用信息
    public void launchAppInfoActivity() {
    }
}
