// Stand-in for the AppLovin SDK's AppLovinSdkUtils (stubs/): tablet check and dp-to-px from the
// context's configuration and display metrics.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
