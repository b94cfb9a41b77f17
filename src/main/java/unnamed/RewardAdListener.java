package unnamed;

/** The listener a RewardAdController's caller gives: the ad's events, with onReward when the reward is earned. */
public abstract class RewardAdListener extends AdListener {
}
