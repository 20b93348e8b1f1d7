/*
 * Loads and shows full-screen interstitial ads and reward-video ads through the bytedance msdk
 * (GroMore) SDK, and reports each outcome to one ADSDKListener as success() or error(). Each
 * public entry point first checks a gate in MyAppServerConfigInfo, then builds a PreLoad manager
 * whose load callback either shows the ad at once or only sets a ready flag that a later justShow
 * call reads. Show and click callbacks send events through ServerApi.postAdToServer and
 * Utils.postAd with the ad's eCPM info. The callbacks share mutable state: listener, adId,
 * mVideoError, mRewardVerify and the two just*Success flags. context must be an Activity on every
 * load or show path, because it is cast to one there.
 */
package com.yh.ykq.adUtils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.yh.ykq.MyApplication;
import com.yh.ykq.bean.MyAppServerConfigInfo;
import com.yh.ykq.interceptors.ADSDKListener;
import com.yh.ykq.net.ServerApi;
import com.yh.ykq.utils.DataUtils;
import com.yh.ykq.utils.SharePreferenceUtils;
import com.yh.ykq.utils.Utils;

public class ADPlayerUtils {
    /**
     * Used by the interstitial callbacks; the reward callbacks log under the literal tag "TAG"
     * instead.
     */
    public String TAG="Wallpaper";
    public Context context;
    /**
     * Never null after construction: the constructor falls back to a default instance, so the
     * canShow checks can be called without a null check.
     */
    public MyAppServerConfigInfo configInfo;
    //插屏
    private PreLoadInterstitialFullManager mPreLoadInterstitialFullManager;
    //激励视频广告
    public PreLoadRewardManager mPreLoadRewardManager;
    public boolean mIsLoadFail = false;
    public boolean mIsShow = false;
    // Set anew on each show: whether a reward video's reward was verified, and whether the caller
    // has already been told error for a video error, so that the close then tells it nothing.
    public boolean mRewardVerify = false;
    public boolean mVideoError = false;

    /**
     * Rebuilt by initListener on each interstitial load path, before the manager is created,
     * because a load callback may show the ad at once with this listener.
     */
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;
    public ADSDKListener listener;
    /**
     * Set only in showInnerFullAd. justLoadInner does not set it, so callbacks for an ad shown
     * from a preload compare against whatever value an earlier showInnerFullAd call left, or null
     * if it never ran.
     */
    public String adId;

    public ADPlayerUtils(Context context) {
        this.context=context;
        configInfo = SharePreferenceUtils.getSystemConfigInfo(context);
        if (configInfo==null)
            configInfo=new MyAppServerConfigInfo();
    }

    //激励视频广告回调
    public GMRewardedAdListener mGMRewardedAdListener = new GMRewardedAdListener() {
        @Override
        public void onRewardVerify(@NonNull RewardItem rewardItem) {
            // Kept until the close callback, which turns it into success or error.
            mRewardVerify = rewardItem.rewardVerify();
        }

        @Override
        public void onSkippedVideo() {
        }

        @Override
        public void onVideoError() {
            Log.d("TAG", "onVideoError");
            // Set before error() so that onRewardedAdClosed sees the flag and stays silent, and
            // the caller gets one error for the video.
            mVideoError = true;
            if (listener!=null){
                listener.error();
            }
        }

        @Override
        public void onVideoComplete() {
            Log.d("TAG", "onVideoComplete");


        }

        /**
         * 激励视频广告打开回调
         */
        @Override
        public void onRewardedAdShow() {
            mIsShow=true;
            // Both flags are reset at show time so a value left by an earlier ad does not decide
            // this ad's close result.
            mRewardVerify=false;
            mVideoError=false;
            Log.d("TAG", "onRewardedAdShow");

            //视频广告展示，打点上报一下
            ServerApi.postAdToServer(3);

            if(mPreLoadRewardManager == null || mPreLoadRewardManager.getmAdRewardManager() == null || mPreLoadRewardManager.getmAdRewardManager().getGMRewardAd() == null) {
                return;
            }
            GMRewardAd ad = mPreLoadRewardManager.getmAdRewardManager().getGMRewardAd();

            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
            if (showEcpm == null){
                return;
            }

            // The third argument separates show events, which pass 0, from click events, which
            // pass 1.
            Utils.postAd(null,showEcpm,0,3);

        }

        @Override
        public void onRewardClick() {
            Log.d("TAG", "onRewardClick");

            //视频广告点击，打点上报一下
            if(mPreLoadRewardManager == null || mPreLoadRewardManager.getmAdRewardManager() == null || mPreLoadRewardManager.getmAdRewardManager().getGMRewardAd() == null) {
                return;
            }
            GMRewardAd ad = mPreLoadRewardManager.getmAdRewardManager().getGMRewardAd();
            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
            if (showEcpm == null){
                return;
            }

            Utils.postAd(null,showEcpm,1,3);
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d("TAG", "onRewardedAdClosed");
            // Success only for a verified reward, so a skipped or early-closed video reports error.
            if (listener!=null&&!mVideoError){
                if (mRewardVerify){
                    listener.success();
                }else{
                    listener.error();
                }
            }
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            // A null error returns before the listener call, so the caller receives no result in
            // that case.
            if (adError == null){
                return;
            }
            if (listener!=null){
                listener.error();
            }
            Log.e("TAG", "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);

        }
    };

    /**
     * Used for the second play of a reward ad: it reports show and click events to the server like
     * the first listener, but it touches no flags and never calls listener, so the caller's result
     * depends only on the first play.
     */
    public GMRewardedAdListener mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            Log.d("TAG", "onRewardVerify---play again");
        }

