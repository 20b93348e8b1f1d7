// Stand-in for the ad mediation SDK's RewardItem (the SDK is not served; see README).
package com.bytedance.msdk.api.reward;

public class RewardItem {
    private final boolean rewardVerify;

    public RewardItem(boolean rewardVerify) {
        this.rewardVerify = rewardVerify;
    }

    /** Whether the reward is granted. */
    public boolean rewardVerify() {
        return rewardVerify;
    }
}
