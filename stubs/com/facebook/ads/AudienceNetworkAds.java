// Stand-in for Facebook Audience Network's AudienceNetworkAds (stubs/): no network here, so
// initialising only records and logs it.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized for " + context.getPackageName());
    }
}
