// Stand-in for the AppsFlyer SDK's AppsFlyerLib (stubs/): no attribution server here, so it keeps
// the key and logs each call.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    private String key;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String key, Object conversionListener, Context context) {
        this.key = key;
        Log.i("AppsFlyer", "init with key " + key);
        return this;
    }

    public void start(Context context) {
        Log.i("AppsFlyer", key == null || key.isEmpty() ? "not started: no key" : "started");
    }

    public void setDebugLog(boolean debugLog) {
        Log.i("AppsFlyer", "debug log " + (debugLog ? "on" : "off"));
    }
}
