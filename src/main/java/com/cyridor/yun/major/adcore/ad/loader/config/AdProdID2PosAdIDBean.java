package com.cyridor.yun.major.adcore.ad.loader.config;

/** Maps a product id of the app to the ad position id that serves it. */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
