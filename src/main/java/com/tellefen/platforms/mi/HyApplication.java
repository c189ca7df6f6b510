/*
 * Application subclass that initialises the HyDJ SDK at process start with the app id and key from
 * string resources, and notifies HyDJ on termination. MultiDex is installed while the base context
 * is attached, which happens before onCreate runs.
 */
package com.tellefen.platforms.mi;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.tellefen.ssdww.R;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class HyApplication extends Application {

    private static final String TAG = "mi_application";

    @Override
    public void onCreate() {
        super.onCreate();

        // An init failure is only logged. Nothing here retries or delays startup.
        HyDJ.init(this, this.getResources().getString(R.string.APP_ID), this.getResources().getString(R.string.APP_KEY), new InitCallback() {
            @Override
            public void onInitCompleted() {
                Log.i(TAG, " init completed.");
            }

            @Override
            public void onInitFail(String s) {
                Log.i(TAG, " init fail. " + s);
            }
        });
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        HyDJ.getInstance().onTerminate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here so that classes in secondary dex files can load by the
        // time onCreate runs.
        MultiDex.install(this);
    }
}
