// Stand-in for AppLovin MAX's MaxRewardedAd (stubs/): one instance per ad unit id; loads a blank
// placeholder ad; showing it reports displayed, video started/completed, rewarded, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches no ad: loading succeeds only when the ad unit id is non-empty, unlike AppLovin MAX.
 */
public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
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
                // All these events fire together here; AppLovin MAX sends hidden only when the
                // user closes the ad.
                listener.onAdDisplayed(ad);
                listener.onRewardedVideoStarted(ad);
                listener.onRewardedVideoCompleted(ad);
                listener.onUserRewarded(ad, new MaxReward());
                listener.onAdHidden(ad);
            }
        });
    }
}
