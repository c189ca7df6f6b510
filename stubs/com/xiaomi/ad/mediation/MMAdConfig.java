/* Stand-in for the MiMo ad SDK's request settings (see mimonew.MiMoNewSdk). */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {

    public enum Orientation {
        ORIENTATION_VERTICAL
    }

    /** The stand-in's loads answer this long after the request, as over a network. */
    public static final long LOAD_DELAY_MS = 500;

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public Orientation videoOrientation;

    private ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    // The stand-in's ads open no screen of their own, so they need no activity.
    public void setBannerActivity(Activity activity) {
    }

    public void setInsertActivity(Activity activity) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }
}
