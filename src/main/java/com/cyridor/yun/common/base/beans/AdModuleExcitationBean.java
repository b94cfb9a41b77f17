package com.cyridor.yun.common.base.beans;

/** A reward the web page hands the app to show (showRewardView / showExitRewardView); its fields are the page's JSON. */
public class AdModuleExcitationBean {
}
