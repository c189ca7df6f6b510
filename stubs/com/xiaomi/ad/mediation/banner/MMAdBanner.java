/*
 * Stand-in for the MiMo ad SDK's banner (see mimonew.MiMoNewSdk): a load answers a moment later
 * with a plain placeholder view put into the container of the request.
 */
package com.xiaomi.ad.mediation.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdBanner {

    private final String adId;

    public MMAdBanner(Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void loadAndShow(MMAdConfig config, BannerAdInteractionListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adId.isEmpty()) {
                listener.onError(new MMAdError(-1, "no ad unit id"));
                return;
            }
            ViewGroup container = config.getBannerContainer();
            TextView ad = new TextView(container.getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(0xFF1565C0);
            container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, config.viewHeight));
            listener.onAdLoad();
            listener.onAdShow();
        }, MMAdConfig.LOAD_DELAY_MS);
    }

    public interface BannerAdInteractionListener {
        void onAdLoad();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
