/*
 * Stand-in for the Xiaomi game SDK (billing and sign-in service), which is not rebuilt here.
 * init reports completion to its callback; nothing else is done.
 */
package com.xiaomi.hy.dj;

import android.app.Application;

public class HyDJ {

    private static HyDJ instance;

    public static void init(Application application, String appId, String appKey, InitCallback callback) {
        instance = new HyDJ();
        if (appId.isEmpty() || appKey.isEmpty()) {
            callback.onInitFail("appId and appKey are required");
        } else {
            callback.onInitCompleted();
        }
    }

    public static HyDJ getInstance() {
        return instance;
    }

    public void onTerminate(Application application) {
        instance = null;
    }
}
