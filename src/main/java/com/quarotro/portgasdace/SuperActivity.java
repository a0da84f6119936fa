/*
 * Shows the hub screen that the splash timer opens: two three-column grids of six tiles each, plus
 * buttons for the next step and the custom-ad tab. Each creation resets the shared static
 * nextScreen to "FirstActivity", so when the next button's interstitial flow reaches
 * SplashActivity.nextScreen, it opens that screen. Interstitial loading and the loading-overlay
 * timeout start at once when the remote config is already in, otherwise after five seconds.
 */
package com.quarotro.portgasdace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.portgasdace.AdsController.Data;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;

public class SuperActivity extends AppCompatActivity {

    /**
     * Read by SplashActivity.nextScreen as a class name relative to the package, where an empty
     * value means no navigation. Since the field is static, it holds whatever the most recently
     * created screen set.
     */
    public static String nextScreen = "";
    public static String type = "grid";
    private Context context;
    private Activity activity;
    private RelativeLayout loadingScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super);

        nextScreen = "FirstActivity";
        type = "grid";

        activity = this;
        context = getApplicationContext();
        loadingScreen = findViewById(R.id.loadingScreen);
        // Waiting five seconds gives the splash fetch time to finish; loadInter and spinnerCheck
        // run in either branch.
        if (!Data.isJsonLoaded) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new SplashActivity().loadInter(activity, context);
                    new SplashActivity().spinnerCheck(loadingScreen);
                }
            }, 5000);
        } else {
            new SplashActivity().loadInter(activity, context);
            new SplashActivity().spinnerCheck(loadingScreen);
        }

        RecyclerView tileGrid = findViewById(R.id.idCourseRV);

        // here we have created new array list and added data to it.
        ArrayList<RecyclerData> tiles = new ArrayList<RecyclerData>();
        // Every tile shares one label string and differs only by icon; with three columns per
        // grid, six tiles fill two rows.
        tiles.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_1));
        tiles.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_2));
        tiles.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_3));
        tiles.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_4));
        tiles.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_5));
        tiles.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_6));
        // we are initializing our adapter class and passing our arraylist to it.
        RecyclerViewAdapter tileAdapter = new RecyclerViewAdapter(tiles, this);
        // below line is for setting a layout manager for our recycler view.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        tileGrid.setLayoutManager(layoutManager);
        // in below two lines we are setting our adapter to our recycler view.
        tileGrid.setAdapter(tileAdapter);

        // The second grid repeats the same setup with icons 7 to 12.
        RecyclerView tileGrid2 = findViewById(R.id.idCourseRD);
        ArrayList<RecyclerData> tiles2 = new ArrayList<RecyclerData>();
        tiles2.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_7));
        tiles2.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_8));
        tiles2.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_9));
        tiles2.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_10));
        tiles2.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_11));
        tiles2.add(new RecyclerData(getString(R.string.qureka), R.drawable.ic_12));
        RecyclerViewAdapter tileAdapter2 = new RecyclerViewAdapter(tiles2, this);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        tileGrid2.setLayoutManager(layoutManager2);
        tileGrid2.setAdapter(tileAdapter2);

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadingScreen is passed so the admob path can show it as an overlay before the
                // ad and spinnerCheck's timeout can hide it.
                new SplashActivity().showInter(activity, loadingScreen, context);
            }
        });

        findViewById(R.id.customAds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SplashActivity().customAdsTab(SuperActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IronSource gets the same lifecycle calls as in SecondActivity.
        IronSource.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onBackPressed() {
        // Back reopens SplashActivity, whose onResume timer comes back here after five seconds.
        startActivity(new Intent(this, SplashActivity.class));
    }
}
