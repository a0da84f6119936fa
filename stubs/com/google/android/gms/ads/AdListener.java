// Stand-in for Google Mobile Ads' AdListener (stubs/): banner load callbacks, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
