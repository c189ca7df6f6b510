/*
 * Robolectric tests of how the app and the activity start: the application class and its init log,
 * what MainActivity's onCreate sets up, and how the host and gameid of a launch link show up in
 * getLaunchData.
 */
package com.tellefen.platforms.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.tellefen.ssdww.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartInitialisesTheGameSdk() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof HyApplication);
        // The leading space is part of the expected message.
        assertEquals(" init completed.", ShadowLog.getLogsForTag("mi_application").get(0).msg);
    }

    @Test
    public void activityStartMakesAdsRequestsPermissionsAndLoadsTheGame() {
        MainActivity activity = Game.start(null);
        assertNotNull(Main.bannerAds);
        assertNotNull(Main.rewardAds);
        assertNotNull(Main.interstitialAds);
        // Order matters here: both permissions come from one request, in this order.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // The activity forwards the result to Main, whose first log under the tag test names the
        // request code.
        activity.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertEquals("===debuglog==permission=requestCode: 0", ShadowLog.getLogsForTag("test").get(0).msg);
        // The stub engine logs the game url and the localize option when it is initialised.
        assertEquals("load " + Main.game_option_gameUrl + " localize=false",
                ShadowLog.getLogsForTag("GameEngine").get(0).msg);
    }

    @Test
    public void launchLinkIsReportedByGetLaunchData() throws Exception {
        // With a host other than the one in the later links, the gameid stays 0 although the link
        // carries 9.
        Game.start("tellefen://other.example?gameid=9");
        Game.call("getLaunchData", "");
        assertTrue(Game.lastRunJs(), Game.lastRunJs().contains("\"sType\":1,\"sGameid\":0"));

        Game.start("tellefen://mi.gamehost.example?gameid=7");
        Game.call("getLaunchData", "");
        assertTrue(Game.lastRunJs(), Game.lastRunJs().contains("\"sType\":1,\"sGameid\":7"));

        // sGameid is static and still holds 7 from the previous start; the reset lets the next
        // check show that a non-numeric gameid sets nothing.
        Main.sGameid = 0;
        Game.start("tellefen://mi.gamehost.example?gameid=abc");
        Game.call("getLaunchData", "");
        assertTrue(Game.lastRunJs(), Game.lastRunJs().contains("\"sType\":1,\"sGameid\":0"));
    }
}
