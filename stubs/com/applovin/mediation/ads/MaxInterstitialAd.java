// Stand-in for AppLovin MAX's MaxInterstitialAd (stubs/): loads a blank placeholder ad; showing it
// reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad = new MaxAd();
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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
                    listener.onAdHidden(ad);
                }
            }
        });
    }
}
