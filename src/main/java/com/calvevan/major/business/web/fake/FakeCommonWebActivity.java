package com.calvevan.major.business.web.fake;

import com.cyridor.yun.major.adcore.web.XYWebActivity;

/** The web page screen that JsBridgeDispatcher opens for a page's "open web page" action. */
public class FakeCommonWebActivity extends XYWebActivity {
}
