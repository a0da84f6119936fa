// Stand-in for AppLovin MAX's MaxAdView (stubs/): an orange placeholder banner that reports loaded
// later for a non-empty unit id, and a load failure for an empty one.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setBackgroundColor(0xFFF26522);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError("No ad unit id"));
            } else {
                listener.onAdLoaded(new MaxAd());
            }
        });
    }
}
