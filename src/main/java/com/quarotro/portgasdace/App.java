/*
 * Starts the Facebook Audience Network and AppsFlyer SDKs once, when the application process is
 * created.
 */
package com.quarotro.portgasdace;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.facebook.ads.AudienceNetworkAds;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Init for Facebook Audience network
        AudienceNetworkAds.initialize(this);

        // Init for Appsflyer
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer), null, this);

        // Start follows init, which receives the key string from resources; debug logging is
        // switched on afterwards.
        AppsFlyerLib.getInstance().start(this);
        AppsFlyerLib.getInstance().setDebugLog(true);
    }
}
