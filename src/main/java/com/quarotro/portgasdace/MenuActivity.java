/*
 * Presents a menu of six title buttons, a two-column grid of three screenshot tiles and several
 * random image slots, with the same ad setup as the other screens. It sets the shared
 * SuperActivity fields nextScreen and type before building the grid, because RecyclerViewAdapter
 * reads type to choose its item layout and what a tap does. Each title button stores its number in
 * the static position and starts QurekaHelper. A grid tap instead stores a random number from 1 to
 * 6 and calls SplashActivity.qurekaInter. Ad setup runs after a five-second delay or at once,
 * depending on Data.isJsonLoaded.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.portgasdace.AdsController.Data;
import com.quarotro.portgasdace.AdsController.QurekaHelper;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;

public class MenuActivity extends AppCompatActivity {
    /**
     * Public and static, so the last value outlives this activity and other classes can read it.
     * Title buttons set it to 1 through 6, and RecyclerViewAdapter sets a random value in the same
     * range.
     */
    public static int position = 1;
    private Activity activity;
    private Context context;
    private RelativeLayout loadingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and shows it blank in the recent-apps
        // view.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_menu);

        SuperActivity.nextScreen = "TextActivity";
        // Must be set before setAdapter below. RecyclerViewAdapter inflates screens_layout instead
        // of card_layout only when type equals screens, and its taps then call qurekaInter rather
        // than customAdsTab.
        SuperActivity.type = "screens";

        activity = this;
        context = getApplicationContext();
        loadingScreen = findViewById(R.id.loadingScreen);

        // If the flag is not yet set, wait five seconds; prepareBanner and prepareNativeBanner
        // check it again and do nothing if it is still false.
        if (!Data.isJsonLoaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    prepareBanner();
                    prepareNativeBanner();

                    // Load interstitial
                    new SplashActivity().loadInter(activity, context);
                    new SplashActivity().spinnerCheck(loadingScreen);
                }
            }, 5000);

        } else {
            prepareBanner();
            prepareNativeBanner();

            // Same calls as the delayed runnable, run immediately because the flag is already
            // true.
            new SplashActivity().loadInter(activity, context);
            new SplashActivity().spinnerCheck(loadingScreen);
        }

        RecyclerView screenGrid = findViewById(R.id.idCourseRV);
        ArrayList<RecyclerData> screens = new ArrayList<>();
        // Titles are empty strings, so each tile shows only its image.
        screens.add(new RecyclerData("", R.drawable.screen1));
        screens.add(new RecyclerData("", R.drawable.screen2));
        screens.add(new RecyclerData("", R.drawable.screen3));

        RecyclerViewAdapter screenAdapter = new RecyclerViewAdapter(screens, context);
        // Two columns with three tiles put the third tile alone in the second row.
        screenGrid.setLayoutManager(new GridLayoutManager(context, 2));
        screenGrid.setAdapter(screenAdapter);



        // Fetch the buttons of main menu
        LinearLayout btn_title_1 = findViewById(R.id.btn_title_1);
        // Each button is marked selected, and a ViewGroup passes that state down to its children,
        // so selector-based drawables or text inside show their selected look.
        btn_title_1.setSelected(true);
        LinearLayout btn_title_2 = findViewById(R.id.btn_title_2);
        btn_title_2.setSelected(true);
        LinearLayout btn_title_3 = findViewById(R.id.btn_title_3);
        btn_title_3.setSelected(true);
        LinearLayout btn_title_4 = findViewById(R.id.btn_title_4);
        btn_title_4.setSelected(true);
        LinearLayout btn_title_5 = findViewById(R.id.btn_title_5);
        btn_title_5.setSelected(true);
        LinearLayout btn_title_6 = findViewById(R.id.btn_title_6);
        btn_title_6.setSelected(true);

        // onClick button of main menu
        btn_title_1.setOnClickListener(view -> {
            // Each button writes its own number, 1 to 6, to the static position before openInter
            // starts QurekaHelper; the value stays set after this activity pauses.
            position = 1;
            openInter();
        });

        btn_title_2.setOnClickListener(view -> {
            position = 2;
            openInter();

        });

        btn_title_3.setOnClickListener(view -> {
            position = 3;
            openInter();
        });

        btn_title_4.setOnClickListener(view -> {
            position = 4;
            openInter();
        });

        btn_title_5.setOnClickListener(view -> {
            position = 5;
            openInter();
        });

        btn_title_6.setOnClickListener(view -> {
            position = 6;
            openInter();
        });


        // Only customAds and customAds2 open customAdsTab. The random images below go to
        // customAds3 through customAds10, which get no click handler here.
        findViewById(R.id.customAds).setOnClickListener(view -> {
            new SplashActivity().customAdsTab(this);
        });

        findViewById(R.id.customAds2).setOnClickListener(view -> {
            new SplashActivity().customAdsTab(this);
        });


        ImageView imageView = findViewById(R.id.customAds3);
        // Each of the eight slots draws independently, so two slots can show the same ic_
        // drawable.
        GenerateRandomImg(imageView, "ic_",19);

        imageView = findViewById(R.id.customAds4);
        GenerateRandomImg(imageView, "ic_",19);

        imageView = findViewById(R.id.customAds5);
        GenerateRandomImg(imageView, "ic_",19);

        imageView = findViewById(R.id.customAds6);
        GenerateRandomImg(imageView, "ic_",19);

        imageView = findViewById(R.id.customAds7);
        GenerateRandomImg(imageView, "ic_",19);

        imageView = findViewById(R.id.customAds8);
        GenerateRandomImg(imageView, "ic_",19);

        imageView = findViewById(R.id.customAds9);
        GenerateRandomImg(imageView, "ic_",19);

        imageView = findViewById(R.id.customAds10);
        GenerateRandomImg(imageView, "ic_",19);
    }

    @Override
    public void onBackPressed() {
        // Without super, this activity stays on the back stack and Back launches a new
        // OpenActivity above it.
        startActivity(new Intent(this, OpenActivity.class));
    }


    private void openInter() {
        // Starts QurekaHelper with an explicit intent and no extras; the chosen number is held
        // only in the static position field.
        startActivity(new Intent(this, QurekaHelper.class));
    }

    private void prepareBanner() {
        if (!Data.isJsonLoaded)
            return;

        // For Banner Advert.
        switch (Data.bannerAdvert) {
            // admob, unity and ironsource share the myBanner container; an unmatched value loads
            // no banner.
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
                // applovin is given the root content view rather than myBanner.
                ViewGroup layout3 = findViewById(android.R.id.content);
                new SplashActivity().loadBanner(activity, context, layout3);
                break;
        }
    }

    // This method is for Mopub only
    private void prepareNativeBanner() {
        if (!Data.isJsonLoaded)
            return;

        // Native banner setup happens only when the value is mopub.
        if (Data.nativeAdvert.equals("mopub")) {
            LinearLayout linearLayout = findViewById(R.id.ad_lay);
            RelativeLayout relativeLayout = findViewById(R.id.native_banner_view);
            new SplashActivity().loadNativeBanner(context, linearLayout, relativeLayout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the IronSource SDK in step with this screen's resume and pause.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    private void GenerateRandomImg(ImageView view, String whichImg, int numberOfImg) {
        // For example, a result of 5 with prefix ic_ resolves the drawable ic_5; getIdentifier
        // gives 0 if that name does not exist.
        int n = new SplashActivity().GenerateRandom(1, numberOfImg);
        String img_name = whichImg + n;
        view.setImageResource(getResources().getIdentifier(img_name, "drawable", getPackageName()));
    }
}
