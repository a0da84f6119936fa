// Stand-in for Google Mobile Ads' InterstitialAd (stubs/): loads a blank placeholder ad; showing it
// reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Fetches no ad: loading succeeds only for a non-empty unit id, and show ignores its activity,
 * unlike Google Mobile Ads.
 */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
