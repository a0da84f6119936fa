// Stand-in for AppLovin MAX's MaxInterstitialAd (stubs/): loads a blank placeholder ad; showing it
// reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Fetches no ad: loading succeeds only when the ad unit id is non-empty, unlike AppLovin MAX,
 * which requests one from its network.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !adUnitId.isEmpty();
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onAdLoaded(new MaxAd());
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError("No ad unit id"));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                MaxAd ad = new MaxAd();
                listener.onAdDisplayed(ad);
                listener.onAdHidden(ad);
            }
        });
    }
}
