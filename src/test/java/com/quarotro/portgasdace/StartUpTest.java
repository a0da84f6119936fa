/*
 * Covers app start-up. This includes the SDK set-up logged when the Application is created, the
 * Data fields that SplashActivity fills from the served configuration, and the five-second
 * hand-off to SuperActivity. It also covers what happens when the configuration can't be fetched
 * or lacks a key. Logs are read through ShadowLog, which records android.util.Log calls.
 */
package com.quarotro.portgasdace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.quarotro.portgasdace.AdsController.Data;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.time.Duration;

public class StartUpTest extends Harness {

    @Test
    public void appInitialisesAudienceNetworkAndAppsFlyer() {
        // Robolectric creates the Application for each test, so these logs exist without a launch.
        assertTrue(logged("AudienceNetworkAds", "initialized for com.quarotro.portgasdace"));
        assertTrue(logged("AppsFlyer", "init with key " + RuntimeEnvironment.getApplication().getString(R.string.appsflyer)));
        assertTrue(logged("AppsFlyer", "started"));
        assertTrue(logged("AppsFlyer", "debug log on"));
    }

    private static boolean logged(String tag, String message) {
        // A log counts only if the tag and the whole message match exactly.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void launcherFillsDataFromTheConfigurationAndInitialisesTheSelectedSdks() throws Exception {
        // Each slot names a different network, so each init flag shows a separate SDK being
        // started.
        launch("banner", "unity", "native", "mopub", "interstitial", "applovin", "rewarded", "admob");
        waitFor(() -> Data.unityInit && Data.applovinInit && Data.mopubInit);
        // The url is expected to be R.string.url followed by an id query.
        assertTrue(Data.url.startsWith(RuntimeEnvironment.getApplication().getString(R.string.url) + "?id="));
        assertEquals("no", Data.replaceReward);
        assertEquals("Banner_Android", Data.bannerId);
        assertEquals("mopub-native-unit", Data.nativeId);
        assertEquals("max-interstitial-unit", Data.interId);
        assertEquals("admob-rewarded-unit", Data.rewardId);
        assertEquals("1000001", Data.unityGameID);
        assertEquals("ironsource-app-key", Data.iSourceKey);
        assertTrue(Data.unityInit && Data.applovinInit && Data.mopubInit);
        assertTrue(logged("admob", "ReNamed Found: ca-app-pub-0000000000000001~0000000001"));
        // The ironsource key is read, yet that SDK is not started because no slot selects it.
        assertFalse(Data.ironsourceInit);
    }

    @Test
    public void launcherOpensSuperActivityAfterFiveSeconds() throws Exception {
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // This also drains the first hand-off, so the count below sees only the second splash
        // screen.
        assertEquals(SuperActivity.class.getName(), lastStarted().getComponent().getClassName());

        // left and come back to before then: still one SuperActivity
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pausing and resuming one second in must not queue a second hand-off; ten more seconds
        // later only one start is found.
        splash.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        int started = 0;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            started++;
        }
        assertEquals(1, started);
    }

    @Test
    public void withTheServerDownItGivesUpAfterFourTriesAndGoesOnWithoutAds() throws Exception {
        // With the served file gone, the server answers 404 to every try.
        Files.delete(CONFIG);
        long start = SystemClock.uptimeMillis();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Robolectric's clock moves only when a try sleeps its 3 s, so the tries run at once here
        Thread.sleep(1000);
        // Four tries of 3 s make 12000 ms. Integer division gives 4 for anything from 12 to just
        // under 15 seconds.
        assertEquals(4, (SystemClock.uptimeMillis() - start) / 3000);
        idle();
        assertFalse(Data.isJsonLoaded);
        SuperActivity screen = open(SuperActivity.class);
        // Without a configuration, Next must still open FirstActivity.
        assertEquals(FirstActivity.class.getName(), screenOpenedBy(screen.findViewById(R.id.next)::performClick));
    }

    @Test
    public void aConfigurationMissingAKeyLeavesDataUnloaded() throws Exception {
        // CONFIG was already written by resetState's serve before this test.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(CONFIG)));
        config.remove("inmobi");
        Files.write(CONFIG, config.toString().getBytes());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A non-null advert shows the answer arrived and reading it began.
        waitFor(() -> Data.advert != null);
        Thread.sleep(500);
        idle();
        // The expected result: iSourceKey is filled, yet isJsonLoaded stays false and bannerAdvert
        // keeps its empty default.
        assertEquals("ironsource-app-key", Data.iSourceKey);
        assertFalse(Data.isJsonLoaded);
        assertEquals("", Data.bannerAdvert);
    }
}
