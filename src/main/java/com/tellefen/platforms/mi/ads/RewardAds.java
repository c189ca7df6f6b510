/*
 * Keeps one preloaded rewarded video from MMAdRewardVideo, loading it in the constructor and again
 * after each show ends or fails. showAds checks isLoad, attaches a fresh interaction listener and
 * shows the stored MMRewardVideoAd. When the ad closes, the listener picks the AdsCallback type
 * from isAdRewarded. Types are "1" for no ad or a show error, "2" for closed without a completed
 * video and "3" for closed after completion; MainJSBridge forwards them to the game script.
 */
package com.tellefen.platforms.mi.ads;

import android.util.Log;

import com.tellefen.platforms.common.ads.AdsCallback;
import com.tellefen.platforms.common.utils.LogUtil;
import com.tellefen.platforms.mi.Main;
import com.tellefen.ssdww.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class RewardAds {
    private static String TAG = "mi_rewardAds";
    private static String rewardUnitId;
    /**
     * This is cleared at the start of each show, set by onAdVideoComplete and cleared by
     * onAdVideoSkipped.
     */
    private boolean isAdRewarded = false;
    /**
     * Set by the load listener. It is cleared when a load fails or when a shown ad closes or
     * errors. showAds only shows mAd while it is true.
     */
    private boolean isLoad = false;

    private MMRewardVideoAd mAd;

    private final MMAdRewardVideo mRewardVideoAd;

    private MMAdConfig adConfig;

    public RewardAds() {
        int adId;
        if (Main.isDebug) {
            adId = R.string.TEST_REWARD_AD_ID_H;
        } else {
            adId = R.string.REWARD_AD_ID_H;
        }
        rewardUnitId = Main.mMainActivity.getResources().getString(adId);

        mRewardVideoAd = new MMAdRewardVideo(Main.mMainActivity, rewardUnitId);
        mRewardVideoAd.onCreate();

        // Shared by every load: vertical orientation, 1080x1920 images, shown on the main
        // activity.
        adConfig = new MMAdConfig();
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;

        adConfig.setRewardVideoActivity(Main.mMainActivity);
        adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;

        loadAds();

    }

    private void loadAds() {
        mRewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                mAd = ad;
                isLoad = true;

                LogUtil.d(TAG, "onAdLoadSuccess: ");
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError e) {
                isLoad = false;

                LogUtil.d(TAG, "onAdLoadFailed: ");
            }
        });

    }

    public void showAds(AdsCallback callback) {
        AdsCallback.AdsCallbackObj adsRes = new AdsCallback.AdsCallbackObj();

        // Without a loaded ad, the caller gets "1" immediately and a new load starts for the next
        // call.
        if (!isLoad) {
            adsRes.setType("1");
            callback.showAdsResult(adsRes);
            loadAds();
            return;
        }

        isAdRewarded = false;
        mAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                Log.d(TAG, "onAdShown: ");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError e) {
                Log.d(TAG, "onAdError: ");
                // A show error reports "1", clears isLoad and loads a new ad for the next call.
                adsRes.setType("1");
                callback.showAdsResult(adsRes);
                isLoad = false;

                loadAds();
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                isAdRewarded = true;
                Log.d(TAG, "onAdVideoComplete: ");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                Log.d(TAG, "onAdClosed: ");

                // For example, if the video completes and is then closed, onAdVideoComplete has
                // set isAdRewarded and "2" becomes "3". A skip before closing clears the flag, and
                // the result stays "2".
                adsRes.setType("2");
                if (isAdRewarded) {
                    adsRes.setType("3");
                }
                callback.showAdsResult(adsRes);
                // After closing, the ad counts as used, so isLoad is cleared and a new load starts
                // before the next showAds.
                isLoad = false;

                loadAds();
            }

            // The reward event is only logged. The result type depends on onAdVideoComplete
            // instead.
            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                Log.d(TAG, "onAdReward: ");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                Log.d(TAG, "onAdVideoSkipped: ");
                isAdRewarded = false;
            }
        });
        mAd.showAd(Main.mMainActivity);
    }

}
