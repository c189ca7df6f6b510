/*
 * Stand-in for the Xiaomi MiMo ad SDK, which is not rebuilt here: init only logs, and the ad
 * classes beside it answer with plain placeholder ads.
 */
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

public class MiMoNewSdk {

    private static final String TAG = "MiMoNewSdk";

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config) {
        Log.i(TAG, "init " + appId + " " + appName + " debug=" + config.isDebug() + " staging=" + config.isStaging());
    }

    public static void setDebugLog(boolean debug) {
    }

    public static void setStaging(boolean staging) {
    }
}
