// Stand-in for Google Mobile Ads' AdView (stubs/): a blue placeholder banner of the set size that
// reports loaded later for a non-empty unit id, and a load failure for an empty one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFF4285F4);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(adSize.widthDp * density));
        setMinimumHeight(Math.round(adSize.heightDp * density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener is read now, so one set after loadAd still hears the result.
            if (adListener == null) {
                return;
            }
            if (adUnitId.isEmpty()) {
                adListener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                adListener.onAdLoaded();
            }
        });
    }
}
