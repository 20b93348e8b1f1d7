// Stand-in for the ad mediation SDK's GMRewardedAdListener (the SDK is not served; see README).
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    void onRewardVerify(RewardItem rewardItem);

    void onSkippedVideo();

    void onVideoError();

    void onVideoComplete();

    void onRewardedAdShow();

    void onRewardClick();

    void onRewardedAdClosed();

    void onRewardedAdShowFail(AdError adError);
}
