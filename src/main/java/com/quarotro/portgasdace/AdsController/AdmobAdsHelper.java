/*
 * Loads and shows Google Mobile Ads banners, interstitials and rewarded ads, and keeps the loaded
 * full-screen ads and the loaded flags in the static fields of Data so other screens can read
 * them. Each loadX method has to run before the matching showX. When nothing is loaded, showX
 * moves on at once with SplashActivity.nextScreen. The full-screen callbacks call nextScreen after
 * a dismissal or a failed show, so navigation goes on whether or not an ad appears. An empty unit
 * id skips the network request.
 */
package com.quarotro.portgasdace.AdsController;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.quarotro.portgasdace.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobAdsHelper {
    /**
     * Adds a standard-size AdView to myBanner. isBannerLoaded is set true on both load and
     * failure, so the flag means that loading has ended, not that it succeeded.
     */
    public void showBanner(String id, RelativeLayout myBanner, Context context) {
        // An empty id adds no view and leaves isBannerLoaded as it is.
        if (id.equals("")) {
            return;
        }

        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(id);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Data.isBannerLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.i("admobBanner", adError.toString());
                Data.isBannerLoaded = true;
            }
        });

        // The view is added at once, before the load result is known.
        myBanner.addView(adView);
    }

    public void loadInter(String id, Context context) {
        // Once an interstitial has been shown, Data.count is above zero and no further
        // interstitial is requested. isInterLoaded is still set so nothing waits on it. Example:
        // after one showInter with a loaded ad, count is 1 and every later call returns here.
        if (id.equals("") || Data.count > 0) {
            Data.isInterLoaded = true;
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load still marks loading as done and clears any older ad, so showInter
                // falls back to nextScreen.
                Data.isInterLoaded = true;
                Log.i("admobInter", loadAdError.getMessage());
                Data.mInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Data.isInterLoaded = true;
                Data.mInterstitialAd = interstitialAd;
                Data.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The reference is cleared as soon as the ad shows, so a later showInter
                        // cannot show the same ad again.
                        Data.mInterstitialAd = null;
                        Log.i("admobInter", "The ad was shown.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.i("admobInter", "The ad failed to show.");
                        // Both a failed show and a dismissal go to nextScreen with the context
                        // captured by loadInter, so the user always continues past the ad.
                        new SplashActivity().nextScreen(context);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        new SplashActivity().nextScreen(context);
                    }
                });

                Log.i("admobInter", "onAdLoaded");
            }
        });
    }

    public void showInter(Activity activity) {
        if (Data.mInterstitialAd != null) {
            // count is raised before showing. Because count is static and loadInter checks it,
            // this limits AdMob interstitials to one per app process.
            Data.count++;
            Data.mInterstitialAd.show(activity);
        } else {
            new SplashActivity().nextScreen(activity);
        }
    }

    /**
     * Unlike loadInter, this has no count limit, and an empty id leaves isRewardLoaded untouched.
     */
    public void loadReward(String id, Context context) {
        if (id.equals("")) {
            return;
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, id, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Data.isRewardLoaded = true;
                Log.i("admobReward", loadAdError.getMessage());
                Data.mRewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                Data.isRewardLoaded = true;
                Log.i("admobReward", "Ad was loaded.");
                Data.mRewardedAd = rewardedAd;
                Data.mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Data.isRewardLoaded = true;
                        Log.i("admobReward", "Ad failed " + adError.toString());
                        Data.mRewardedAd = null;
                        new SplashActivity().nextScreen(context);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        Log.i("admobReward", "Ad was dismissed.");
                        Data.mRewardedAd = null;
                        new SplashActivity().nextScreen(context);
                    }
                });
            }
        });
    }

    public void showReward(Activity activity) {
        if (Data.mRewardedAd != null) {
            // The reward callback is empty, so earning a reward triggers nothing here. Moving on
            // happens in the dismiss callback set in loadReward.
            Data.mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                }
            });
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("admobReward", "The rewarded ad wasn't ready yet.");
        }
    }
}
