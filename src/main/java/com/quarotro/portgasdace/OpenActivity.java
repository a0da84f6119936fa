/*
 * Shows an unlock screen whose button calls SplashActivity.showReward with the loading overlay.
 * onCreate first calls loadReward and spinnerCheck on that overlay. It also sets
 * SuperActivity.nextScreen to MenuActivity and fills banner and native slots according to the Data
 * settings. The setup runs after a five-second delay or at once, depending on Data.isJsonLoaded.
 * Two image buttons show a random cover and banner drawable and open customAdsTab, and Back starts
 * SecondActivity without closing this screen.
 */
package com.quarotro.portgasdace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quarotro.portgasdace.AdsController.Data;
import com.ironsource.mediationsdk.IronSource;

public class OpenActivity extends AppCompatActivity {
    private Activity activity;
    private Context context;
    private RelativeLayout loadingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same secure-window flag as MenuActivity: this screen is kept out of screenshots and
        // recents thumbnails.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_open);
        // Shared static field; FirstActivity and MenuActivity also write it, so the last created
        // of these screens decides its value.
        SuperActivity.nextScreen = "MenuActivity";

        activity = this;
        context = getApplicationContext();
        loadingScreen = findViewById(R.id.loadingScreen);

        // If the flag is not yet set, wait five seconds; prepareBanner and prepareNativeBanner
        // check it again and do nothing while it stays false.
        if (!Data.isJsonLoaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareBanner();
                    prepareNativeBanner();

                    // Load rewarded
                    new SplashActivity().loadReward(activity, context);
                    new SplashActivity().spinnerCheck(loadingScreen);
                }
            }, 5000);

        } else {
            prepareBanner();
            prepareNativeBanner();

            // Immediate branch: the same calls as the delayed runnable, made without waiting.
            new SplashActivity().loadReward(activity, context);
            new SplashActivity().spinnerCheck(loadingScreen);
        }

        // showReward receives loadingScreen, the same overlay that spinnerCheck was given above.
        findViewById(R.id.unlockBtn).setOnClickListener(view -> new SplashActivity().showReward(activity, loadingScreen, context));

        findViewById(R.id.customAds).setOnClickListener(view -> {
            new SplashActivity().customAdsTab(this);
        });

        findViewById(R.id.customAds2).setOnClickListener(view -> {
            new SplashActivity().customAdsTab(this);
        });

        ImageView imageView = findViewById(R.id.customAds);
        // cover is drawn from a range ending at 54 and banner from one ending at 7, so a result of
        // 3 for the second view gives banner3.
        GenerateRandomImg(imageView, "cover",  54);

        imageView = findViewById(R.id.customAds2);
        GenerateRandomImg(imageView, "banner",  7);
    }

    /**
     * Joins the prefix with the number from SplashActivity.GenerateRandom(1, numberOfImg) and
     * looks the drawable up by name; getIdentifier yields 0 when no drawable matches.
     */
    private void GenerateRandomImg(ImageView view, String whichImg, int numberOfImg) {
        int n = new SplashActivity().GenerateRandom(1, numberOfImg);
        String img_name = whichImg + n;
        view.setImageResource(getResources().getIdentifier(img_name, "drawable", getPackageName()));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays on the back stack beneath the new
        // SecondActivity.
        startActivity(new Intent(this, SecondActivity.class));
    }

    private void prepareBanner() {
        if (!Data.isJsonLoaded)
            return;

        // For Banner Advert.
        switch (Data.bannerAdvert) {
            // admob, unity and ironsource use the myBanner container; any other value leaves it
            // empty.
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
                // applovin gets the activity's root content view instead of myBanner.
                ViewGroup layout3 = findViewById(android.R.id.content);
                new SplashActivity().loadBanner(activity, context, layout3);
                break;
        }
    }

    // This method is for Mopub only
    private void prepareNativeBanner() {
        if (!Data.isJsonLoaded)
            return;

        // A native banner is loaded only for the value mopub.
        if (Data.nativeAdvert.equals("mopub")) {
            LinearLayout linearLayout = findViewById(R.id.ad_lay);
            RelativeLayout relativeLayout = findViewById(R.id.native_banner_view);
            new SplashActivity().loadNativeBanner(context, linearLayout, relativeLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume and pause to IronSource so its SDK tracks this activity.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
