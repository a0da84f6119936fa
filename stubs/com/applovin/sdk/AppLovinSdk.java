// Stand-in for the AppLovin SDK's AppLovinSdk (stubs/): one shared instance; initialisation always
// completes, reported later on the main looper.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static final AppLovinSdk instance = new AppLovinSdk();

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
