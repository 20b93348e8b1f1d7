// Stand-in only, not a class of the ad mediation SDK: the real SDK draws the ad on screen, where
// the user clicks or closes it. Here the ad on screen is held in one static field and the user's
// acts on it are methods.
package com.bytedance.msdk.api.v2.ad;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.function.Consumer;

public abstract class OnScreenAd {
    /** The stand-in's price for every show; it holds no auction. */
    public static final String SHOW_ECPM = "100";
    public static OnScreenAd current;

    protected final String adUnitId;
    protected boolean ready;
    protected GMAdEcpmInfo showEcpm;

    protected OnScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Callbacks come later on the main Looper, never inside the call that asked for them. */
    protected static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** A load for an empty ad unit id fails; any other is loaded, then cached, and the ad is ready. */
    protected void load(Consumer<AdError> failed, Runnable loaded, Runnable cached) {
        post(() -> {
            if (adUnitId.isEmpty()) {
                failed.accept(new AdError(1, "empty ad unit id"));
                return;
            }
            ready = true;
            loaded.run();
            cached.run();
        });
    }

    /** Puts the ad on screen at once; the caller's show callback follows on the main Looper. */
    protected void putOnScreen(Runnable showCallback) {
        ready = false;
        showEcpm = new GMAdEcpmInfo(SHOW_ECPM);
        current = this;
        post(showCallback);
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /** The user clicks the ad. */
    public abstract void click();

    /** The user closes the ad. */
    public abstract void close();
}
