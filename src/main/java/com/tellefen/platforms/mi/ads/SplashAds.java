/*
 * Shows a full-screen splash ad from the Mimo SDK inside a hidden container added on top of the
 * main activity's content. The constructor resolves the ad id, builds the container and creates
 * the SDK ad object. showAds posts the load-and-show call to the shared handler, and the listener
 * logs each ad event and hides the container when loading or rendering fails.
 */
package com.tellefen.platforms.mi.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.SplashAd;
import com.tellefen.platforms.common.utils.LogUtil;
import com.tellefen.platforms.mi.Main;
import com.tellefen.ssdww.R;

public class SplashAds {
    private String TAG = "mi_splashAds";

    private FrameLayout adView;

    private final SplashAd mAd;
    /**
     * Static, so each new instance overwrites the id seen by every instance.
     */
    private static String ad_id =null;

    public SplashAds() {
        //SplashAd_ID
        int id = Main.isDebug ? R.string.TEST_SPLASH_AD_ID : R.string.SPLASH_AD_ID;
        ad_id = Main.mMainActivity.getResources().getString(id);
        this.adView = this.createAdView();
        this.mAd = new SplashAd(Main.mMainActivity);
    }


    public void showAds() {
        Main.handler.post(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(View.VISIBLE);
                // The listener field is already set here, because field initializers run before
                // the constructor body.
                mAd.loadAndShow(adView, ad_id, mSplashAdListener);
            }
        });
    }

    /**
     * Runs on the caller's thread rather than going through the handler.
     */
    public void dismissAds() {
        adView.setVisibility(View.GONE);
        mAd.destroy();
    }

    private FrameLayout createAdView() {
        adView = new FrameLayout(Main.mMainActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Starts GONE so the container covers nothing until showAds makes it visible.
        adView.setVisibility(View.GONE);
        Main.mMainActivity.addContentView(adView, params);
        return adView;
    }

    private SplashAd.SplashAdListener mSplashAdListener = new SplashAd.SplashAdListener() {
        @Override
        public void onAdShow() {
            LogUtil.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClick() {
            LogUtil.d(TAG, "onAdClick");
        }

        @Override
        public void onAdDismissed() {
            LogUtil.d(TAG, "onAdDismissed");
        }

        @Override
        public void onAdLoadFailed(int errorCode, String errorMessage) {
            LogUtil.e(TAG, "onAdLoadFailed errorCode=" + errorCode + ",errorMessage=" + errorMessage);
            adView.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded() {
            LogUtil.d(TAG, "onAdLoaded: ");

        }

        @Override
        public void onAdRenderFailed() {
            LogUtil.d(TAG, "onAdRenderFailed: ");
            // Hides the container so a failed render does not leave a blank overlay.
            adView.setVisibility(View.GONE);
        }
    };

}
