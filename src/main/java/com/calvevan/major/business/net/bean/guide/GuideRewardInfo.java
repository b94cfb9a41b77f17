package com.calvevan.major.business.net.bean.guide;

/** The new-user guide reward, as the server answers it. */
public class GuideRewardInfo {
    private int reward;

    public int getReward() { return reward; }
    public void setReward(int reward) { this.reward = reward; }
}
