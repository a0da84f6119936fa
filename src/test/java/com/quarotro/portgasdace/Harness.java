package com.quarotro.portgasdace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.quarotro.portgasdace.AdsController.Data;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import adconfig.ConfigServer;

/**
 * Runs the app under Robolectric against the ad-configuration stand-in from stubs/, on the port
 * that R.string.url names, serving a copy of its configuration that each test may change.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {
    static final Path CONFIG = Paths.get("target/adconfig-test.json");
    private static final Map<Field, Object> DATA_DEFAULTS = new HashMap<>();

    static {
        try {
            ConfigServer.start(8181, CONFIG);
        } catch (IOException alreadyServedByAnotherSandbox) {
            // another Robolectric sandbox's server serves the same file
        }
        for (Field field : Data.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                try {
                    DATA_DEFAULTS.put(field, field.get(null));
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    @Before
    public void resetState() throws Exception {
        // lets answers to earlier tries of the configuration arrive before the state is reset
        Thread.sleep(300);
        idle();
        for (Map.Entry<Field, Object> entry : DATA_DEFAULTS.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        SuperActivity.nextScreen = "";
        SuperActivity.type = "grid";
        MenuActivity.position = 1;
        serve();
    }

    /**
     * Serves the stand-in configuration changed by name/value pairs: "banner" names a key of
     * "selected", "admob.banner" one of another object.
     */
    static void serve(String... changes) throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adconfig/config.json"))));
        for (int i = 0; i < changes.length; i += 2) {
            String[] key = (changes[i].contains(".") ? changes[i] : "selected." + changes[i]).split("\\.");
            config.getJSONObject(key[0]).put(key[1], changes[i + 1]);
        }
        Files.write(CONFIG, config.toString().getBytes());
    }

    /** Starts the launcher, as the app starts, and waits until the configuration is loaded. */
    static void launch(String... changes) throws Exception {
        serve(changes);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> Data.isJsonLoaded);
        idle();
    }

    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, 100 ms of its clock a step, until the condition holds or 10 s pass. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The intent started last since the previous call, or null; drops those started before it. */
    static Intent lastStarted() {
        Intent intent = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intent = next;
        }
        return intent;
    }

    /** Does the action, then runs the main looper until it starts something; returns that intent. */
    static Intent startedBy(Runnable action) throws InterruptedException {
        lastStarted();
        action.run();
        Intent[] started = {null};
        waitFor(() -> (started[0] = lastStarted()) != null);
        return started[0];
    }

    /** The screen that the action opens, by class name, or null. */
    static String screenOpenedBy(Runnable action) throws InterruptedException {
        Intent intent = startedBy(action);
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    static void assertOpensCustomAdsTab(View view) throws InterruptedException {
        Intent tab = startedBy(view::performClick);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(view.getContext().getString(R.string.customAds), tab.getDataString());
    }
}
