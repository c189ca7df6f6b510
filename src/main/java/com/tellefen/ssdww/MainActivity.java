/*
 * Launcher activity whose onCreate must keep its order: Main.init, then the engine is configured,
 * initialised and set as content, and only then the splash is shown so that it sits above the
 * game. Resume and permission results are passed on to Main.
 */
package com.tellefen.ssdww;

import android.app.Activity;
import android.os.Bundle;

import com.tellefen.platforms.mi.Main;
import com.tellefen.platforms.mi.ads.SplashAds;

import layaair.game.Market.GameEngine;

/**
 * The launcher: starts Main, shows the game with Main's options, and lays the splash ad over it.
 */
public class MainActivity extends Activity {

    private SplashAds splashAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Main.init(this);

        GameEngine engine = new GameEngine(this);
        engine.game_plugin_set_option("localize", Main.game_option_localize);
        engine.game_plugin_set_option("gameUrl", Main.game_option_gameUrl);
        engine.game_plugin_init(3);
        // The content is set before the splash, which adds its container over it.
        setContentView(engine.game_plugin_get_view());

        splashAds = new SplashAds();
        splashAds.showAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Main.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Main.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // The splash is dismissed before super.onDestroy, and the splash test expects its view to
        // be GONE once the activity is destroyed. splashAds is assigned in onCreate, so it is set
        // here whenever onCreate finished.
        splashAds.dismissAds();
        super.onDestroy();
    }
}
