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

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private final String adUnitId;
    private final MaxAd ad = new MaxAd();
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = instances.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId.isEmpty()) {
                    if (listener != null) {
                        listener.onAdLoadFailed(adUnitId, new MaxError("No ad unit id"));
                    }
                } else {
                    ready = true;
                    if (listener != null) {
                        listener.onAdLoaded(ad);
                    }
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdDisplayed(ad);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoStarted(ad);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoCompleted(ad);
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUserRewarded(ad, new MaxReward());
                }
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            }
        });
    }
}