        @Override
        public void onSkippedVideo() {

        }

        @Override
        public void onVideoComplete() {
            Log.d("TAG", "onVideoComplete---play again");


        }

        @Override
        public void onVideoError() {
            Log.d("TAG", "onVideoError---play again");
        }

        @Override
        public void onRewardClick() {
            Log.d("TAG", "onRewardClick---play again");
            //视频广告点击，打点上报一下
            if(mPreLoadRewardManager == null || mPreLoadRewardManager.getmAdRewardManager() == null || mPreLoadRewardManager.getmAdRewardManager().getGMRewardAd() == null) {
                return;
            }

            GMRewardAd ad = mPreLoadRewardManager.getmAdRewardManager().getGMRewardAd();
            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
            if (showEcpm == null){
                return;
            }

            Utils.postAd(null,showEcpm,1,3);
        }

        @Override
        public void onRewardedAdShow() {


            Log.d("TAG", "onRewardedAdShow---play again");
            //视频广告展示，打点上报一下
            ServerApi.postAdToServer(3);


            if(mPreLoadRewardManager == null || mPreLoadRewardManager.getmAdRewardManager() == null || mPreLoadRewardManager.getmAdRewardManager().getGMRewardAd() == null) {
                return;
            }
            GMRewardAd ad = mPreLoadRewardManager.getmAdRewardManager().getGMRewardAd();
            GMAdEcpmInfo showEcpm = ad.getShowEcpm();
            if (showEcpm == null){
                return;
            }

            Utils.postAd(null,showEcpm,0,3);

        }

