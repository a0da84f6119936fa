/*
 * Checks where each network's banner or native view is put and when the loading screen hides. Each
 * case serves a changed configuration through launch, opens a screen, and runs the main looper
 * with waitFor until the view appears. Data holds static flags, so loops that try several networks
 * call resetState again before each launch.
 */
package com.quarotro.portgasdace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.quarotro.portgasdace.AdsController.Data;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;

import java.time.Duration;

public class AdViewsTest extends Harness {

    @Test
    public void admobUnityAndIronsourceBannersGoIntoMyBanner() throws Exception {
        // Parallel arrays: index i pairs a network with the view class its banner must be. For
        // example, "unity" at index 1 pairs with BannerView.
        Class<?>[] banners = {AdView.class, BannerView.class, IronSourceBannerLayout.class};
        String[] networks = {"admob", "unity", "ironsource"};
        for (int i = 0; i < networks.length; i++) {
            // Without this reset, flags such as Data.isBannerLoaded left by the previous network
            // would already be true.
            resetState();
            launch("banner", networks[i]);
            ViewGroup myBanner = open(FirstActivity.class).findViewById(R.id.myBanner);
            waitFor(() -> myBanner.getChildCount() > 0);
            // The network name is the failure message, so a failure says which of the three
            // networks broke.
            assertEquals(networks[i], banners[i], myBanner.getChildAt(0).getClass());
            assertTrue(Data.isBannerLoaded);
        }

        // asked for while Unity is still starting: one banner, however many placements get ready
        resetState();
        launch("banner", "unity");
        // Clearing unityInit after launch makes the screen ask for its banner before Unity counts
        // as started. Waiting for the flag to come back then lets every placement that gets ready
        // report.
        Data.unityInit = false;
        ViewGroup myBanner = open(SecondActivity.class).findViewById(R.id.myBanner);
        waitFor(() -> Data.unityInit);
        // Drains callbacks queued by the start-up, so a second banner added late would still be
        // counted.
        idle();
        assertEquals(1, myBanner.getChildCount());
    }

    @Test
    public void applovinBannerGoesToTheBottomOfTheContentView() throws Exception {
        launch("banner", "applovin");
        ViewGroup content = open(SecondActivity.class).findViewById(android.R.id.content);
        waitFor(() -> Data.isBannerLoaded);
        // The AppLovin banner is expected as the last child of the content view itself, not inside
        // myBanner.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(MaxAdView.class, banner.getClass());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void anEmptyUnitIdLoadsNoBanner() throws Exception {
        // Blanks the admob.banner unit id, so the banner request has no unit to load.
        launch("banner", "admob", "admob.banner", "");
        ViewGroup myBanner = open(OpenActivity.class).findViewById(R.id.myBanner);
        // A fixed second of looper time is used because nothing should appear, and waitFor would
        // spin for its full ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, myBanner.getChildCount());
    }

    @Test
    public void mopubNativeAdIsRenderedIntoNativeBannerView() throws Exception {
        launch("native", "mopub");
        // The native view is requested only after mopub reports ready, so the screen is opened
        // after that.
        waitFor(() -> Data.mopubInit);
        ViewGroup nativeView = open(MenuActivity.class).findViewById(R.id.native_banner_view);
        waitFor(() -> nativeView.getChildCount() > 0);
        // Finding the call-to-action id shows the native ad layout was inflated into the
        // container, not just any view.
        assertNotNull(nativeView.getChildAt(0).findViewById(R.id.native_ad_call_to_action));
        assertTrue(Data.isNativeLoaded);
    }

    @Test
    public void loadingScreenIsHiddenOnceAdsAreDoneOrAfterFiveSeconds() throws Exception {
        launch();
        View loaded = open(TextActivity.class).findViewById(R.id.loadingScreen);
        waitFor(() -> loaded.getVisibility() == View.GONE);
        assertEquals(View.GONE, loaded.getVisibility());

        // without a configuration nothing loads: the screen waits five seconds first
        resetState();
        // No launch runs after the reset, so the configuration is never loaded and no ad can
        // finish.
        View waiting = open(FirstActivity.class).findViewById(R.id.loadingScreen);
        // Four seconds is short of the five-second fallback, so the screen must still show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, waiting.getVisibility());
        waitFor(() -> waiting.getVisibility() == View.GONE);
        assertEquals(View.GONE, waiting.getVisibility());
    }
}
