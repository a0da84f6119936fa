package com.quarotro.portgasdace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quarotro.portgasdace.AdsController.Data;

import org.junit.Test;

import java.time.Duration;

public class StartUpTest extends Harness {

    @Test
    public void launcherLoadsTheConfigurationThenOpensSuperActivity() throws Exception {
        launch("interstitial", "unity");
        assertTrue(Data.isJsonLoaded);
        assertEquals("unity", Data.interAdvert);
        assertEquals("Interstitial_Android", Data.interId);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(SuperActivity.class.getName(), lastStarted());
    }
}
