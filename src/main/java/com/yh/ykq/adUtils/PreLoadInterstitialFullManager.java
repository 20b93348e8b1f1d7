/*
 * Preloads an interstitial: construction starts the load through AdInterstitialFullManager,
 * isReady asks the SDK ad whether it can be shown, and show puts it up with the given listener.
 */
package com.yh.ykq.adUtils;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Starts loading an interstitial as soon as it is made; show it once isReady().
 */
public class PreLoadInterstitialFullManager {
    private final AdInterstitialFullManager mAdInterstitialFullManager;

    public PreLoadInterstitialFullManager(Activity activity, String adUnitId, GMInterstitialFullAdLoadCallback callback) {
        mAdInterstitialFullManager = new AdInterstitialFullManager(activity, adUnitId, callback);
    }

    public boolean isReady() {
        // No ready state is kept here; each call asks the SDK ad afresh.
        return mAdInterstitialFullManager.getGMInterstitialFullAd().isReady();
    }

    public void show(Activity activity, GMInterstitialFullAdListener listener) {
        // The activity may differ from the one the ad was loaded with.
        mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(activity, listener);
    }

    public AdInterstitialFullManager getmAdInterstitialFullManager() {
        return mAdInterstitialFullManager;
    }
}
