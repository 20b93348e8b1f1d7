// Stand-in for the ad mediation SDK's GMRewardAd (the SDK is not served; see README). It fetches
// no ad: a load for an empty ad unit id fails, any other is loaded and cached.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.OnScreenAd;

public class GMRewardAd extends OnScreenAd {
    private GMRewardedAdListener listener;
    private GMRewardedAdListener playAgainListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    /** orientation: the video's orientation for the request, 1 or 2. */
    public void loadAd(int orientation, GMRewardedAdLoadCallback callback) {
        // The orientation is ignored in this stub, so 1 and 2 load alike; in the SDK it shapes the
        // ad request.
        load(callback::onRewardVideoLoadFail, callback::onRewardVideoAdLoad, callback::onRewardVideoCached);
    }

    public void showRewardAd(Activity activity, GMRewardedAdListener listener, GMRewardedAdListener playAgainListener) {
        this.listener = listener;
        this.playAgainListener = playAgainListener;
        putOnScreen(listener::onRewardedAdShow);
    }

    @Override
    public void click() {
        listener.onRewardClick();
    }

    @Override
    public void close() {
        current = null;
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem(true));
        listener.onRewardedAdClosed();
    }

    /** The user skips the video before its end, which closes it with no reward. */
    public void skip() {
        current = null;
        listener.onSkippedVideo();
        listener.onRewardedAdClosed();
    }

    /** The user watches the video again. */
    public void playAgain() {
        playAgainListener.onRewardedAdShow();
    }
}
