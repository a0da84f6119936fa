/*
 * Wraps the ironSource mediation SDK for banners, interstitials and rewarded video, with
 * Data.ironsourceInit as the one-time init guard. While the flag is false, each public load method
 * only initialises the SDK; the ad itself is set up on a later call once the flag is true.
 * Interstitial and rewarded callbacks move the user on with SplashActivity.nextScreen after the ad
 * closes or fails to show. The show methods move on at once when nothing is ready.
 */
package com.quarotro.portgasdace.AdsController;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.quarotro.portgasdace.SplashActivity;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronsourceAdsHelper {
    /**
     * The first call creates no banner: init runs and the method returns, so a second call is
     * needed to show one.
     */
    public void loadBanner(Activity activity, RelativeLayout layout, String key) {
        if (!Data.ironsourceInit) {
            ironSourceSdkInit(activity, key);
        } else {
            showBanner(activity, layout);
        }
    }

    private void showBanner(Activity activity, RelativeLayout layout) {
        // The banner is kept in Data.ironSourceBanner and inserted at index 0, so it is drawn
        // before the layout's other children.
        Data.ironSourceBanner = IronSource.createBanner(activity, ISBannerSize.SMART);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(Data.ironSourceBanner, 0, fl);

        // The listener is attached before loadBanner below, so load results reach it.
        Data.ironSourceBanner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                Data.isBannerLoaded = true;
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                Data.isBannerLoaded = true;
                Log.i("BannerIron", ironSourceError.getErrorMessage());
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });

        IronSource.loadBanner(Data.ironSourceBanner);
    }

    public void loadInter(Activity activity, String key) {
        if (!Data.ironsourceInit) {
            ironSourceSdkInit(activity, key);
        } else {
            initInter(activity);
        }
    }

    /**
     * The interstitial listener is global to the SDK, so the latest call decides which activity
     * nextScreen receives.
     */
    private void initInter(Activity activity) {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                Data.isInterLoaded = true;
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // As on the other networks, a failed load sets the flag too, so waiting screens go on.
                Data.isInterLoaded = true;
                Log.i("ironSourceInter", ironSourceError.toString());
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                new SplashActivity().nextScreen(activity);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                Log.i("ironSourceInter", ironSourceError.toString());
                new SplashActivity().nextScreen(activity);
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        IronSource.loadInterstitial();
    }

    public void showInter(Activity activity) {
        // Shows the ad under the placement name DefaultInterstitial. Without a ready ad the user
        // moves on at once.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial("DefaultInterstitial");
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("ironSourceInter", "Interstitial is not ready!");
        }
    }

    public void loadReward(Activity activity, String key) {
        if (!Data.ironsourceInit) {
            ironSourceSdkInit(activity, key);
        } else {
            initReward(activity);
        }
    }

    /**
     * Only sets the listener. No explicit load is made here, and availability is reported through
     * onRewardedVideoAvailabilityChanged.
     */
    private void initReward(Activity activity) {
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                Log.i("ironSourceReward", ironSourceError.toString());
                new SplashActivity().nextScreen(activity);
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                new SplashActivity().nextScreen(activity);
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
                // A change to unavailable leaves isRewardLoaded as it is; only a true value sets
                // it.
                if (!b) {
                    return;
                }
                Data.isRewardLoaded = true;
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });
    }

    public void showReward(Activity activity) {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("ironSourceReward", "Rewarded video is not ready!");
        }
    }

    /**
     * Initialises banner, interstitial and rewarded video together with the app key. The flag is
     * set right after init returns, so the next load call goes on to set up the ad.
     */
    public void ironSourceSdkInit(Activity activity, String key) {
        if (Data.ironsourceInit) {
            return;
        }

        IronSource.init(activity, key, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);

        IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
        IronSource.setMetaData("AdMob_TFCD", "true");
        IronSource.setMetaData("AdMob_TFUA", "true");

        Data.ironsourceInit = true;
    }

}
