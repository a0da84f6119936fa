/*
 * Shows a full-screen custom ad screen that blocks screenshots and loops six slide images on one
 * ImageView. Taps are routed to SplashActivity helpers: tapping the image opens the custom ad tab,
 * the close button moves to the next screen, and Back opens MenuActivity.
 */
package com.quarotro.portgasdace.AdsController;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.quarotro.portgasdace.MenuActivity;
import com.quarotro.portgasdace.R;
import com.quarotro.portgasdace.SplashActivity;

public class QurekaHelper extends AppCompatActivity {

    /**
     * Holds the application context, which the close handler uses instead of the activity.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and screen recordings and off non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_querka);

        context = getApplicationContext();

        // Six frames at 1000 ms each, with one-shot turned off, make a 6-second cycle that repeats
        // while the view is shown.
        AnimationDrawable slideshow = new AnimationDrawable();
        slideshow.addFrame(getResources().getDrawable(R.drawable.slider1), 1000);
        slideshow.addFrame(getResources().getDrawable(R.drawable.slider2), 1000);
        slideshow.addFrame(getResources().getDrawable(R.drawable.slider3), 1000);
        slideshow.addFrame(getResources().getDrawable(R.drawable.slider4), 1000);
        slideshow.addFrame(getResources().getDrawable(R.drawable.slider5), 1000);
        slideshow.addFrame(getResources().getDrawable(R.drawable.slider6), 1000);
        slideshow.setOneShot(false);
        ImageView imageView = findViewById(R.id.customAds);
        imageView.setBackgroundDrawable(slideshow);
        slideshow.start();

        findViewById(R.id.customAds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes this activity, whereas the close button passes the application context.
                new SplashActivity().customAdsTab(QurekaHelper.this);
            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SplashActivity().nextScreen(context);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back does not finish this screen; it starts
        // MenuActivity on top of it.
        startActivity(new Intent(this, MenuActivity.class));
    }


}
