/*
 * Wraps the Xiaomi mediation ad SDK in static methods that load, keep and show reward video,
 * splash, interstitial, full-screen interstitial and banner ads. All state lives in static fields,
 * so init must run first to build the reward loader from the Application, and initActivity must
 * run next to set the Activity that later loads and shows read their window size from. Most ad
 * kinds follow one cycle: a loader is created and onCreate'd, its load callback stores the first
 * ad in a field, a show method plays it, and the close callback clears the field and loads again.
 * Results go back to callers through the small callback interfaces given to initActivity,
 * setFullScreenInterstitialAdCallback and showSplashAd.
 */
package com.ads.mi;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import java.util.List;

/**
 * Every member is static, so one set of loaders, loaded ads and callbacks is shared by the whole
 * process.
 */
public class XiaoMiAdsMgr {
    /**
     * Parent layout given to initBanner; each banner load adds a new child container to it, and
     * hideBanner removes all of its children.
     */
    private static RelativeLayout mNativeAdLayout;
    /**
     * Reset to false at the start of showVideo and set true by the reward or video-complete
     * events; its value when the ad closes is what onVideoComplete receives.
     */
    public static boolean mIsReward;
    private static Application mApplication;
    /**
     * Set by initActivity; requestAd, the interstitial loads and the banner methods all
     * dereference it, so they need initActivity to have run.
     */
    private static Activity mActivity;
    private static MMAdRewardVideo mAdHorRewardVideo;//横向
    private static MMAdSplash mAdSplash;
    private static MMAdBanner mAdBanner;
    /**
     * The loaded reward video, or null when none is ready; isReady and showVideo test it, and it
     * is cleared on close.
     */
    private static MMRewardVideoAd mAd;
    /**
     * Null until a banner load returns ads, and again after hideBanner.
     */
    private static MMBannerAd mBannerAd;
    private static MMAdInterstitial mInterstitialAd;
    private static MMFullScreenInterstitialAd mMMFullScreenInterstitialAd;//全屏视频广告
    private static MMAdFullScreenInterstitial mHorFullScreenInterstitialAd;//全屏视频广告加载器
    private static MMInterstitialAd mMMInterstitialAd;//插屏广告
    private static String mBannerId = "";//banner ID

