// Stand-in for the ad mediation SDK's GMInterstitialFullAd (the SDK is not served; see README). It
// fetches no ad: a load for an empty ad unit id fails, any other is loaded and cached.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.OnScreenAd;

public class GMInterstitialFullAd extends OnScreenAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        load(callback::onInterstitialFullLoadFail, callback::onInterstitialFullAdLoad, callback::onInterstitialFullCached);
    }

    /**
     * The activity is ignored in this stub, while the SDK shows the ad over it.
     */
    public void showAd(Activity activity, GMInterstitialFullAdListener listener) {
        this.listener = listener;
        putOnScreen(listener::onInterstitialFullShow);
    }

    @Override
    public void click() {
        listener.onInterstitialFullClick();
    }

    @Override
    public void close() {
        current = null;
        listener.onInterstitialFullClosed();
    }
}
