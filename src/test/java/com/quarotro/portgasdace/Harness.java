package com.quarotro.portgasdace;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
        for (Map.Entry<Field, Object> entry : DATA_DEFAULTS.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        SuperActivity.nextScreen = "";
        SuperActivity.type = "grid";
        MenuActivity.position = 1;
        serve();
    }

    /** Serves the stand-in configuration with "selected" changed by name/value pairs. */
    static JSONObject serve(String... selected) throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adconfig/config.json"))));
        for (int i = 0; i < selected.length; i += 2) {
            config.getJSONObject("selected").put(selected[i], selected[i + 1]);
        }
        Files.write(CONFIG, config.toString().getBytes());
        return config;
    }

    /** Starts the launcher, as the app starts, and waits until the configuration is loaded. */
    static SplashActivity launch(String... selected) throws Exception {
        serve(selected);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> Data.isJsonLoaded);
        return splash;
    }

    static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten real seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The screen started last since the previous call, or null; drops those started before it. */
    static String lastStarted() {
        Intent intent = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            intent = next;
        }
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
