// Stand-in for ironSource's IronSource (stubs/): a network that fills every request with a blank
// placeholder ad, reporting back later on the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

/**
 * Reaches no network: every load and availability result rests only on whether the app key given
 * to init is non-empty, unlike ironSource.
 */
public class IronSource {
    public enum AD_UNIT {
        BANNER, INTERSTITIAL, REWARDED_VIDEO
    }

    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;

    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        appKey = key;
        if (Arrays.asList(adUnits).contains(AD_UNIT.REWARDED_VIDEO)) {
            // The rewarded video "loads itself" after init.
            post(() -> {
                rewardedVideoAvailable = hasKey();
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
                }
            });
        }
    }

    /**
     * The metadata is dropped here, which ironSource would apply.
     */
    public static void setMetaData(String key, String value) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> {
            if (banner.getBannerListener() == null) {
                return;
            }
            if (hasKey()) {
                banner.getBannerListener().onBannerAdLoaded();
            } else {
                banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError("No app key"));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.markDestroyed();
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = hasKey();
            if (interstitialListener == null) {
                return;
            }
            if (interstitialReady) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("No app key"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        boolean wasReady = interstitialReady;
        interstitialReady = false;
        post(() -> {
            if (interstitialListener == null) {
                return;
            }
            if (!wasReady) {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError("Interstitial not ready"));
                return;
            }
            // Opened, show succeeded and closed fire together here; ironSource sends closed only
            // when the user closes the ad.
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
        if (rewardedVideoAvailable) {
            // Availability was reported before this listener was set: tell it too.
            post(() -> {
                if (rewardedVideoListener == listener) {
                    listener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
                }
            });
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        boolean wasAvailable = rewardedVideoAvailable;
        rewardedVideoAvailable = false;
        post(() -> {
            if (rewardedVideoListener == null) {
                return;
            }
            if (!wasAvailable) {
                rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError("Rewarded video not available"));
                return;
            }
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            // Every shown video is rewarded here, with an empty Placement.
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
            rewardedVideoListener.onRewardedVideoAdClosed();
        });
    }

    private static boolean hasKey() {
        return appKey != null && !appKey.isEmpty();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
