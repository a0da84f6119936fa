/*
 * Hosts a screen with start, share and two custom-ad buttons. It prepares banner, native and
 * interstitial ads from the shared Data configuration, handing all ad work to newly constructed
 * SplashActivity instances. When the remote config has not arrived yet, ad preparation waits five
 * seconds; otherwise it runs at once. The start button calls showInter, which either shows a
 * full-screen ad or moves on through nextScreen, whose target this screen sets to "OpenActivity".
 * Each creation picks a random cover image for the second custom-ad view.
 */
package com.quarotro.portgasdace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quarotro.portgasdace.AdsController.Data;
import com.ironsource.mediationsdk.IronSource;

public class SecondActivity extends AppCompatActivity {

    private Context context;
    private Activity activity;
    private RelativeLayout loadingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_second);

        // Sets the shared target that SplashActivity.nextScreen resolves by class name, so leaving
        // this screen through the ad flow opens package_name + ".OpenActivity".
        SuperActivity.nextScreen = "OpenActivity";

        activity = this;
        // The ad helpers receive the application context, so any activity they start from it needs
        // FLAG_ACTIVITY_NEW_TASK, which nextScreen and showAdmobInter set.
        context = getApplicationContext();
        loadingScreen = findViewById(R.id.loadingScreen);
        if (!Data.isJsonLoaded) {
            // Gives the splash fetch five more seconds. prepareBanner and prepareNativeBanner
            // check isJsonLoaded again inside, so they do nothing if it is still false when this
            // runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareBanner();
                    prepareNativeBanner();
                    // loadInter resets the interstitial loaded flag, which spinnerCheck then polls
                    // to decide when to hide loadingScreen.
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

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SplashActivity().showInter(activity, loadingScreen, context);
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String body = "Hey check out this app: https://play.google.com/store/apps/details?id=";
                    // Appended to the link text, so the shared message ends with this app's
                    // package name followed by two newlines.
                    String sub = getPackageName() + "\n\n";
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, body + sub);
                    // The chooser lets the user pick the receiving app; any failure while building
                    // or launching it is only printed.
                    startActivity(Intent.createChooser(intent, "Choose app"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.customAds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SplashActivity().customAdsTab(SecondActivity.this);
            }
        });

        findViewById(R.id.customAds2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SplashActivity().customAdsTab(SecondActivity.this);
            }
        });

        ImageView imageView = findViewById(R.id.customAds2);
        // Picks one of cover1 through cover54 for the second custom-ad image.
        GenerateRandomImg(imageView, "cover", 54);
    }

    /**
     * Looks up a drawable named imageName plus a number from 1 to maxNo. For example, a draw of 28
     * with "cover" resolves the resource "cover28". getIdentifier returns 0 when no drawable has
     * that name.
     */
    private void GenerateRandomImg(ImageView imageView, String imageName, int maxNo) {
        int n = new SplashActivity().GenerateRandom(1, maxNo);
        int id = getResources().getIdentifier(imageName + n, "drawable", getPackageName());
        imageView.setImageResource(id);
    }

    @Override
    public void onBackPressed() {
        // Back starts FirstActivity instead of finishing, so this screen stays on the stack
        // beneath it.
        startActivity(new Intent(this, FirstActivity.class));
    }

    private void prepareBanner() {
        if (!Data.isJsonLoaded) return;
        // The provider chooses the container. The three listed cases pass the layout's
        // RelativeLayout, which selects the RelativeLayout overload of loadBanner. "applovin"
        // passes the activity's root content view typed as ViewGroup, which selects the other
        // overload. Any other value loads no banner.
        switch (Data.bannerAdvert) {
            case "admob":
            case "unity":
            case "ironsource":
                RelativeLayout banner = findViewById(R.id.myBanner);
                new SplashActivity().loadBanner(activity, context, banner);
                break;
            case "applovin":
                ViewGroup group = findViewById(android.R.id.content);
                new SplashActivity().loadBanner(activity, context, group);
                break;
        }
    }

    private void prepareNativeBanner() {
        if (!Data.isJsonLoaded) return;
        // Only the "mopub" provider has a native path; any other value leaves the native views
        // untouched.
        if (Data.nativeAdvert.equals("mopub")) {
            LinearLayout adView = findViewById(R.id.ad_lay);
            RelativeLayout nativeAd = findViewById(R.id.native_banner_view);
            new SplashActivity().loadNativeBanner(context, adView, nativeAd);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle events are forwarded to IronSource here and in onPause.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
