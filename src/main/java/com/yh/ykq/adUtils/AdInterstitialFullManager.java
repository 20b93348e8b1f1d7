/*
 * Wraps one SDK interstitial: the constructor creates it and starts its load, and the same ad
 * object is then handed out for showing and for logging its show price.
 */
package com.yh.ykq.adUtils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Holds one interstitial ad and loads it.
 */
public class AdInterstitialFullManager {
    private static final String TAG = "AdInterstitialFull";
    private final GMInterstitialFullAd mGMInterstitialFullAd;

    public AdInterstitialFullManager(Activity activity, String adUnitId, GMInterstitialFullAdLoadCallback callback) {
        mGMInterstitialFullAd = new GMInterstitialFullAd(activity, adUnitId);
        // The load starts during construction, so the callback must be ready first; this class
        // loads only here, once per manager, so a new ad needs a new manager.
        mGMInterstitialFullAd.loadAd(callback);
    }

    public GMInterstitialFullAd getGMInterstitialFullAd() {
        return mGMInterstitialFullAd;
    }

    /** Logs the show ecpm; with no show yet it logs null. */
    public void printShowAdInfo() {
        GMAdEcpmInfo showEcpm = mGMInterstitialFullAd.getShowEcpm();
        Log.d(TAG, "show ecpm: " + (showEcpm == null ? null : showEcpm.getPreEcpm()));
    }
}
