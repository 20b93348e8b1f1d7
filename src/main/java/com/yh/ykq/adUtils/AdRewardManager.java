/*
 * Creates one SDK reward video and starts its load in the constructor, passing the orientation and
 * callback straight through; the ad is read back with getGMRewardAd to check readiness and show
 * it.
 */
package com.yh.ykq.adUtils;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * Holds one reward-video ad and loads it.
 */
public class AdRewardManager {
    private final GMRewardAd mGMRewardAd;

    /** orientation: the video's orientation for the request, 1 or 2. */
    public AdRewardManager(Activity activity, String adUnitId, int orientation, GMRewardedAdLoadCallback callback) {
        mGMRewardAd = new GMRewardAd(activity, adUnitId);
        mGMRewardAd.loadAd(orientation, callback);
    }

    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }
}
