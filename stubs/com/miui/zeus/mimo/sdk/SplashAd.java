/*
 * Stand-in for the MiMo ad SDK's splash ad (see com.xiaomi.ad.mediation.mimonew.MiMoNewSdk): a
 * load answers a moment later with a plain placeholder view that fills the container, until
 * destroy.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

public class SplashAd {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView adView;

    public SplashAd(Context context) {
        this.context = context;
    }

    public void loadAndShow(ViewGroup container, String adId, SplashAdListener listener) {
        handler.postDelayed(() -> {
            if (adId.isEmpty()) {
                listener.onAdLoadFailed(-1, "no ad unit id");
                return;
            }
            adView = new TextView(context);
            adView.setText("Splash Ad");
            adView.setGravity(Gravity.CENTER);
            adView.setTextColor(Color.WHITE);
            adView.setBackgroundColor(0xFF2E7D32);
            container.addView(adView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdLoaded();
            listener.onAdShow();
        }, MMAdConfig.LOAD_DELAY_MS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdDismissed();

        void onAdLoadFailed(int errorCode, String errorMessage);

        void onAdLoaded();

        void onAdRenderFailed();
    }
}
