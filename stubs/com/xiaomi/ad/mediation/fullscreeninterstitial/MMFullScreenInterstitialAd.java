/*
 * Stand-in for a loaded MiMo full-screen interstitial (see mimonew.MiMoNewSdk): a show plays
 * through on the main looper, shown, video complete, closed.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MMFullScreenInterstitialAd {

    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        FullScreenInterstitialAdInteractionListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onAdShown(this);
            l.onAdVideoComplete(this);
            l.onAdClosed(this);
        });
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorInfo);
    }
}
