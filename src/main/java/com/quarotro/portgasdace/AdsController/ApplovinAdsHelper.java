/*
 * Loads and shows AppLovin MAX banners, interstitials and rewarded ads, and initialises the
 * AppLovin SDK with Data.applovinInit as the shared guard. The banner and interstitial paths call
 * an applovinInit overload whose completion callback calls the same load method again, so loading
 * resumes once the SDK is ready. The rewarded path initialises without such a callback. Loaded ad
 * objects are kept in Data, and failed full-screen loads retry with growing delays. After an ad
 * closes or fails to display, SplashActivity.nextScreen runs and the next ad is loaded.
 */
package com.quarotro.portgasdace.AdsController;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quarotro.portgasdace.SplashActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.TimeUnit;

public class ApplovinAdsHelper {
    /**
     * On the first call only the SDK is initialised. The banner itself is built when the init
     * callback calls this method again with the flag set.
     */
    public void loadBanner(String id, ViewGroup content, Activity activity, Context context) {
        if (id.equals("")) {
            return;
        }

        if (!Data.applovinInit) {
            applovinInit(id, content, activity, context);
        } else {
            MaxAdView adView = new MaxAdView(id, activity);
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // As with the other networks, isBannerLoaded turns true on failure as well as
                    // on success.
                    Data.isBannerLoaded = true;
                    Log.i("maxBanner", "Ready");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Data.isBannerLoaded = true;
                    Log.i("maxBanner", error.getAdLoadFailureInfo());
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.i("maxBanner", error.getAdLoadFailureInfo());
                }
            });

            // The banner is 90 dp high on tablets and 50 dp otherwise, converted to pixels for
            // this screen. It spans the full width and sits at the bottom through FrameLayout
            // parameters, which fits content such as the android.R.id.content view that
            // TextActivity passes.
            boolean isTablet = AppLovinSdkUtils.isTablet(context);
            int heightPx = AppLovinSdkUtils.dpToPx(context, isTablet ? 90 : 50);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            adView.setLayoutParams(params);
            adView.setBackgroundColor(Color.WHITE);

            content.addView(adView);
            adView.loadAd();
        }
    }

    public void loadInter(String id, Activity activity, Context context) {
        if (id.equals("")) {
            return;
        }

        // If the SDK is not ready, init starts here and loading still carries on below. The init
        // callback then calls loadInter again, which builds a new ad object in
        // Data.interstitialAd.
        if (!Data.applovinInit) {
            applovinInit(id, activity, context);
        }

        Data.interstitialAd = new MaxInterstitialAd(id, activity);
        Data.interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i("maxInter", "Ready");
                // A successful load resets the retry counter that interstitial and rewarded loads
                // share.
                Data.retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.i("maxInter", error.getAdLoadFailureInfo());
                Data.retryAttempt++;
                // The delay doubles with each failure and is capped at 2^6 seconds: attempt 1
                // waits 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, Data.retryAttempt)));
                // A no-argument Handler posts to the calling thread's Looper. The retry reloads
                // whatever ad Data.interstitialAd holds when it fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Data.interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // After the ad closes the user moves on, and the next interstitial is loaded ahead
                // of time.
                new SplashActivity().nextScreen(context);
                Data.interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.i("maxInter", error.getAdLoadFailureInfo());
                new SplashActivity().nextScreen(context);
                Data.interstitialAd.loadAd();
            }
        });

        Data.interstitialAd.loadAd();
    }

    /**
     * Shows only when an ad object exists and reports itself ready.
     */
    public void showInter(Activity activity) {
        // With no ad created, for example when the id was empty, the app moves on at once.
        if (Data.interstitialAd != null && Data.interstitialAd.isReady()) {
            Data.interstitialAd.showAd();
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("maxInter", "The interstitial ad wasn't ready yet.");
        }
    }

    public void loadReward(String id, Activity activity, Context context) {
        if (id.equals("")) {
            return;
        }

        // This overload only initialises the SDK and does not call loadReward again, so the ad
        // below is created and loaded whether or not init has finished.
        if (!Data.applovinInit) {
            applovinInit(context);
        }

        // The rewarded ad is kept in Data.maxRewardedAd for showReward and for the retry and
        // reload callbacks.
        Data.maxRewardedAd = MaxRewardedAd.getInstance(id, activity);
        Data.maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.i("maxReward", "Ready");
                Data.retryAttempt = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.i("maxReward", error.getAdLoadFailureInfo());
                // This uses the same Data.retryAttempt as the interstitial, so failures of either
                // one lengthen the other's next delay, up to the 64 s cap.
                Data.retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, Data.retryAttempt)));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Data.maxRewardedAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloading before moving on keeps a rewarded ad ready for the next showReward.
                Data.maxRewardedAd.loadAd();
                new SplashActivity().nextScreen(context);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.i("maxReward", error.getAdLoadFailureInfo());
                Data.maxRewardedAd.loadAd();
                new SplashActivity().nextScreen(context);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {

            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }
        });

        Data.maxRewardedAd.loadAd();
    }

    public void showReward(Activity activity) {
        // maxRewardedAd stays null without a prior loadReward with a non-empty id.
        if (Data.maxRewardedAd != null && Data.maxRewardedAd.isReady()) {
            Data.maxRewardedAd.showAd();
        } else {
            new SplashActivity().nextScreen(activity);
            Log.i("maxReward", "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Sets MAX as the mediation provider and initialises the SDK, then loads the banner into
     * rootView when init completes. The flag is set only inside the callback, so a call made while
     * init is still running starts init again.
     */
    public void applovinInit(String adUnit, ViewGroup rootView, Activity activity, Context context) {
        if (!Data.applovinInit) {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Data.applovinInit = true;
                    loadBanner(adUnit, rootView, activity, context);
                }
            });
        }
    }
    /**
     * Works like the banner overload, but resumes with loadInter once the SDK is initialised.
     */
    public void applovinInit(String adUnit, Activity activity, Context context) {
        if (!Data.applovinInit) {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Data.applovinInit = true;
                    loadInter(adUnit, activity, context);
                }
            });
        }
    }

    /**
     * Initialises without resuming any load. loadReward calls this overload.
     */
    public void applovinInit(Context context) {
        if (!Data.applovinInit) {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    Data.applovinInit = true;
                }
            });
        }
    }
}
