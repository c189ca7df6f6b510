/*
 * Keeps one preloaded full-screen interstitial from MMAdFullScreenInterstitial. The first ad loads
 * in the constructor, and a fresh one loads after each use or failure. The loaded ad is held in a
 * MutableLiveData, and isLoad marks whether it can be shown. showAds reports through AdsCallback
 * with type "1" when nothing can be shown and "3" when the ad is closed; MainJSBridge forwards
 * these to the game script.
 */
package com.tellefen.platforms.mi.ads;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tellefen.platforms.common.ads.AdsCallback;
import com.tellefen.platforms.mi.Main;
import com.tellefen.ssdww.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InterstitialAds {
    private static String TAG = "mi_interAds";
    private static String unitId;
    private boolean isLoad = false;

    /**
     * Holds the latest ad delivered by the load listener. LiveData.setValue must run on the main
     * thread, so this relies on the load callback arriving there.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();

    private MMAdFullScreenInterstitial mInterstitialAd;

    private MMAdConfig adConfig;

    public InterstitialAds() {
        int adId;
        if (Main.isDebug) {
            adId = R.string.TEST_INTER_AD_ID_H;
        } else {
            adId = R.string.INTER_AD_ID_H;
        }
        unitId = Main.mMainActivity.getResources().getString(adId);
        mInterstitialAd = new MMAdFullScreenInterstitial(Main.mMainActivity, unitId);
        mInterstitialAd.onCreate();

        // Set up once for a vertical 1080x1920 ad and reused by every loadAds call.
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setInsertActivity(Main.mMainActivity);
        adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;

        loadAds();

    }

    private void loadAds() {

        mInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                mAd.setValue(ad);
                isLoad = true;
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError e) {
                isLoad = false;
            }
        });

    }

    public void showAds(AdsCallback callback) {
        AdsCallback.AdsCallbackObj adsRes = new AdsCallback.AdsCallbackObj();
        // Without a loaded ad, the caller gets "1" at once and a new load begins, so a later call
        // can succeed.
        if (!isLoad) {
            adsRes.setType("1");
            callback.showAdsResult(adsRes);
            loadAds();
            return;
        }

        // A new listener is attached for each show, capturing this call's callback and result
        // object.
        mAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onAdShown: ");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onAdVideoComplete: ");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onAdClosed: ");

                // Closing reports "3". isLoad is then cleared and a replacement is loaded, so the
                // used ad is not shown again.
                adsRes.setType("3");
                callback.showAdsResult(adsRes);
                isLoad = false;

                loadAds();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                Log.d(TAG, "onAdVideoSkipped: ");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorInfo) {
                Log.d(TAG, "onAdRenderFail: ");
                // A render failure reports "1", clears isLoad and loads a new ad for the next call.
                adsRes.setType("1");
                callback.showAdsResult(adsRes);
                isLoad = false;

                loadAds();
            }
        });
        // The result is reported only from the listener callbacks above, never directly from this
        // call.
        mAd.getValue().showAd(Main.mMainActivity);
    }

}
