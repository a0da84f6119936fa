// Stand-in for Google Mobile Ads' RewardedAd (stubs/): loads a blank placeholder ad; showing it
// reports shown, then the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Fetches no ad: loading succeeds only for a non-empty unit id.
 */
public class RewardedAd {
    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            // Every show earns the reward here, unlike Google Mobile Ads, where the user must
            // watch.
            rewardListener.onUserEarnedReward(new RewardItem());
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
