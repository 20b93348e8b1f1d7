/*
 * Drives ADPlayerUtils under Robolectric: the SDK ad classes post their callbacks to the main
 * Looper, so tests call idle() to let loads and shows finish, then act as the user on
 * OnScreenAd.current. Each ADSDKListener result is appended to ends, so one list checks both the
 * order and the count of results.
 */
package com.yh.ykq.adUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.bytedance.msdk.api.v2.ad.OnScreenAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.sun.net.httpserver.HttpServer;
import com.yh.ykq.MyApplication;
import com.yh.ykq.interceptors.ADSDKListener;
import com.yh.ykq.net.ServerApi;
import com.yh.ykq.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ADPlayerUtilsTest {
    /**
     * Any non-empty id loads; the last step of innerAdHoldsActivityKeyWhileOnScreen uses an empty
     * one to fail.
     */
    private static final String INNER_ID = "102342941";

    /**
     * Shared by every ADPlayerUtils a test builds, since all get the same listener.
     */
    private final List<String> ends = new ArrayList<>();
    private final ADSDKListener listener = new ADSDKListener() {
        @Override
        public void success() {
            ends.add("success");
        }

        @Override
        public void error() {
            ends.add("error");
        }
    };
    private Activity activity;
    private ADPlayerUtils utils;

    @Before
    public void setUp() {
        // current is static, so an ad left open by one test would otherwise show up in the next.
        OnScreenAd.current = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void start() {
        utils = new ADPlayerUtils(activity);
        utils.setListener(listener);
    }

    private void idle() {
        // Loads finish and show callbacks arrive only when this runs the queued work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void storeConfig(String json) {
        // commit writes at once, so the config is stored before the next ADPlayerUtils is built.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharePreferenceUtils.SP_NAME, Context.MODE_PRIVATE)
                .edit().putString(SharePreferenceUtils.KEY_SYSTEM_CONFIG, json).commit();
    }

    @Test
    public void showAdShowsCachedRewardVideoAndSucceedsOnClose() {
        utils = new ADPlayerUtils(activity);
        utils.showAD(listener);
        assertNull(OnScreenAd.current);
        idle();
        assertTrue(OnScreenAd.current instanceof GMRewardAd);
        assertTrue(utils.mIsShow);
        assertEquals(List.of(), ends);
        // Closing after a full watch grants the reward, so the result is success.
        OnScreenAd.current.close();
        assertEquals(List.of("success"), ends);

        utils.showAD(listener);
        idle();
        ((GMRewardAd) OnScreenAd.current).skip();
        assertEquals("a skipped video earns no reward", List.of("success", "error"), ends);
    }

    @Test
    public void innerAdHoldsActivityKeyWhileOnScreen() {
        // innerADMap is made in MyApplication.onCreate, so Robolectric must run that application
        // class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        start();
        utils.showInnerFullAd(INNER_ID);
        idle();
        OnScreenAd shown = OnScreenAd.current;
        assertNotNull(shown);
        // The flag is keyed by the activity's local class name while the interstitial is up.
        assertEquals(Boolean.TRUE, MyApplication.innerADMap.get(activity.getLocalClassName()));

        utils.showInnerFullAd(INNER_ID);
        idle();
        assertSame(shown, OnScreenAd.current);

        // Closing removes the key rather than setting it to false.
        shown.close();
        assertEquals(List.of("success"), ends);
        assertFalse(MyApplication.innerADMap.containsKey(activity.getLocalClassName()));

        // An empty ad unit id fails to load, ending in error.
        utils.showInnerFullAd("");
        idle();
        assertEquals(List.of("success", "error"), ends);
        assertTrue(utils.mIsLoadFail);
    }

    @Test
    public void justShowInnerUsesPreloadOrLoadsAnew() {
        start();
        utils.justLoadInner();
        idle();
        utils.justShowInner();
        assertNotNull("the preloaded ad is shown without a load", OnScreenAd.current);
        OnScreenAd.current.close();

        // The preload is used up, so a fresh load starts and the ad appears only after idle.
        utils.justShowInner();
        assertNull(OnScreenAd.current);
        idle();
        assertNotNull(OnScreenAd.current);
    }

    @Test
    public void justShowRewardUsesCachedVideoOrFallsBack() {
        start();
        utils.justLoadReward();
        idle();
        utils.justShowReward();
        assertNotNull("the cached video is shown without a load", OnScreenAd.current);
        OnScreenAd.current.close();

        // The cached video is gone, so one is loaded and shown after idle.
        utils.justShowReward();
        assertNull(OnScreenAd.current);
        idle();
        assertNotNull(OnScreenAd.current);
        OnScreenAd.current.close();
        assertEquals(List.of("success", "success"), ends);
    }

    @Test
    public void serverSwitchesStopAdsBeforeAnyLoad() {
        // Video ads off: showAD ends in success at once and loads nothing.
        storeConfig("{\"showVideoAD\":false}");
        utils = new ADPlayerUtils(activity);
        utils.showAD(listener);
        idle();
        assertEquals(List.of("success"), ends);
        assertNull(OnScreenAd.current);

        // Interstitials off: the caller gets error instead.
        storeConfig("{\"showInnerAD\":false}");
        start();
        utils.showInnerFullAd(INNER_ID);
        idle();
        assertEquals(List.of("success", "error"), ends);
        assertNull(OnScreenAd.current);
    }

    @Test
    public void rewardShowsAndClicksReachServer() throws Exception {
        BlockingQueue<String> reports = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            reports.add(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        ServerApi.BASE_URL = "http://localhost:" + server.getAddress().getPort();
        utils = new ADPlayerUtils(activity);
        utils.showAD(listener);
        idle();
        GMRewardAd ad = (GMRewardAd) OnScreenAd.current;
        ad.click();
        // The replay goes to the play-again listener and is reported like a new show.
        ad.playAgain();
        List<String> got = new ArrayList<>();
        // Each report is polled with a timeout; a missing one comes back null and fails the
        // comparison.
        for (int i = 0; i < 5; i++) {
            got.add(reports.poll(10, TimeUnit.SECONDS));
        }
        server.stop(0);
        // Show: type, then ecpm with action 0; click: action 1; replay: the show pair again.
        // ServerApi's single thread keeps this order.
        assertEquals(List.of("/ad type=3", "/ad/ecpm ecpm=100&action=0&type=3", "/ad/ecpm ecpm=100&action=1&type=3",
                "/ad type=3", "/ad/ecpm ecpm=100&action=0&type=3"), got);
    }
}
