/*
 * Stand-in for the MiMo ad SDK's full-screen interstitial loader (see mimonew.MiMoNewSdk): a load
 * answers a moment later with a loaded ad.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial {

    private final String adId;

    public MMAdFullScreenInterstitial(Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adId.isEmpty()) {
                listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1, "no ad unit id"));
            } else {
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
            }
        }, MMAdConfig.LOAD_DELAY_MS);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
