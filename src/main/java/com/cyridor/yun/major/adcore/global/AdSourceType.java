package com.cyridor.yun.major.adcore.global;

/** The kind of ad a source loads. */
public enum AdSourceType {
    SPLASH, FEED, INTERACTION, REWARD_VIDEO, FULL_VIDEO, OTHER
}
