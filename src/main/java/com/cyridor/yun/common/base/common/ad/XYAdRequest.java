package com.cyridor.yun.common.base.common.ad;

/** An ad request's parameters (the ad core's type; AdConfig2 carries one). */
public class XYAdRequest {
}
