package com.tellefen.platforms.mi;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tellefen.ssdww.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static final String NOT_READY = "{\"type\":\"1\"}";
    private static final String COMPLETED = "{\"type\":\"3\"}";

    @Test
    public void rewardVideoPlaysOnceLoadedAndLoadsAgainAfterClose() throws Exception {
        Game.start(null);
        Game.call("showRewardAds", "{}");
        assertEquals("Lq.miapp.showRewardAdResult(" + NOT_READY + ")", Game.lastRunJs());

        Game.settle();
        Game.call("showRewardAds", "{}");
        assertEquals("Lq.miapp.showRewardAdResult(" + COMPLETED + ")", Game.lastRunJs());

        Game.settle();
        Game.call("showRewardAds", "{}");
        assertEquals("Lq.miapp.showRewardAdResult(" + COMPLETED + ")", Game.lastRunJs());
        assertEquals(3, Game.runJs().size());
    }

    @Test
    public void interstitialPlaysOnceLoaded() throws Exception {
        Game.start(null);
        Game.call("showScreenAds", "{}");
        assertEquals("Lq.miapp.showScreenAdResult(" + NOT_READY + ")", Game.lastRunJs());

        Game.settle();
        Game.call("showScreenAds", "{}");
        assertEquals("Lq.miapp.showScreenAdResult(" + COMPLETED + ")", Game.lastRunJs());
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() throws Exception {
        Game.start(null);
        Game.call("showBanner", "{}");
        Game.settle();
        ViewGroup banner = (ViewGroup) ((ViewGroup) Main.mMainActivity.findViewById(android.R.id.content)).getChildAt(2);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        Game.call("hiddenBanner", "{}");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void splashShowsOverTheGameUntilTheActivityEnds() {
        ActivityController<MainActivity> controller = Game.launch(null);
        Game.settle();
        ViewGroup splash = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1, splash.getChildCount());

        controller.destroy();
        assertEquals(View.GONE, splash.getVisibility());
    }
}