    //初始化
    public static void init(Application application, String appId,String appKey,String videoAdId) {
        mApplication = application;
        // The ad loads below start right after this call without waiting for either listener
        // method, and a failed config init is only logged, not reported to the caller.
        MiMoNewSdk.init(mApplication, appId, appKey, new MIMOAdSdkConfig.Builder().setDebug(true).setStaging(false).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                MLog.d(" ----------------- ", "mediation config init success");
            }
            @Override
            public void onFailed(int i) {
                MLog.d(" ----------------- ", "mediation config init failed");
            }
        });

        // Order matters: rewardVideoAdViewModel calls onCreate on the loader that initVideo just
        // stored, so with the two swapped the first init would hit a null field.
        initVideo(videoAdId);
        rewardVideoAdViewModel();

    }
    //在主Activity赋值
    public static void initActivity(Activity activity,String interstitialAdId,String fullScreenInterstitialAdId,onVideoComplete onVideoComplete) {
        // Must be stored before requestAd, which reads this Activity's window manager.
        mActivity = activity;

        mOnVideoComplete=onVideoComplete;
        // Preloads the first reward video so it can be ready before the first showVideo.
        requestAd();

        // An empty id skips that ad kind; a null id would throw from equals.
        if(!interstitialAdId.equals("")){
            initInterstitialAd(mActivity,interstitialAdId);
        }

        if(!fullScreenInterstitialAdId.equals("")){
            initFullScreenInterstitialAd(mActivity,fullScreenInterstitialAdId);
        }
    }





    //全屏视频广告回调
    public interface onFullScreenInterstitialAd{
        void onComplete();
    }
    //全屏视频广告回调
    public static onFullScreenInterstitialAd mOnFullScreenInterstitialAd;
    /**
     * Replaces any earlier callback, so only the most recently set one is called.
     */
    public static void setFullScreenInterstitialAdCallback(onFullScreenInterstitialAd onFullScreenInterstitialAd){
        mOnFullScreenInterstitialAd=onFullScreenInterstitialAd;
    }

    public interface onVideoComplete{
        void onComplete(boolean rewardSuccess);
    }
    //视频完成回调
    public static onVideoComplete mOnVideoComplete;

    /**
     * Replaces the loader; an ad already held in mAd is kept.
     */
    public static void initVideo(String videoAdId) {
        mAdHorRewardVideo = new MMAdRewardVideo(mApplication, videoAdId);
    }

    public static void rewardVideoAdViewModel() {
        mAdHorRewardVideo.onCreate();
    }

    /**
     * Loads one reward video sized to the full display in pixels. It needs the loader from init
     * and the Activity from initActivity. A successful load overwrites mAd; an error is only
     * logged and leaves mAd as it was, so the next isReady call or ad close tries again.
     */
    public static void requestAd() {


        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        WindowManager wm = mActivity.getWindowManager();
        adConfig.imageWidth = wm.getDefaultDisplay().getWidth();
        adConfig.imageHeight = wm.getDefaultDisplay().getHeight();
        adConfig.viewWidth = wm.getDefaultDisplay().getWidth();
        adConfig.viewHeight = wm.getDefaultDisplay().getHeight();
        adConfig.rewardCount = 5; //用户激励视频播放完成后的激励数量
        adConfig.rewardName = "金币"; //用户激励视频播放完成后的激励名字
        adConfig.userId = "test1234"; //用户ID
        adConfig.setRewardVideoActivity(mActivity);
        mAdHorRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                mAd = rewardVideoAd;
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                MLog.d(" ----------------- ", "广告没加载成功:"+mmAdError.errorMessage);
            }
        });
    }


    /**
     * Polling check: when no ad is held it starts a new load and returns false at once. Each false
     * result starts another load, even while an earlier one is still pending.
     */
    public static boolean isReady() {
        if (mAd == null) {
            requestAd();
            return false;
        } else {
            return true;
        }
    }


    //判断视频是否播完全
    public static void showVideo(  ) {
        // Cleared first so a true left over from an earlier ad cannot count for this one.
        mIsReward = false;
        if (null != mAd) {
            mAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

                @Override
                public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {

                }

                @Override
                public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

                }

                @Override
                public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                    // An error during play cancels any reward already granted for this ad.
                    mIsReward=false;
                }

                @Override
                public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                    // Reports the flag and then clears and reloads. For example, if the user
                    // watches to the end, onAdVideoComplete sets true and true is reported; if the
                    // user closes early, neither reward event fires and false is reported.
                    // mOnVideoComplete is called without a null check, so it must have been set by
                    // initActivity.
                    mOnVideoComplete.onComplete(mIsReward);
                    mAd = null;
                    requestAd();
                }

                @Override
                public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                    mIsReward = true;
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                    mIsReward=true;
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {

                }
            });

            // When no ad is loaded, nothing is shown and no callback fires.
            mAd.showAd(mActivity);




        }
    }



    //关闭开屏广告回调
    public interface SplashAdCallback{
        void jumpToMainActivity();
    }
    /**
     * @param ac              主Activity，下同
     * @param splashAdId      开屏广告ID，下同
     * @param splashContainer
     * @param splashAdCallback
     */
    public static void showSplashAd(final Activity ac , String splashAdId, final RelativeLayout splashContainer , final SplashAdCallback splashAdCallback) {
        mAdSplash = new MMAdSplash(ac, splashAdId);
        mAdSplash.onCreate();
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        WindowManager wm = ac.getWindowManager();
        adConfig.imageWidth = wm.getDefaultDisplay().getWidth();
        adConfig.imageHeight = wm.getDefaultDisplay().getHeight();
        adConfig.viewWidth = wm.getDefaultDisplay().getWidth();
        adConfig.viewHeight = wm.getDefaultDisplay().getHeight();
        adConfig.splashAdTimeOut = 1000; //开屏广告超时时间ms
        adConfig.setSplashActivity(ac);

        adConfig.setSplashContainer(splashContainer);  //广告容器
        adConfig.sloganColor = 255;
        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {

            @Override
            public void onAdShow() {
                //广告展示
            }

            @Override
            public void onAdSkip() {
               //点击跳过
                splashAdCallback.jumpToMainActivity();
            }

            @Override
            public void onAdDismissed() {
               splashAdCallback.jumpToMainActivity();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onError(MMAdError mmAdError) {
                // An error also moves on, so a failed splash does not leave the app stuck on the
                // splash screen.
                splashAdCallback.jumpToMainActivity();
                Log.i("------","开屏报错: " +mmAdError.errorCode );
                Log.i("------","开屏报错msg: " +mmAdError.errorMessage );
            }
        });

    }



    /**
     * 插屏
     */

    //加载插屏
    public static void initInterstitialAd(Activity ac,String interstitialId) {
        // The loader is built with the given Activity, but loadInterstitialAd reads mActivity, so
        // initActivity must already have set it.
        mInterstitialAd = new MMAdInterstitial(ac, interstitialId);
        mInterstitialAd.onCreate();
        loadInterstitialAd();
    }

    //加载全屏视频
    public static void initFullScreenInterstitialAd(Activity ac,String fullScreenInterstitialId) {
        mHorFullScreenInterstitialAd = new MMAdFullScreenInterstitial(ac,fullScreenInterstitialId);
        mHorFullScreenInterstitialAd.onCreate();
        loadFullScreenInterstitialAd();
    }

    //加载插屏
    public static void loadInterstitialAd(){
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        WindowManager wm = mActivity.getWindowManager();
        adConfig.imageWidth = wm.getDefaultDisplay().getWidth();
        adConfig.imageHeight = wm.getDefaultDisplay().getHeight();
        adConfig.viewWidth = wm.getDefaultDisplay().getWidth();
        adConfig.viewHeight = wm.getDefaultDisplay().getHeight();
        adConfig.setInsertActivity(mActivity);
        mInterstitialAd.load(adConfig, new MMAdInterstitial.InsertAdListener() {
            @Override
            public void onInsertAdLoaded(List<MMInterstitialAd> list) {
                // Only the first ad of the list is kept; a null or empty list leaves the previous
                // ad in place.
                if (list != null && list.size() > 0) {
                    mMMInterstitialAd = list.get(0);
                    Log.i("------","interstitial加载成功: " );
                }
            }

            @Override
            public void onInsertAdLoadError(MMAdError mmAdError) {
                Log.i("------","interstitial报错: " +mmAdError.errorCode );
                Log.i("------","interstitial报错msg: " +mmAdError.errorMessage );
            }
        });


    }
    //加载全屏视频
    public static void loadFullScreenInterstitialAd(){
        final MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        WindowManager wm = mActivity.getWindowManager();
        adConfig.imageWidth = wm.getDefaultDisplay().getWidth();
        adConfig.imageHeight = wm.getDefaultDisplay().getHeight();
        adConfig.viewWidth = wm.getDefaultDisplay().getWidth();
        adConfig.viewHeight = wm.getDefaultDisplay().getHeight();
        adConfig.setInsertActivity(mActivity);
        mHorFullScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A later successful load overwrites this field even if the earlier ad has not
                // been shown.
                mMMFullScreenInterstitialAd=ad;
                Log.i("------","全屏视频加载成功: " );
            }
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.i("------","全屏视频报错: " +mmAdError.errorCode );
                Log.i("------","全屏视频报错msg: " +mmAdError.errorMessage );
            }
        });

    }

    //播放插屏
    public static void showInterstitialAd(){
        Log.i("------","播放全屏视频: " );
        if(mMMInterstitialAd!=null){
            mMMInterstitialAd.show(new MMInterstitialAd.AdInsertActionListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdDismissed() {
                    // The shown ad is spent: it is dropped and the next one is loaded.
                    mMMInterstitialAd = null;
                    loadInterstitialAd();
                }

                @Override
                public void onAdRenderFail(int code, String message) {

                }
            });
        }else{
            // Nothing is ready to show, so a load is started for the next call.
            loadInterstitialAd();
        }

    }

    //播放全屏
    public static void showFullScreenInterstitialAd(){
        // The caller's onFullScreenInterstitialAd fires through one of three paths: close, render
        // failure, or no ad ready.
        if(mMMFullScreenInterstitialAd!=null){


            mMMFullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                @Override
                public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                }

                @Override
                public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                }

                @Override
                public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                }

                @Override
                public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                    // The played ad is dropped and a new one is loaded first, and the caller is
                    // notified after. A close, a render failure and a missing ad all end in
                    // onComplete, so the caller continues in every case.
                    mMMFullScreenInterstitialAd = null;
                    loadFullScreenInterstitialAd();
                    if(mOnFullScreenInterstitialAd!=null){
                        mOnFullScreenInterstitialAd.onComplete();
                    }

                }

                @Override
                public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String message) {
                    // Treated like a close for the caller: a reload starts and onComplete fires.
                    loadFullScreenInterstitialAd();
                    if(mOnFullScreenInterstitialAd!=null){
                        mOnFullScreenInterstitialAd.onComplete();
                    }
                }

                @Override
                public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                }
            });




            // Listener is set before showAd so that no close or failure event is missed.
            mMMFullScreenInterstitialAd.showAd(mActivity);
        }else{
            // With no ad ready, the next load starts and onComplete fires at once, so the caller
            // continues without waiting.
            loadFullScreenInterstitialAd();
            if(mOnFullScreenInterstitialAd!=null){
                mOnFullScreenInterstitialAd.onComplete();
            }

        }


    }

    //关闭全屏
    public static void onDestroy() {
        // Releases only the full-screen interstitial ad; the field still holds its reference
        // afterwards.
        if (mMMFullScreenInterstitialAd != null) {
            mMMFullScreenInterstitialAd.onDestroy();
        }
    }


    //加载banner
    public static void initBanner(String bannerId , Activity activity, RelativeLayout nativeAdLayout) {
        mNativeAdLayout = nativeAdLayout;
        mBannerId = bannerId;
        mAdBanner = new MMAdBanner(activity, mBannerId);
        mAdBanner.onCreate();
        loadBannerAd();
    }

    /**
     * Height is 80 dp in pixels, rounded by adding 0.5 and truncating: at density 2.75 it is 80 *
     * 2.75 + 0.5 = 220.5, so 220 px. The width is the literal 80, in pixels.
     */
    public static RelativeLayout getNativeAdLayout(){
        //生成一个新的广告容器
        int displayHeightInPx = (int) (80 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        RelativeLayout bannerAdContainer = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(80, displayHeightInPx);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mNativeAdLayout.addView(bannerAdContainer, layoutParams);
        Log.i("------","重新生成一个 " );
        return bannerAdContainer;
    }
    //加载banner
    private static void loadBannerAd() {

        //新建一个广告容器，防止多次加载广告后，一直在同一个容器里，导致新广告不显示
        getAdLayout(new onCreateRelativeLayout() {
            @Override
            public void onComplete(RelativeLayout layout) {
                final MMAdConfig adConfig = new MMAdConfig();
                adConfig.supportDeeplink = true;
                // Unlike the other ad kinds, the banner uses fixed image and view sizes instead of
                // the display size.
                adConfig.imageWidth = 640;
                adConfig.imageHeight = 320;
                adConfig.viewWidth = 600;
                adConfig.viewHeight = 90;
                adConfig.setBannerContainer(layout);
                adConfig.setBannerActivity(mActivity);
                mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
                    @Override
                    public void onBannerAdLoaded(List<MMBannerAd> list) {
                        if (list != null && list.size() > 0) {
                            // Every child of the parent is pinned bottom-center and made visible,
                            // including containers added by earlier loads.
                            for (int i = 0; i < mNativeAdLayout.getChildCount(); i++) {
                                View childAt = mNativeAdLayout.getChildAt(i);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) childAt.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                childAt.setVisibility(View.VISIBLE);
                            }
                            // Only the first banner is kept; a null or empty list leaves mBannerAd
                            // unchanged.
                            mBannerAd = list.get(0);
                            Log.i("------","banner加载成功 " );
                        }
                    }

                    @Override
                    public void onBannerAdLoadError(MMAdError mmAdError) {
                        // The error is only logged; the empty container added for this load stays
                        // in the parent.
                        Log.i("------","banner报错: " + mmAdError.errorCode);
                    }
                });
            }
        });









    }

    //显示banner
    public static void showBanner(){
        //若mBannerAd为空，则重新加载banner
        if(mBannerAd == null){loadBannerAd();return;}
        // The listener methods are empty, so show, click, dismiss and render failure are not
        // reported back to the caller.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdRenderFail(int code, String message) {

            }
        });
    }


    //新建一个广告容器，防止多次加载广告后，一直在同一个容器里，导致新广告不显示
    public static void getAdLayout(onCreateRelativeLayout onCreateRelativeLayout){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int displayHeightInPx = (int) (80 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
                RelativeLayout bannerAdContainer = new RelativeLayout(mActivity);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, displayHeightInPx);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mNativeAdLayout.addView(bannerAdContainer, layoutParams);

                // Called only after addView, so the receiver gets a container that is already in
                // the view tree.
                onCreateRelativeLayout.onComplete(bannerAdContainer);

            }
        });

    }
    public interface onCreateRelativeLayout{
        void onComplete(RelativeLayout layout);
    }
    //隐藏banner
    public static void hideBanner(){
        // Does nothing when no banner is loaded, including while a load is still pending.
        if(mBannerAd == null) return;
        Log.i("------","隐藏banner " );
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //删除旧banner
                mNativeAdLayout.removeAllViews();
                //释放
                mBannerAd.destroy();
                // Cleared so that showBanner reloads instead of showing the destroyed ad.
                mBannerAd = null;
                // Hiding starts a fresh banner load into a new container at once, so a later
                // showBanner can find one ready if that load succeeds.
                loadBannerAd();
            }
        });

    }

}
