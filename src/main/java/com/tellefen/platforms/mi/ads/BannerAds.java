/*
 * Wraps one MMAdBanner, which is loaded and shown into a FrameLayout pinned to the bottom of the
 * main activity's content. MainJSBridge calls showBanner and hiddenBanner through Main.handler.
 * The listener callbacks update the isLoading, isLoad and isShowing flags that gate the next call.
 * The container view is created on the first show and afterwards only switched between VISIBLE and
 * GONE.
 */
package com.tellefen.platforms.mi.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tellefen.platforms.common.utils.LogUtil;
import com.tellefen.platforms.mi.Main;
import com.tellefen.ssdww.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;

public class BannerAds {

    private String TAG = "mi_bannerAds";
    private static String bannerId;
    private boolean isLoading=false;
    private boolean isLoad=false;

    /**
     * Time of the last successful load. showBanner does nothing within 60000 ms of it; starting at
     * 0 lets the first call through.
     */
    private long lastLoadTime = 0;

    private boolean isShowing=false;

    private FrameLayout bannerView;

    private final MMAdBanner mBannerAd;

    public BannerAds() {
        int adId;
        if (Main.isDebug) {
            adId = R.string.TEST_BANNER_AD_ID;
        } else {
            adId = R.string.BANNER_AD_ID;
        }
        bannerId = Main.mMainActivity.getResources().getString(adId);
        mBannerAd = new MMAdBanner(Main.mMainActivity, bannerId);
        mBannerAd.onCreate();
    }

    public void showBanner() {
        // isLoading stays true after a successful load until onAdDismissed or onError clears it,
        // so repeated calls return here while a banner is up.
        if (isLoading) {
            return;
        }
        LogUtil.d(TAG, "showBanner: "+isLoading+lastLoadTime);
        // For example, a load at t=10000 ms blocks further loads until t=70000 ms.
        if (System.currentTimeMillis() - lastLoadTime < 60000) {
            return;
        }
        isLoading=true;
        isLoad=false;

        if (bannerView == null) {
            bannerView = createBannerView();
        } else {
            bannerView.setVisibility(View.VISIBLE);
        }

        // The previous banner content is removed so the new banner renders into an empty
        // container.
        bannerView.removeAllViews();

        MMAdConfig adConfig = new MMAdConfig();

        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        adConfig.setBannerContainer(bannerView);
        adConfig.setBannerContainer(bannerView);
        adConfig.setBannerActivity(Main.mMainActivity);

        // loadAndShow both fetches the banner and displays it in the configured container. The
        // outcome arrives only through the listener below.
        mBannerAd.loadAndShow(adConfig, new MMAdBanner.BannerAdInteractionListener() {
            @Override
            public void onAdLoad() {
                LogUtil.d(TAG, "onBannerAdLoadSuccess: ");
                isLoad=true;
                lastLoadTime=System.currentTimeMillis();
            }

            @Override
            public void onError(MMAdError error) {
                LogUtil.d(TAG, "onAdLoadFailed: "+error.toString());

                isLoad=false;
                isLoading=false;
            }

            @Override
            public void onAdShow() {
                LogUtil.d(TAG, "onAdShow: ");
                isShowing=true;
            }

            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "onAdClick: ");
            }

            @Override
            public void onAdDismissed() {
                LogUtil.d(TAG, "onAdDismiss: ");
                isLoading=false;
                // Dismissal hides the container and clears isLoading. A later showBanner can then
                // load again once the minute has passed.
                if (bannerView != null) {
                    bannerView.setVisibility(View.GONE);
                }
            }

        });

    }

    public void hiddenBanner() {
        LogUtil.d(TAG, "hiddenBanner: ");

        // Acts only after onAdShow has fired. Hiding only sets the container to GONE; the
        // MMAdBanner is not called.
        if (!isShowing) {
            return;
        }
        isShowing = false;
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a full-width, wrap-content FrameLayout with bottom gravity on top of the activity's
     * content and stores it in bannerView.
     */
    public FrameLayout createBannerView() {
        bannerView = new FrameLayout(Main.mMainActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        Main.mMainActivity.addContentView(bannerView, params);
        return bannerView;
    }

}
