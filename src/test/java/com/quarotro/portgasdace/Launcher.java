/*
 * Runs the app's start-up once and prints each step for a person to read. It starts the
 * configuration server on its defaults and builds SplashActivity. It then polls up to 15 s for the
 * configuration and moves the looper five seconds so the splash screen hands off. Finally it
 * builds the next screen from the intent it started.
 */
package com.quarotro.portgasdace;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.portgasdace.AdsController.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import adconfig.ConfigServer;

/**
 * Starts the app in its host, Robolectric, with the ad-configuration stand-in from stubs/:
 * mvn -B -q test -Dtest=Launcher (the README's start command). Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        // With no arguments the server uses port 8181 and the checked-in configuration file.
        ConfigServer.main(new String[0]);
        Robolectric.buildActivity(SplashActivity.class).setup();
        System.out.println("SplashActivity shown; fetching " + Data.url);
        // The limit is 15 s of real time; each 50 ms sleep lets the HTTP answer arrive before the
        // looper runs its callback.
        for (long end = System.currentTimeMillis() + 15000; !Data.isJsonLoaded && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(Data.isJsonLoaded ? "ad configuration loaded, selected: " + Data.advert : "no ad configuration: going on without ads");
        // Five seconds of looper time lets the splash screen's delayed hand-off fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("SplashActivity opened " + next.getComponent().getShortClassName());
        // Building from the started intent gives SuperActivity whatever extras the splash screen
        // put in it.
        SuperActivity screen = Robolectric.buildActivity(SuperActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = screen.findViewById(R.id.idCourseRV);
        System.out.println("SuperActivity shows " + grid.getAdapter().getItemCount() + " tiles in its first grid, title \""
                + screen.getString(R.string.qureka) + "\", and the Next button");
    }
}
