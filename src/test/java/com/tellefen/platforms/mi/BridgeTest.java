/*
 * Robolectric tests for the bridge calls that touch the device: the ANDROID_ID, opening links and
 * the key-value store.
 */
package com.tellefen.platforms.mi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.tellefen.platforms.common.utils.AppSharedUtil;
import com.tellefen.ssdww.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * The %s takes the url; gameid and url_fail stay the same for both navigation tests.
     */
    private static final String NAVI = "{\"gameid\":5,\"url\":\"%s\",\"url_fail\":\"tellefen://mi.gamehost.example\"}";

    @Test
    public void getUuidSendsTheAndroidId() throws Exception {
        MainActivity activity = Game.start(null);
        // The id is set after start, so the bridge has to read it at call time.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Game.call("getUuid", "");
        assertEquals("Lq.miapp.getUuid('a1b2c3')", Game.lastRunJs());
    }

    @Test
    public void naviToAppOpensTheUrlWithTheGameid() throws Exception {
        MainActivity activity = Game.start(null);
        Game.call("naviToApp", String.format(NAVI, "market://details"));
        // The gameid is appended to the url as a query parameter.
        assertEquals("market://details?gameid=5", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void naviToAppFallsBackToUrlFailWhenTheUrlCannotBeOpened() throws Exception {
        MainActivity activity = Game.start(null);
        // With activity checks on, Robolectric throws for an intent that no activity resolves, so
        // opening the market url fails.
        shadowOf(activity.getApplication()).checkActivities(true);
        Game.call("naviToApp", String.format(NAVI, "market://details"));
        // The fallback opens url_fail exactly as given, without a gameid.
        assertEquals("tellefen://mi.gamehost.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void setItemStoresInSharedPreferences() throws Exception {
        MainActivity activity = Game.start(null);
        Game.call("setItem", "{\"key\":\"k\",\"value\":\"v\"}");
        assertEquals("v", AppSharedUtil.get(activity, "k", null));
    }
}
