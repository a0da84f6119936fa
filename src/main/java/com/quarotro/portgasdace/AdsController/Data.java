/*
 * Holds process-wide static state shared by the ad helpers and the screens: which network serves
 * each ad type, ids and keys, SDK init flags, loaded ad objects and loaded flags. The helpers
 * write these fields from ad callbacks and delayed Handler tasks, and screens such as TextActivity
 * read them to choose what to load. Nothing here is synchronised, and every field keeps its value
 * for the life of the process.
 */
package com.quarotro.portgasdace.AdsController;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.tapjoy.TJPlacement;

import org.json.JSONObject;

public class Data {
    /**
     * Each init flag is set by its network's helper once that SDK has been started.
     */
    public static boolean tapjoyInit = false;
    public static boolean isJsonLoaded = false;
    /**
     * Counts AdMob interstitials shown. AdmobAdsHelper.loadInter stops requesting once it is above
     * zero.
     */
    public static int count = 0;
    public static String admobAppId = "";
    public static String replaceReward = "";
    public static boolean unityInit = false;
    public static boolean ironsourceInit = false;
    public static boolean mopubInit = false;
    public static TJPlacement placement = null;
    public static String nativeAdvert = "";
    public static InterstitialAd mInterstitialAd = null;
    public static RewardedAd mRewardedAd = null;
    public static String unityGameID = "";
    public static String bannerAdvert = "";
    public static String interAdvert = "";
    public static String rewardAdvert = "";
    public static String iSourceKey = "";
    public static String tapKey = "";
    public static String applovinSdkId = "";
    public static String inmobiId = "";
    public static String vungleId = "";
    public static String bannerId = "";
    public static String interId = "";
    public static String rewardId = "";
    public static String nativeId = "";
    /**
     * The ad type fields such as bannerAdvert name a network, for example admob or applovin, and
     * TextActivity switches on them.
     */
    public static JSONObject advert = null;
    public static MaxRewardedAd maxRewardedAd;
    public static IronSourceBannerLayout ironSourceBanner;
    /**
     * The isXLoaded flags start true. The helpers set them true again when a load ends, and none
     * of the code here sets them false.
     */
    public static boolean isRewardLoaded = true;
    public static boolean isInterLoaded = true;
    public static boolean isBannerLoaded = true;
    /**
     * Set only inside the AppLovin init callback, so it stays false while init is in progress.
     */
    public static boolean applovinInit = false;
    public static boolean isNativeLoaded = true;
    public static String package_name = "";
    public static String url = "";
    public static MaxInterstitialAd interstitialAd;
    /**
     * Failure count shared by the AppLovin interstitial and rewarded retries. It sets the backoff
     * delay and is reset to 0 by a successful load of either.
     */
    public static int retryAttempt;
    public static String customAdsUrl = "";
}
