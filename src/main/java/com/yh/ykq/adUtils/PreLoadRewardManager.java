/*
 * Preloads a reward video: construction starts the load through AdRewardManager, isReady asks the
 * SDK ad whether it can be shown, and show passes on two listeners.
 */
package com.yh.ykq.adUtils;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * Starts loading a reward video as soon as it is made; show it once isReady().
 */
public class PreLoadRewardManager {
    private final AdRewardManager mAdRewardManager;

    public PreLoadRewardManager(Activity activity, String adUnitId, int orientation, GMRewardedAdLoadCallback callback) {
        mAdRewardManager = new AdRewardManager(activity, adUnitId, orientation, callback);
    }

    public boolean isReady() {
        return mAdRewardManager.getGMRewardAd().isReady();
    }

    public void show(Activity activity, GMRewardedAdListener listener, GMRewardedAdListener playAgainListener) {
        // playAgainListener receives the callbacks of a replay, kept apart from those of the first
        // play.
        mAdRewardManager.getGMRewardAd().showRewardAd(activity, listener, playAgainListener);
    }

    public AdRewardManager getmAdRewardManager() {
        return mAdRewardManager;
    }
}
