/*
 * Stand-in for the MiMo ad SDK's reward video loader (see mimonew.MiMoNewSdk): a load answers a
 * moment later with a loaded ad.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo {

    private final String adId;

    public MMAdRewardVideo(Context context, String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adId.isEmpty()) {
                listener.onRewardVideoAdLoadError(new MMAdError(-1, "no ad unit id"));
            } else {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
            }
        }, MMAdConfig.LOAD_DELAY_MS);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
