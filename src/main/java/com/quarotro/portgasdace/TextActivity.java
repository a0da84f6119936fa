/*
 * Screen that shows an HTML text chosen by MenuActivity.position, two tappable custom ad images,
 * and network ads. Ads start at once if Data.isJsonLoaded is set, and otherwise after a 5-second
 * delay. The banner path depends on Data.bannerAdvert, and a native banner loads only for mopub.
 * Resume and pause are passed to IronSource, and Back opens MenuActivity.
 */
package com.quarotro.portgasdace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.quarotro.portgasdace.AdsController.Data;
import com.ironsource.mediationsdk.IronSource;

public class TextActivity extends AppCompatActivity {

    private Activity activity;
    private Context context;
    private RelativeLayout loadingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_text);

        findViewById(R.id.customAds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SplashActivity().customAdsTab(TextActivity.this);
            }
        });

        findViewById(R.id.customAds2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SplashActivity().customAdsTab(TextActivity.this);
            }
        });

        // The resource name is built from the menu position, for example position 3 gives desc_3.
        // If no such string exists, getIdentifier returns 0 and getString throws.
        String stringName = "desc_" + MenuActivity.position;
        int stringId = getResources().getIdentifier(stringName, "string", getPackageName());
        TextView tv = findViewById(R.id.text_content);
        tv.setMovementMethod(new ScrollingMovementMethod());
        // LinkMovementMethod also scrolls, so it takes the place of the line above while making
        // the HTML links tappable.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(HtmlCompat.fromHtml(getString(stringId), HtmlCompat.FROM_HTML_MODE_LEGACY));

        SuperActivity.nextScreen = "";
        activity = TextActivity.this;
        // The application context is kept for ad loading, and activity is kept for calls that need
        // an Activity.
        context = this.getApplicationContext();
        loadingScreen = findViewById(R.id.loadingScreen);

        // When the ad config is not loaded yet, ad setup waits 5 seconds. prepareBanner
        // and prepareNativeBanner still return early if the flag is false by then.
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

        // Shows a random cover image and a random banner image, with 54 and 7 as the upper bounds
        // passed to GenerateRandom.
        GenerateRandomImg(findViewById(R.id.customAds), "cover", 54);
        GenerateRandomImg(findViewById(R.id.customAds2), "banner", 7);
    }

    private void GenerateRandomImg(ImageView imageView, String str, int total) {
        // The random number is appended to the prefix to find a drawable by name, for example
        // banner with 4 gives banner4.
        int i = new SplashActivity().GenerateRandom(1, total);
        imageView.setImageResource(getResources().getIdentifier(str + i, "drawable", getPackageName()));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity stays in the back stack while MenuActivity starts
        // on top of it.
        Intent homeScreen = new Intent(TextActivity.this, MenuActivity.class);
        startActivity(homeScreen);
    }

    private void prepareBanner() {
        if (!Data.isJsonLoaded) {
            return;
        }

        // admob and unity fall through to the ironsource case, so all three put the banner in
        // myBanner. applovin uses the window's content view, and any other value shows no banner.
        switch (Data.bannerAdvert) {
            case "admob":

            case "unity":

            case "ironsource":
                RelativeLayout rl_1 = findViewById(R.id.myBanner);
                new SplashActivity().loadBanner(activity, context, rl_1);
                break;

            case "applovin":
                ViewGroup viewGroup_1 = findViewById(android.R.id.content);
                new SplashActivity().loadBanner(activity, context, viewGroup_1);
                break;
        }
    }

    private void prepareNativeBanner() {
        if (!Data.isJsonLoaded) {
            return;
        }

        // Only mopub triggers a native banner, which is placed using ad_lay and
        // native_banner_view.
        if (Data.nativeAdvert.equals("mopub")) {
            LinearLayout linearLayout = findViewById(R.id.ad_lay);
            RelativeLayout rl_2 = findViewById(R.id.native_banner_view);
            new SplashActivity().loadNativeBanner(context, linearLayout, rl_2);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are passed on so the ironSource SDK follows this activity's lifecycle.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