        @Override
        public void onRewardedAdClosed() {
            Log.d("TAG", "onRewardedAdClosed---play again");

        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            if (adError == null){
                return;
            }
            Log.e("TAG", "onRewardedAdShowFail---play again, errCode: " + adError.code + ", errMsg: " + adError.message);
        }
    };

    /**
     * Creates a new interstitial listener each time. Its callbacks read
     * mPreLoadInterstitialFullManager when they run, so they see whichever manager the field holds
     * at that moment.
     */
    private void initListener() {
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                // mVideoError is reset here, but mRewardVerify is not, because the interstitial
                // close reports success without looking at it.
                mIsShow=true;
                mVideoError=false;
                Log.d("AD_INner", "onInterstitialFullShow");


                //插屏广告展示，打点上报一下
                ServerApi.postAdToServer(4);

                if(mPreLoadInterstitialFullManager == null || mPreLoadInterstitialFullManager.getmAdInterstitialFullManager() == null) {
                    return;
                }
                GMInterstitialFullAd ad = mPreLoadInterstitialFullManager.getmAdInterstitialFullManager().getGMInterstitialFullAd();
                // printShowAdInfo runs before the ad null check, so it is called even when no ad
                // object exists.
                mPreLoadInterstitialFullManager.getmAdInterstitialFullManager().printShowAdInfo();
                if (ad == null){
                    return;
                }
                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                if (showEcpm == null){
                    return;
                }
                // The return value is not used.
                showEcpm.getPreEcpm();


                Utils.postAd(null,showEcpm,0,4);


            }

            @Override
            public void onInterstitialFullClick() {
                Log.d(TAG, "onInterstitialFullClick");

                //插屏广告点击，打点上报一下
                if(mPreLoadInterstitialFullManager == null || mPreLoadInterstitialFullManager.getmAdInterstitialFullManager() == null) {
                    return;
                }
                GMInterstitialFullAd ad = mPreLoadInterstitialFullManager.getmAdInterstitialFullManager().getGMInterstitialFullAd();
                mPreLoadInterstitialFullManager.getmAdInterstitialFullManager().printShowAdInfo();
                if (ad == null){
                    return;
                }
                GMAdEcpmInfo showEcpm = ad.getShowEcpm();
                if (showEcpm == null){
                    return;
                }
                showEcpm.getPreEcpm();

                Utils.postAd(null,showEcpm,1,4);
            }

            @Override
            public void onInterstitialFullClosed() {
                Log.d(TAG, "onInterstitialFullClosed");
                // For ad id 102342941 only, the close clears an entry through DataUtils keyed by
                // the Activity's local class name, the same name that showInnerFullAd looks up in
                // MyApplication.innerADMap.
                if ("102342941".equals(adId)){
                    DataUtils.deleteInnerKey(((Activity)context).getLocalClassName());
                }
                // Close counts as success for an interstitial unless onVideoError already reported
                // error for this show.
                if (listener!=null&&!mVideoError){
                    listener.success();
                }
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            // A show failure also clears the per-Activity entry for id 102342941, then reports
            // error.
            @Override
            public void onInterstitialFullShowFail(@NonNull AdError adError) {
                Log.d(TAG, "onInterstitialFullShowFail");
                if ("102342941".equals(adId)){
                    DataUtils.deleteInnerKey(((Activity)context).getLocalClassName());
                }
                if (listener!=null){
                    listener.error();
                }
            }

            @Override
            public void onRewardVerify(@NonNull RewardItem rewardItem) {
                Log.d(TAG, "onRewardVerify");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");


            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
                // Setting the flag first makes the later close skip its success report.
                mVideoError = true;
                if ("102342941".equals(adId)){
                    DataUtils.deleteInnerKey(((Activity)context).getLocalClassName());
                }
                if (listener!=null){
                    listener.error();
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo");
            }
        };
    }

    /**
     * When interstitial ads are disabled by the config, the caller gets error() at once and
     * nothing is loaded.
     */
    public void showInnerFullAd(String adId) {
        if (!configInfo.canShowInnerAD()) {
            if (listener!=null){
                listener.error();
            }
            return;
        }
        // Stored before the map check so that the callbacks of this show compare against this id.
        this.adId=adId;
        // For id 102342941, if innerADMap already holds this Activity's name, the method returns
        // without loading and without calling listener, so the caller receives no result.
        if ("102342941".equals(adId)){
            if (MyApplication.innerADMap!=null&&MyApplication.innerADMap.containsKey(((Activity)context).getLocalClassName()))
                return;
        }
        // initListener must run first, because the load callback may call showInterFullAd
        // synchronously with mGMInterstitialFullAdListener.
        initListener();
        initAdLoader(adId);

    }


    private void initAdLoader(String adId) {
        // Each call replaces any earlier manager in the field.
        mPreLoadInterstitialFullManager = new PreLoadInterstitialFullManager((Activity) context, adId, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                Log.e(TAG, "load interaction ad success ! ");
                // This path shows as soon as loading succeeds; it does not wait for the cached
                // callback.
                showInterFullAd();
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                mIsLoadFail = true;
                if (listener!=null){
                    listener.error();
                }
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onInterstitialFullCached() {
                Log.d(TAG, "onFullVideoCached....缓存成功！");
            }
        });
    }

    private void showInterFullAd() {
        // If the manager is not ready, nothing is shown and the listener is not called.
        if (mPreLoadInterstitialFullManager != null && mPreLoadInterstitialFullManager.isReady()) {
            if ("102342941".equals(adId)){
                // Records this Activity under id 102342941 before showing; close, show failure and
                // video error clear it again.
                DataUtils.flushInnerMap(((Activity)context).getLocalClassName(),Boolean.TRUE);
            }
            mPreLoadInterstitialFullManager.show((Activity) context,mGMInterstitialFullAdListener);
        }
    }


    //预加载插屏广告，稍后由 justShowInner 展示
    public void justLoadInner(){
        // Same gate as showInnerFullAd. A later load failure on this path is only logged;
        // justShowInner handles it by falling back to a fresh load.
        if (!configInfo.canShowInnerAD()) {
            if (listener!=null){
                listener.error();
            }
            return;
        }
        System.out.println("插屏======justLoadInner");
       initListener();
        mPreLoadInterstitialFullManager = new PreLoadInterstitialFullManager((Activity) context, "102342941", new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                Log.e(TAG, "load interaction ad success ! ");
                // The load callback only raises the flag; justShowInner reads it together with
                // isReady().
                justLoadInnerSuccess=true;
            }

            @Override
            public void onInterstitialFullLoadFail(@NonNull AdError adError) {
                mIsLoadFail = true;
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onInterstitialFullCached() {
                Log.d(TAG, "onFullVideoCached....缓存成功！");
            }
        });
    }


    public void justShowInner(){
        if (!configInfo.canShowInnerAD()) {
            if (listener!=null){
                listener.error();
            }
            return;
        }
        System.out.println("插屏======justShow");

        // Example: a preload succeeded and the manager is ready, so the preloaded ad is shown.
        // Otherwise showInnerFullAd loads and shows id 102342941 anew. The flag is cleared on both
        // branches, so a preload is used at most once.
        if (mPreLoadInterstitialFullManager != null && mPreLoadInterstitialFullManager.isReady()&&justLoadInnerSuccess) {
            mPreLoadInterstitialFullManager.show((Activity) context,mGMInterstitialFullAdListener);
            justLoadInnerSuccess=false;
        }else{
            showInnerFullAd("102342941");
            justLoadInnerSuccess=false;
        }
    }
    /**
     * Reward preload; a load failure is only logged, and justShowReward handles it by falling back
     * to showGMRewardAD.
     */
    public void justLoadReward(){
        if (!configInfo.canShowVideoAD()) {
            if (listener!=null){
                listener.error();
            }
            return;
        }
        mPreLoadRewardManager=new PreLoadRewardManager((Activity) context, "102341493", 2, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                Log.e("TAG", "load RewardVideo ad success !");
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                mIsLoadFail = true;
                Log.e("TAG", "load RewardVideo ad error : " + adError.code + ", " + adError.message);

            }

            @Override
            public void onRewardVideoCached() {
                Log.d("TAG", "onRewardVideoCached....缓存成功");
                // Unlike the interstitial preload, the ready flag is set on the cached callback,
                // not on the load callback.
                justLoadRewardSuccess=true;

            }
        });
    }

    public void justShowReward(){
        if (!configInfo.canShowVideoAD()) {
            if (listener!=null){
                listener.error();
            }
            return;
        }
        // Same pattern as justShowInner: use the preloaded ad if the flag and isReady() both hold,
        // or else load and show through showGMRewardAD.
        if (mPreLoadRewardManager != null && mPreLoadRewardManager.isReady()&&justLoadRewardSuccess) {
            mPreLoadRewardManager.show((Activity) context,mGMRewardedAdListener,mGMRewardedPlayAgainListener);
            justLoadRewardSuccess=false;
        }else{
            showGMRewardAD();
            justLoadRewardSuccess=false;
        }
    }

    /**
     * Set by the preload callbacks and cleared by each justShow call, whichever branch it takes.
     */
    public boolean justLoadInnerSuccess=false,justLoadRewardSuccess=false;
    public void setListener(ADSDKListener listener) {
        this.listener = listener;
    }

    /**
     * 显示广告
     */
    public void showAD(ADSDKListener listener) {
        // The listener is replaced before loading, so every callback of this show reports to the
        // new one.
        this.listener = listener;
        showGMRewardAD();
    }

    public void showGMRewardAD() {
        // When reward videos are disabled, the caller gets success(), not error() as on the
        // interstitial paths, so it proceeds as if the reward were earned.
        if (!configInfo.canShowVideoAD()) {
            if (listener!=null){
                listener.success();
            }
            return;
        }
        mPreLoadRewardManager=new PreLoadRewardManager((Activity) context, "102341493", 1, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                Log.e("TAG", "load RewardVideo ad success !");
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                mIsLoadFail = true;
                Log.e("TAG", "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                if (listener!=null){
                    listener.error();
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.d("TAG", "onRewardVideoCached....缓存成功");
                // The ad is shown on the cached callback, not on the load callback. If the manager
                // is not ready then, nothing is shown and the listener gets no result.
                if (mPreLoadRewardManager.isReady()) {
                    mPreLoadRewardManager.show((Activity) context,mGMRewardedAdListener,mGMRewardedPlayAgainListener);
                }
            }
        });
    }

}
