/*
 * Robolectric tests that make the ad bridge calls as the game script would and read the results
 * from the scripts logged back to the game. The stub loads answer after a delay, so a call made
 * before Game.settle finds no ad. Some tests swap the private loaded ad of Main's reward or
 * interstitial holder for a fake that fails or closes early.
 */
package com.tellefen.platforms.mi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.tellefen.ssdww.MainActivity;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BiConsumer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * These payload type codes match those of AdsCallbackObj's type field.
     */
    private static final String NOT_READY = "{\"type\":\"1\"}";
    private static final String CLOSED = "{\"type\":\"2\"}";
    private static final String COMPLETED = "{\"type\":\"3\"}";

    @Test
    public void rewardVideoPlaysOnceLoadedAndLoadsAgainAfterClose() throws Exception {
        Game.start(null);
        // The load is still waiting behind its delay, so no ad is ready.
        Game.call("showRewardAds", "{}");
        assertEquals("Lq.miapp.showRewardAdResult(" + NOT_READY + ")", Game.lastRunJs());

        Game.settle();
        Game.call("showRewardAds", "{}");
        // The stub show posts shown, complete, reward and closed, and Game.call idles the looper,
        // so the result is logged before this check.
        assertEquals("Lq.miapp.showRewardAdResult(" + COMPLETED + ")", Game.lastRunJs());

        // Settling again runs any reload queued after the close, before the third show.
        Game.settle();
        Game.call("showRewardAds", "{}");
        assertEquals("Lq.miapp.showRewardAdResult(" + COMPLETED + ")", Game.lastRunJs());
        // There is one result per call, and the count relies on Robolectric starting each test
        // with an empty log.
        assertEquals(3, Game.runJs().size());
    }

    @Test
    public void rewardVideoClosedBeforeTheEndAfterAWatchedOneIsNotRewarded() throws Exception {
        Game.start(null);
        Game.settle();
        Game.call("showRewardAds", "{}");
        assertEquals("Lq.miapp.showRewardAdResult(" + COMPLETED + ")", Game.lastRunJs());

        Game.settle();
        // The fake reports shown and then closed, with no completion or reward, so the result is
        // CLOSED rather than COMPLETED.
        mAd(Main.rewardAds).set(Main.rewardAds, rewardAd((ad, listener) -> {
            listener.onAdShown(ad);
            listener.onAdClosed(ad);
        }));
        Game.call("showRewardAds", "{}");
        assertEquals("Lq.miapp.showRewardAdResult(" + CLOSED + ")", Game.lastRunJs());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adsThatFailWhileShowingAreReplaced() throws Exception {
        Game.start(null);
        Game.settle();
        // The reward holder keeps its ad in a plain field and the interstitial holder keeps it in
        // a MutableLiveData, so one is set by reflection and the other through setValue.
        mAd(Main.rewardAds).set(Main.rewardAds,
                rewardAd((ad, listener) -> listener.onAdError(ad, new MMAdError(-1, "video broken"))));
        ((MutableLiveData<MMFullScreenInterstitialAd>) mAd(Main.interstitialAds).get(Main.interstitialAds))
                .setValue(new MMFullScreenInterstitialAd() {
                    private FullScreenInterstitialAdInteractionListener listener;

                    @Override
                    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
                        this.listener = listener;
                    }

                    @Override
                    public void showAd(Activity activity) {
                        listener.onAdRenderFail(this, -1, "render failed");
                    }
                });
        Game.call("showRewardAds", "{}");
        Game.call("showScreenAds", "{}");
        // A failure while showing is reported with the same code as no ad being ready.
        assertEquals("Lq.miapp.showRewardAdResult(" + NOT_READY + ")", Game.runJs().get(0));
        assertEquals("Lq.miapp.showScreenAdResult(" + NOT_READY + ")", Game.runJs().get(1));

        // Settling runs any loads queued after the failures, and the next two shows complete.
        Game.settle();
        Game.call("showRewardAds", "{}");
        Game.call("showScreenAds", "{}");
        // Indices 2 and 3 follow the two failure results, because the log keeps every script of
        // the test.
        assertEquals("Lq.miapp.showRewardAdResult(" + COMPLETED + ")", Game.runJs().get(2));
        assertEquals("Lq.miapp.showScreenAdResult(" + COMPLETED + ")", Game.runJs().get(3));
    }

    /** A loaded reward video whose show sends the events that show sends. */
    private static MMRewardVideoAd rewardAd(
            BiConsumer<MMRewardVideoAd, MMRewardVideoAd.RewardVideoAdInteractionListener> show) {
        // The listener is whichever one the code under test sets before showAd; the lambda gets
        // the ad and that listener, and unlike the stub it may call them synchronously.
        return new MMRewardVideoAd() {
            private RewardVideoAdInteractionListener listener;

            @Override
            public void setInteractionListener(RewardVideoAdInteractionListener listener) {
                this.listener = listener;
            }

            @Override
            public void showAd(Activity activity) {
                show.accept(this, listener);
            }
        };
    }

    /** The loaded ad that the next show plays. */
    private static Field mAd(Object ads) throws Exception {
        // getDeclaredField searches only the runtime class itself, so mAd must be declared there
        // and not on a superclass; setAccessible lets the test write the private field.
        Field field = ads.getClass().getDeclaredField("mAd");
        field.setAccessible(true);
        return field;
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
        // The banner load is delayed, so settle runs it before the view is inspected.
        Game.settle();
        // The content children are the game view at 0, the splash container at 1 and the banner
        // container at 2, in the order they were added.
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
        // The splash load is delayed too; settle puts the stub's placeholder into the container.
        Game.settle();
        ViewGroup splash = (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1, splash.getChildCount());

        // destroy runs onDestroy, and its dismissAds hides the container.
        controller.destroy();
        assertEquals(View.GONE, splash.getVisibility());
    }
}
