/*
 * Checks the interstitial and rewarded paths of each network. Each test serves a configuration
 * naming the network, opens a screen and taps its button through screenOpenedBy, which runs the
 * looper until an activity starts. The static Data fields, such as count and the ad references,
 * are read afterwards to see what was loaded or used up. Loops call resetState for each network so
 * that one network's ads and flags don't carry into the next.
 */
package com.quarotro.portgasdace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.quarotro.portgasdace.AdsController.Data;
import com.quarotro.portgasdace.AdsController.QurekaHelper;

import org.junit.Test;

public class InterstitialTest extends Harness {
    /**
     * These networks have both an interstitial and a rewarded path; the first test adds "no" on
     * its own.
     */
    private static final String[] NETWORKS = {"admob", "applovin", "unity", "tapjoy", "ironsource"};

    private static View button(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void eachNetworksInterstitialIsShownThenTheNextScreenOpens() throws Exception {
        // "no" selects no network, and Start must still open SecondActivity.
        for (String network : new String[]{"admob", "applovin", "unity", "tapjoy", "ironsource", "no"}) {
            resetState();
            launch("interstitial", network);
            FirstActivity first = open(FirstActivity.class);
            assertEquals(network, SecondActivity.class.getName(), screenOpenedBy(button(first, R.id.start)::performClick));
            // Only the admob path is expected to leave count at 1 after its ad. Every other
            // network, and "no", leaves it at 0.
            assertEquals(network.equals("admob") ? 1 : 0, Data.count);
        }
    }

    @Test
    public void withNoInterstitialLoadedStartOpensTheNextScreenAtOnce() throws Exception {
        for (String network : NETWORKS) {
            resetState();
            // Both unit ids are blanked on every pass, but this matters only when admob or
            // applovin is the selected network.
            launch("interstitial", network, "admob.interstitial", "", "applovin.interstitial", "");
            View start = button(open(FirstActivity.class), R.id.start);
            if (network.equals("admob") || network.equals("applovin")) {
                // no unit id, so nothing was loaded
                assertEquals(SecondActivity.class.getName(), screenOpenedBy(start::performClick));
                assertEquals(0, Data.count);
            } else {
                // the first tap shows the loaded ad; the next finds none loaded yet
                start.performClick();
                // Drops whatever the first tap started, so the assertion below sees only the
                // second tap's intent.
                lastStarted();
                start.performClick();
                assertEquals(network, SecondActivity.class.getName(), lastStarted().getComponent().getClassName());
            }
        }
    }

    @Test
    public void aFailedIronsourceInterstitialLoadCountsAsDone() throws Exception {
        // An empty app key makes the ironsource interstitial load fail.
        launch("interstitial", "ironsource", "ironsource.app_key", "");
        open(FirstActivity.class);
        // The flag is expected to be true even though the load failed.
        assertTrue(Data.isInterLoaded);
    }

    @Test
    public void afterOneAdmobInterstitialTheNextStartOpensQurekaHelper() throws Exception {
        launch("interstitial", "admob");
        // The first tap shows and uses up the admob interstitial. That is why the next Start finds
        // no ad and count is back at 0.
        screenOpenedBy(button(open(FirstActivity.class), R.id.start)::performClick);
        SecondActivity second = open(SecondActivity.class);
        assertNull(Data.mInterstitialAd);
        assertEquals(QurekaHelper.class.getName(), screenOpenedBy(button(second, R.id.start)::performClick));
        assertEquals(0, Data.count);
    }

    @Test
    public void eachNetworksRewardedAdIsShownThenMenuActivityOpens() throws Exception {
        for (String network : NETWORKS) {
            resetState();
            launch("rewarded", network);
            OpenActivity open = open(OpenActivity.class);
            assertEquals(network, MenuActivity.class.getName(), screenOpenedBy(button(open, R.id.unlockBtn)::performClick));
        }
    }

    @Test
    public void applovinUnlockGoesOnWithNoRewardedUnitAndLoadsNoInterstitialBeforeTheSdkIsUp() throws Exception {
        // no rewarded unit id, so nothing was loaded
        launch("rewarded", "applovin", "applovin.rewarded", "");
        assertEquals(MenuActivity.class.getName(), screenOpenedBy(button(open(OpenActivity.class), R.id.unlockBtn)::performClick));

        resetState();
        launch("rewarded", "applovin");
        // Clearing applovinInit after launch makes OpenActivity see AppLovin as not started, so it
        // must not load an interstitial.
        Data.applovinInit = false;
        OpenActivity open = open(OpenActivity.class);
        assertNull(Data.interstitialAd);
        assertEquals(MenuActivity.class.getName(), screenOpenedBy(button(open, R.id.unlockBtn)::performClick));
    }

    @Test
    public void replaceSwapsInterstitialAndRewardedCalls() throws Exception {
        // With replace set to "inter", Start uses the rewarded network's ad. So admob's rewarded
        // ad is expected to be loaded, and no AppLovin interstitial.
        launch("replace", "inter", "interstitial", "applovin", "rewarded", "admob");
        FirstActivity first = open(FirstActivity.class);
        assertNotNull(Data.mRewardedAd);
        assertNull(Data.interstitialAd);
        assertEquals(SecondActivity.class.getName(), screenOpenedBy(button(first, R.id.start)::performClick));

        resetState();
        // This is the mirror case: with "reward", Unlock uses admob's interstitial instead of
        // AppLovin's rewarded ad, and count is expected to be 1 after the tap.
        launch("replace", "reward", "interstitial", "admob", "rewarded", "applovin");
        OpenActivity open = open(OpenActivity.class);
        assertNotNull(Data.mInterstitialAd);
        assertNull(Data.maxRewardedAd);
        assertEquals(MenuActivity.class.getName(), screenOpenedBy(button(open, R.id.unlockBtn)::performClick));
        assertEquals(1, Data.count);
    }
}
