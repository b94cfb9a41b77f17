package com.cyridor.yun.major.adcore.ad.data;

import java.util.List;

/** The positions to load at start, and how many may load at once. */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
