/*
 * Robolectric tests of the app's ads. One test checks that each ad screen puts one adaptive banner
 * in its container and logs that the SDK started. Other tests check that the lyrics screen shows
 * its interstitial when paused, and that a failed interstitial load is logged and leaves no ad.
 * Two more tests exercise classes from the ad library's internal package.
 */
package com.bradenia.vishnusahasranamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.Il;
import com.google.android.gms.internal.ads.Ll;
import com.google.android.gms.internal.ads.U_2;
import com.google.android.gms.internal.ads.l1;
import com.google.android.gms.internal.ads.l6;
import com.google.android.gms.internal.ads.lj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import U0.z0_2;
import app.listeners.AdLoadCallback;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void everyAdScreenLoadsABannerAndStartsTheSdkOnItsOwnThread() throws InterruptedException {
        // Registers the audio clip with the player shadow before any screen is built, because
        // PlayFullSongActivity is in the list.
        PlayFullSongTest.registerMedia(R.raw.sdkabh);
        List<Class<? extends Activity>> screens = List.of(MainActivity.class, BenefitsActivity.class, FullLyricsActivity.class, PlayFullSongActivity.class, ReciteActivity.class);
        // containers runs parallel to screens: index i holds the id of the view in which screen i
        // places its banner.
        int[] containers = {R.id.mainBannerView, R.id.benefitsBannerView, R.id.lyricsBannerView, R.id.adView, R.id.reciteAdView};
        for (int i = 0; i < containers.length; i++) {
            Activity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
            ViewGroup container = screen.findViewById(containers[i]);
            assertEquals(1, container.getChildCount());
            AdView banner = (AdView) container.getChildAt(0);
            DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
            // The expected banner width is the window width in dp, truncated. For example, 1080 px
            // at density 2.625 is 411.43, which gives 411.
            int widthDp = (int) (screen.getWindowManager().getCurrentWindowMetrics().getBounds().width() / metrics.density);
            assertEquals(widthDp, banner.getAdSize().getWidth());
            // The minimum height is 50 dp in pixels, truncated. For example, density 2.625 gives
            // 131.25, which gives 131.
            assertEquals((int) (50 * metrics.density), banner.getMinimumHeight());

            String started = "initialized for " + screens.get(i).getSimpleName();
            // The SDK starts on another thread, so the log is polled every 100 ms for up to 50
            // tries, about five seconds, before the assertion below fails.
            for (int wait = 0; wait < 50 && ShadowLog.getLogsForTag("MobileAds").stream().noneMatch(item -> item.msg.equals(started)); wait++) {
                Thread.sleep(100);
            }
            assertTrue(started, ShadowLog.getLogsForTag("MobileAds").stream().anyMatch(item -> item.msg.equals(started)));
        }
    }

    @Test
    public void fullLyricsShowsItsInterstitialWhenLeft() {
        ActivityController<FullLyricsActivity> controller = Robolectric.buildActivity(FullLyricsActivity.class).setup();
        // Running the queued main-thread work lets the interstitial load complete, so
        // interstitialAd is set before its callback is replaced.
        ShadowLooper.idleMainLooper();
        boolean[] shown = {false};
        controller.get().interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        // Pausing the screen is what shows the interstitial; the replacement callback records that
        // it appeared.
        controller.pause();
        assertTrue(shown[0]);
    }

    @Test
    public void aFailedInterstitialLoadIsLoggedAndLeavesNoAd() {
        FullLyricsActivity lyrics = Robolectric.buildActivity(FullLyricsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The test expects a load with an empty ad unit id to fail and to go through the app's
        // AdLoadCallback.
        InterstitialAd.load(lyrics, "", new AdRequest.Builder().build(), new AdLoadCallback(lyrics, 0));
        ShadowLooper.idleMainLooper();
        assertNull(lyrics.interstitialAd);
        assertTrue(ShadowLog.getLogsForTag("FadeMove").stream().anyMatch(item -> item.msg.startsWith("LoadAdError")));
    }

    @Test
    public void rewardedLoadEventsReachTheListenerWithTheirCodes() {
        List<l6> events = new ArrayList<>();
        Il callback = new Il(new Ll("unit-1", new lj() {
            @Override
            public void j0(l6 event) {
                events.add(event);
            }
        }));
        // The assertions expect one event per call, in call order: a loaded event carrying the
        // unit name and no code, then two failures whose codes come from the arguments of E and of
        // z0_2.
        callback.g();
        callback.E(3);
        callback.q(new z0_2(2));
        assertEquals("onRewardedAdLoaded", events.get(0).g);
        assertEquals("unit-1", events.get(0).e);
        assertNull(events.get(0).h_2);
        assertEquals("onRewardedAdFailedToLoad", events.get(1).g);
        assertEquals(Integer.valueOf(3), events.get(1).h_2);
        assertEquals(Integer.valueOf(2), events.get(2).h_2);
    }

    @Test
    public void mp3DurationComesFromTheFrameCount() {
        U_2 header = new U_2();
        header.c = 44100;
        header.f = 1152;
        // 10 frames of 1152 samples at 44.1 kHz: 11519 samples after the first.
        assertEquals(11519L * 1000000L / 44100L, new l1(header, 10, 0, null, 0, 0).a());
        // A frame count of zero and a negative one both give this same fixed value rather than a
        // duration worked out from samples.
        assertEquals(-9223372036854775807L, new l1(header, 0, 0, null, 0, 0).a());
        assertEquals(-9223372036854775807L, new l1(header, -1, 0, null, 0, 0).a());
    }
}
