/*
 * Launches the app. It fetches the ad configuration from a remote JSON endpoint into the static
 * Data holder, initializes the selected ad SDKs, and after five seconds in the foreground opens
 * SuperActivity. Other screens also use its public methods as a shared ad controller, calling them
 * on freshly constructed instances. Each method reads provider names and ids from Data and routes
 * to the matching helper class through a string switch, while the load and show pairs follow
 * Data.replaceReward to swap the interstitial and rewarded paths. nextScreen and qurekaInter start
 * activities by class name, and spinnerCheck hides a loading overlay once the ad flags settle or a
 * timeout passes.
 */
package com.quarotro.portgasdace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.quarotro.portgasdace.AdsController.AdmobAdsHelper;
import com.quarotro.portgasdace.AdsController.ApplovinAdsHelper;
import com.quarotro.portgasdace.AdsController.Data;
import com.quarotro.portgasdace.AdsController.IronsourceAdsHelper;
import com.quarotro.portgasdace.AdsController.MopubAdsHelper;
import com.quarotro.portgasdace.AdsController.QurekaHelper;
import com.quarotro.portgasdace.AdsController.TapjoyAdsHelper;
import com.quarotro.portgasdace.AdsController.UnityAdsHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ironsource.mediationsdk.IronSource;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Bound to the main looper so the delayed navigation runs on the UI thread; onPause clears
     * everything posted to it.
     */
    private final Handler splashHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_splash);

        // An empty value makes customAdsTab return without opening anything.
        Data.customAdsUrl = getString(R.string.customAds);

        // The current time in milliseconds is appended as an id parameter, so each launch requests
        // a distinct URL: the base string, then "?id=", then the epoch millis at startup.
        Data.url = getString(R.string.url) + "?id=" + System.currentTimeMillis();
        // nextScreen and qurekaInter build fully qualified class names from this value.
        Data.package_name = getPackageName();
        initJson(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Leaving before the five seconds pass cancels the jump in onPause, and each return to the
        // foreground restarts the full delay.
        splashHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                Intent intent = new Intent(SplashActivity.this, SuperActivity.class);
                startActivity(intent);
            }
        }, 5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        splashHandler.removeCallbacksAndMessages(null);
    }

    public void getIdsFromServers(Context context, Activity activity) {
        // Skips the request once a previous response has been parsed, so later passes of the retry
        // loop in initJson send nothing.
        if (Data.isJsonLoaded) return;
        // Each call creates its own queue and stops it in whichever callback runs, so the
        // dispatcher threads of an attempt are released after its single request.
        final RequestQueue mRequestQueue = Volley.newRequestQueue(getApplicationContext());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Data.url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mRequestQueue.stop();
                try {
                    // The "selected" object names a provider for each ad slot. Every key read
                    // below must exist: a missing one throws JSONException, which leaves
                    // isJsonLoaded false so initJson tries again.
                    JSONObject advert = response.getJSONObject("selected");
                    Data.advert = advert;
                    Data.replaceReward = advert.getString("replace");

                    JSONObject admob = response.getJSONObject("admob");
                    Data.admobAppId = admob.getString("app_id");

                    JSONObject applovin = response.getJSONObject("applovin");
                    Data.applovinSdkId = applovin.getString("sdk_key");

                    JSONObject unity = response.getJSONObject("unity");
                    Data.unityGameID = unity.getString("game_id");

                    JSONObject tapjoy = response.getJSONObject("tapjoy");
                    Data.tapKey = tapjoy.getString("app_key");

                    JSONObject vungle = response.getJSONObject("vungle");
                    Data.vungleId = vungle.getString("account_id");

                    JSONObject ironsource = response.getJSONObject("ironsource");
                    Data.iSourceKey = ironsource.getString("app_key");

                    JSONObject inmobi = response.getJSONObject("inmobi");
                    Data.inmobiId = inmobi.getString("account_id");

                    // selected in advert
                    Data.bannerAdvert = advert.getString("banner");
                    // This is a two-level lookup, because the provider name chosen for the slot is
                    // itself a top-level key. For example, if selected.banner is "admob", the
                    // banner id comes from response.admob.banner. Native, interstitial and
                    // rewarded follow the same pattern.
                    Data.bannerId = response.getJSONObject(Data.bannerAdvert).getString("banner");

                    Data.nativeAdvert = advert.getString("native");
                    Data.nativeId = response.getJSONObject(Data.nativeAdvert).getString("native");

                    Data.interAdvert = advert.getString("interstitial");
                    Data.interId = response.getJSONObject(Data.interAdvert).getString("interstitial");

                    Data.rewardAdvert = advert.getString("rewarded");
                    Data.rewardId = response.getJSONObject(Data.rewardAdvert).getString("rewarded");

                    // Set only after every field above is filled, so any code that checks this
                    // flag sees a complete configuration.
                    Data.isJsonLoaded = true;
                    initSdk(context, activity);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRequestQueue.stop();
            }
        });
        mRequestQueue.add(jsonObjectRequest);

    }

    /**
     * Writes the fetched app id into the meta-data bundle of the ApplicationInfo returned by the
     * package manager, logging the key's value before and after. An empty id returns early. A null
     * id or a missing meta-data bundle raises NullPointerException, which is caught and logged.
     */
    private void admobAppId(String admobAppId) {
        try {
            if (admobAppId.equals("")) return;
            ApplicationInfo app = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            Log.i("admob", "Name Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
            app.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", admobAppId);
            Log.i("admob", "ReNamed Found: " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("admob", "Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            Log.i("admob", "Failed to load meta-data, NullPointer: " + e.getMessage());
        }
    }

    // retries fetching the ad config up to four times, three seconds apart
    private void initJson(final Context context, final Activity activity) {
        // Runs on a background thread because SystemClock.sleep blocks. getIdsFromServers only
        // queues an asynchronous request, so the three-second sleep is what spaces the attempts.
        // tries goes 1, 2, 3, 4 with one call each time, and the loop breaks after the fourth,
        // about twelve seconds in, unless a response set isJsonLoaded earlier.
        Thread configThread = new Thread() {
            int tries = 0;

            @Override
            public void run() {
                while (!Data.isJsonLoaded) {
                    tries = tries + 1;
                    getIdsFromServers(context, activity);
                    SystemClock.sleep(3000);
                    if (tries >= 4) break;
                }
            }
        };
        configThread.start();
    }

    /**
     * Called from the response listener only after parsing succeeds.
     */
    private void initSdk(Context context, Activity activity) {
        if (!Data.isJsonLoaded) return;

        // The test is a substring search over the text of the whole selected object, so a provider
        // is initialized when its name appears anywhere in that text, whether as a slot's value or
        // inside a key.
        if (Data.advert.toString().contains("unity")) {
            new UnityAdsHelper().unityInit(Data.unityGameID, context);
        }

        if (Data.advert.toString().contains("admob")) {
            admobAppId(Data.admobAppId);
        }

        if (Data.advert.toString().contains("applovin")) {
            new ApplovinAdsHelper().applovinInit(context);
        }

        // mopub native
        if (Data.nativeAdvert.equals("mopub")) {
            new MopubAdsHelper().mopubSdkInit(context, Data.nativeId);
        }

        if (Data.advert.toString().contains("ironsource")) {
            new IronsourceAdsHelper().ironSourceSdkInit(activity, Data.iSourceKey);
        }
    }

    // applovin banner
    public void loadBanner(Activity activity, Context context, ViewGroup relativeLayout) {
        Data.isBannerLoaded = false;
        if (Data.bannerAdvert.equals("applovin")) {
            new ApplovinAdsHelper().loadBanner(Data.bannerId, relativeLayout, activity, context);
        }
    }

    // unity & admob banner & ironsource
    public void loadBanner(Activity activity, Context context, RelativeLayout relativeLayout) {
        Data.isBannerLoaded = false;
        // Each branch also requires a non-null layout, so a screen without the banner view loads
        // nothing. The unity branch passes the game id rather than bannerId.
        if (Data.bannerAdvert.equals("unity") && relativeLayout != null) {
            new UnityAdsHelper().loadBanner(Data.unityGameID, relativeLayout, activity, context);
        } else if (Data.bannerAdvert.equals("admob") && relativeLayout != null) {
            new AdmobAdsHelper().showBanner(Data.bannerId, relativeLayout, context);
        } else if (Data.bannerAdvert.equals("ironsource") && relativeLayout != null) {
            new IronsourceAdsHelper().loadBanner(activity, relativeLayout, Data.iSourceKey);
        }
    }

    public void loadNativeBanner(Context context, LinearLayout relativeLayout, RelativeLayout nativeAd) {
        Data.isNativeLoaded = false;
        if (Data.nativeAdvert.equals("mopub")) {
            new MopubAdsHelper().loadNativeBanner(Data.nativeId, context, relativeLayout, nativeAd);
        }
    }

    public void loadInter(Activity activity, Context context) {
        // When replaceReward is "inter", loadReward serves the interstitial slot instead.
        // loadReward redirects back only on "reward", so the two never call each other in a loop.
        // Provider names not listed fall through the switch and load nothing, leaving
        // isInterLoaded false.
        if (Data.replaceReward.equals("inter")) {
            loadReward(activity, context);
            return;
        }
        Data.isInterLoaded = false;
        switch (Data.interAdvert) {
            case "admob":
                new AdmobAdsHelper().loadInter(Data.interId, activity);
                break;
            case "unity":
                new UnityAdsHelper().loadAds(Data.unityGameID, activity);
                break;
            case "applovin":
                new ApplovinAdsHelper().loadInter(Data.interId, activity, context);
                break;
            case "tapjoy":
                new TapjoyAdsHelper().loadAdUnit(Data.tapKey, Data.interId, context);
                break;
            case "ironsource":
                new IronsourceAdsHelper().loadInter(activity, Data.iSourceKey);
                break;
        }
    }

    // next screen will be shown if ads not loaded
    public void showInter(Activity activity, RelativeLayout relativeLayout, Context context) {
        // Any live IronSource banner is destroyed before a full-screen ad is shown.
        if (Data.ironSourceBanner != null && !Data.ironSourceBanner.isDestroyed()) {
            IronSource.destroyBanner(Data.ironSourceBanner);
        }
        if (Data.replaceReward.equals("inter")) {
            showReward(activity, relativeLayout, context);
            return;
        }
        if (!Data.isJsonLoaded) nextScreen(activity);

        // "no" skips ads and goes straight to the next screen. The admob case shows its ad behind
        // the loading overlay after a delay, and the other cases go to their helper at once.
        switch (Data.interAdvert) {
            case "no":
                nextScreen(activity);
                break;
            case "admob":
                showAdmobInter(relativeLayout, activity, context);
                break;
            case "unity":
                new UnityAdsHelper().showAdUnit(Data.interId, activity);
                break;
            case "applovin":
                new ApplovinAdsHelper().showInter(activity);
                break;
            case "tapjoy":
                new TapjoyAdsHelper().showAdUnit(activity);
                break;
            case "ironsource":
                new IronsourceAdsHelper().showInter(activity);
                break;
        }
    }

    public void loadReward(Activity activity, Context context) {
        // Mirrors loadInter: "reward" in replaceReward sends the rewarded slot to loadInter.
        // Unlike loadInter, a "no" provider here navigates immediately.
        if (Data.replaceReward.equals("reward")) {
            loadInter(activity, context);
            return;
        }
        Data.isRewardLoaded = false;
        switch (Data.rewardAdvert) {
            case "admob":
                new AdmobAdsHelper().loadReward(Data.rewardId, activity);
                break;
            case "unity":
                new UnityAdsHelper().loadAds(Data.unityGameID, activity);
                break;
            case "applovin":
                new ApplovinAdsHelper().loadReward(Data.rewardId, activity, context);
                break;
            case "tapjoy":
                new TapjoyAdsHelper().loadAdUnit(Data.tapKey, Data.rewardId, context);
                break;
            case "ironsource":
                new IronsourceAdsHelper().loadReward(activity, Data.iSourceKey);
                break;
            case "no":
                nextScreen(activity);
                break;
        }
    }

    public void showReward(Activity activity, RelativeLayout relativeLayout, Context context) {
        if (Data.ironSourceBanner != null && !Data.ironSourceBanner.isDestroyed()) {
            IronSource.destroyBanner(Data.ironSourceBanner);
        }
        // Mirrors showInter with the replacement test reversed. Apart from the isJsonLoaded check,
        // an unmatched provider value, including "no", does nothing here.
        if (Data.replaceReward.equals("reward")) {
            showInter(activity, relativeLayout, context);
            return;
        }
        if (!Data.isJsonLoaded) nextScreen(activity);
        switch (Data.rewardAdvert) {
            case "admob":
                showAdmobReward(relativeLayout, activity);
                break;
            case "unity":
                new UnityAdsHelper().showAdUnit(Data.rewardId, activity);
                break;
            case "applovin":
                new ApplovinAdsHelper().showReward(activity);
                break;
            case "tapjoy":
                new TapjoyAdsHelper().showAdUnit(activity);
                break;
            case "ironsource":
                new IronsourceAdsHelper().showReward(activity);
                break;
        }
    }

    // Small Spinner
    public void spinnerCheck(RelativeLayout myLoadingScreen) {
        // Polls once a second off the UI thread. The loop exits as soon as all four loaded flags
        // are true, or when seconds is 5 at the top of an iteration. So seconds counts 1 to 5
        // across five sleeps, then the break leads to hideSpinner, and the overlay disappears
        // after at most about five seconds.
        Thread spinnerThread = new Thread() {
            int seconds = 0;

            @Override
            public void run() {
                while (!Data.isBannerLoaded || !Data.isInterLoaded || !Data.isNativeLoaded || !Data.isRewardLoaded) {
                    if (seconds == 5) break;
                    seconds++;
                    SystemClock.sleep(1000);
                    if (seconds >= 6) return;
                }
                hideSpinner(myLoadingScreen);
            }
        };
        spinnerThread.start();
    }

    private void showAdmobInter(RelativeLayout relativeLayout, Activity activity, Context context) {
        // A positive Data.count sends one admob interstitial to the QurekaHelper activity instead
        // and resets the counter, so the next call takes the ad path.
        if (Data.count > 0) {
            Data.count = 0;
            try {
                Intent i = new Intent(context, QurekaHelper.class);
                // Required because callers pass the application context, and starting an activity
                // from a non-activity context needs a new task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (Exception e) {
                Log.e("error", e.getMessage());
            }
        } else {
            // Shows the loading overlay, then waits half a second before showing the ad.
            relativeLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new AdmobAdsHelper().showInter(activity);
                }
            }, 500);
        }
    }

    private void showAdmobReward(RelativeLayout relativeLayout, Activity activity) {
        relativeLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new AdmobAdsHelper().showReward(activity);
            }
        }, 500);
    }

    private void hideSpinner(RelativeLayout loadingScreen) {
        // spinnerCheck calls this from a worker thread, and views may only be changed on the main
        // thread, so the change is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingScreen.setVisibility(View.GONE);
            }
        });
    }

    // call next screen if ads not shown
    public void nextScreen(Context context) {
        // The static target starts empty and is set to "FirstActivity" by SuperActivity and to
        // "OpenActivity" by SecondActivity. With "FirstActivity", the class loaded is package_name
        // + ".FirstActivity". Because Class.forName resolves it, a missing class is only logged.
        if (SuperActivity.nextScreen.equals("")) return;
        try {
            String screenName = Data.package_name + "." + SuperActivity.nextScreen;
            Class cls = Class.forName(screenName);
            Intent i = new Intent(context, cls);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    public void customAdsTab(Context context) {
        if (Data.customAdsUrl.equals("")) return;
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.purple_500));
            builder.setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.teal_200));
            builder.setShowTitle(false);
            CustomTabsIntent customTabsIntent = builder.build();
            // Pins the tab to a single browser package; if that package cannot open the URL, the
            // exception is logged and nothing opens.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(context, Uri.parse(Data.customAdsUrl));
        } catch (Exception e) {
            Log.e("customAds", e.getMessage());
        }
    }

    public void qurekaInter(Context context) {
        try {
            // Same reflective start as nextScreen, but with a fixed class path under package_name;
            // the new-task flag lets callers pass the application context.
            String screenName = Data.package_name + ".AdsController.QurekaHelper";
            Class cls = Class.forName(screenName);
            Intent i = new Intent(context, cls);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
    }

    // function to generate a random number in a range
    public int GenerateRandom(int min, int max) {
        // Scales Math.random, which lies in [0, 1), to [min, max + 1) and floors it, so both ends
        // can be returned. For min 1 and max 54, a draw of 0.5 gives 28.0, which floors to 28; the
        // largest draw stays below 55 and floors to 54.
        double random = (Math.random() * ((max - min) + 1)) + min;
        return (int) Math.floor(random);
    }
}
