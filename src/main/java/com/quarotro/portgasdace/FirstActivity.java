/*
 * Shows a start screen that fills its ad slots through SplashActivity helpers. It prepares a
 * banner, prepares a native banner when configured, and calls loadInter and spinnerCheck on the
 * loading overlay; the start button later calls showInter with that same overlay. This setup runs
 * after a five-second delay when Data.isJsonLoaded is still false, otherwise at once, and both
 * paths make the same four calls. Three image buttons show randomly picked drawables and open
 * SplashActivity.customAdsTab, and Back starts SuperActivity instead of closing this screen.
 */
package com.quarotro.portgasdace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quarotro.portgasdace.AdsController.Data;
import com.ironsource.mediationsdk.IronSource;

public class FirstActivity extends AppCompatActivity {
    /**
     * Captured in onCreate so the delayed runnable and the click lambdas can pass this activity
     * and the application context to SplashActivity.
     */
    private Activity activity;
    private Context context;
    private RelativeLayout loadingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Static and shared: OpenActivity and MenuActivity overwrite it too, so it holds whatever
        // the most recently created of these screens set.
        SuperActivity.nextScreen = "SecondActivity";
        activity = this;
        context = getApplicationContext();
        loadingScreen = findViewById(R.id.loadingScreen);

        // The five-second delay gives Data.isJsonLoaded time to become true. prepareBanner and
        // prepareNativeBanner test the flag again and skip if it is still false, while loadInter
        // and spinnerCheck run either way.
        if (!Data.isJsonLoaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareBanner();
                    prepareNativeBanner();

                    new SplashActivity().loadInter(activity, context);
                    new SplashActivity().spinnerCheck(loadingScreen);
                }
            }, 5000);

        } else {
            prepareBanner();
            prepareNativeBanner();

            new SplashActivity().loadInter(activity, context);
            new SplashActivity().spinnerCheck(loadingScreen);
        }


        findViewById(R.id.start).setOnClickListener(view -> {
            new SplashActivity()
                    .showInter(activity, loadingScreen, context);
        });

        findViewById(R.id.customAds).setOnClickListener(view -> {
            new SplashActivity().customAdsTab(this);
        });

        findViewById(R.id.customAds2).setOnClickListener(view -> {
            new SplashActivity().customAdsTab(this);
        });

        findViewById(R.id.customAds3).setOnClickListener(view -> {
            new SplashActivity().customAdsTab(this);
        });

        // Each slot gets its own random pick: cover plus a number for the first view, ic_ plus a
        // number for the other two.
        ImageView imageView = findViewById(R.id.customAds);
        GenerateRandomImg(imageView, "cover", 54);

        imageView = findViewById(R.id.customAds2);
        GenerateRandomImg(imageView, "ic_", 19);

        imageView = findViewById(R.id.customAds3);
        GenerateRandomImg(imageView, "ic_", 19);

    }

    /**
     * Builds a drawable name from the prefix and the number returned by
     * SplashActivity.GenerateRandom(1, numberOfImg), so 12 with ic_ gives ic_12, then resolves it
     * by name; getIdentifier returns 0 when no drawable has that name.
     */
    private void GenerateRandomImg(ImageView view, String whichImg, int numberOfImg) {
        int n = new SplashActivity().GenerateRandom(1, numberOfImg);
        String img_name = whichImg + n;
        view.setImageResource(getResources().getIdentifier(img_name, "drawable", getPackageName()));
    }

    private void prepareBanner() {
        if (!Data.isJsonLoaded)
            return;

        // For Banner Advert.
        switch (Data.bannerAdvert) {
            // admob, unity and ironsource all use the myBanner container; a value matching no case
            // leaves the banner slot untouched.
            case "admob":
            case "unity":
                RelativeLayout layout1 = findViewById(R.id.myBanner);
                new SplashActivity().loadBanner(activity, context, layout1);
                break;

            case "ironsource":
                RelativeLayout layout2 = findViewById(R.id.myBanner);
                new SplashActivity().loadBanner(activity, context, layout2);
                break;

            case "applovin":
                // applovin is handed the activity's root content view rather than the myBanner
                // container.
                ViewGroup layout3 = findViewById(android.R.id.content);
                new SplashActivity().loadBanner(activity, context, layout3);
                break;
        }
    }

    // This method is for Mopub only
    private void prepareNativeBanner() {
        if (!Data.isJsonLoaded)
            return;

        // Only the value mopub loads a native banner, which is given the ad_lay and
        // native_banner_view containers.
        if (Data.nativeAdvert.equals("mopub")) {
            LinearLayout linearLayout = findViewById(R.id.ad_lay);
            RelativeLayout relativeLayout = findViewById(R.id.native_banner_view);
            new SplashActivity().loadNativeBanner(context, linearLayout, relativeLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IronSource is told about each resume and pause so the SDK follows this screen's
        // lifecycle.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished; Back opens a new SuperActivity on
        // top of it.
        startActivity(new Intent(this, SuperActivity.class));
    }
}
