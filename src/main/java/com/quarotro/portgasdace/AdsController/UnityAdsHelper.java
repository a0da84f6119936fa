/*
 * Drives Unity Ads banners and full-screen placements through the static UnityAds API and shared
 * Data flags. Initialization registers a listener and then calls UnityAds.initialize;
 * Data.unityInit is set only when a placement reports ready. The banner path uses a private
 * initializer whose one-time listener shows the banner once ready. loadAds uses a public
 * initializer whose listener stays registered and marks interstitial and rewarded placements as
 * loaded. showAdUnit plays a ready placement and continues to the next screen when it ends or
 * fails, or at once when it is not ready.
 */
package com.quarotro.portgasdace.AdsController;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.quarotro.portgasdace.SplashActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityAdsHelper {

    /**
     * Until the first ready event, each call takes the init path; after that, each call adds a new
     * banner to the container.
     */
    public void loadBanner(String unityId, RelativeLayout bottomContainer, Activity activity, Context context){

        if (unityId.equals("")){
            return;
        }

        if(!Data.unityInit) {
            unityInit(unityId, context, activity, bottomContainer);
        }
        else{
            showBanner(bottomContainer, activity);
        }
    }

    private void showBanner(RelativeLayout bannerContainer, Activity activity){
        // Uses the placement "Banner_Android" at a size of 320 by 50.
        BannerView bottomBanner = new BannerView(activity, "Banner_Android", new UnityBannerSize(320, 50));

        bottomBanner.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {
                // Set on both load and failure, so it only tells callers that the banner request
                // has ended.
                Data.isBannerLoaded = true;
            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                Data.isBannerLoaded = true;
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });

        bottomBanner.load();
        // The view is added right after load() starts, before the load callback fires.
        bannerContainer.addView(bottomBanner);
    }

    /**
     * Only initializes and shows no ad; showAdUnit later checks readiness for each placement.
     */
    public void loadAds(String unityId, Activity activity){

        if (unityId.equals("")){
            return;
        }

        unityInit(unityId, activity);
    }
    public void showAdUnit(String adUnit, Activity activity){

        if (adUnit.equals("")){
            return;
        }

        // Example: calling showAdUnit("Rewarded_Android") before that placement is ready goes
        // straight to the next screen with no ad.
        if(UnityAds.isReady(adUnit)){

            UnityAds.show(activity, adUnit, new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    // A show failure and a completion in any state both continue to the next
                    // screen, so the caller needs no callback of its own.
                    new SplashActivity().nextScreen(activity);
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {

                }

                @Override
                public void onUnityAdsShowClick(String placementId) {

                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    new SplashActivity().nextScreen(activity);
                }
            });
        }
        else {
            new SplashActivity().nextScreen(activity);
        }
    }

    public void unityInit(String unityId, Context context){

        if (unityId.equals("")){
            return;
        }

        if(!Data.unityInit){

            // This listener is never removed, so it updates the flags on every ready event,
            // including later reloads.
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String placementId) {
                    if(placementId.equals("Interstitial_Android")){
                        Data.isInterLoaded = true;
                    }
                    else if(placementId.equals("Rewarded_Android")){
                        Data.isRewardLoaded = true;
                    }
                    // Any ready placement marks the SDK initialized, including ids other than the
                    // two above.
                    Data.unityInit = true;
                }

                @Override
                public void onUnityAdsStart(String placementId) {

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                    Log.i("Unity", message);

                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                }

            });

            // The third argument turns Unity test mode off.
            UnityAds.initialize(context, unityId, false);
        }
    }

    private void unityInit(String unityId, Context context, Activity activity, RelativeLayout bottomContainer){

        if (unityId.equals("")){
            return;
        }

        if(!Data.unityInit){
            // The listener added here shows the banner on the first ready placement, then removes
            // itself.
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String placementId) {
                    UnityAds.removeListener(this);
                    Data.unityInit = true;
                    // The banner flag is set here before the banner is requested; showBanner's own
                    // listener sets it again when the banner request ends.
                    Data.isBannerLoaded = true;
                    showBanner(bottomContainer, activity);
                }

                @Override
                public void onUnityAdsStart(String placementId) {

                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                    Log.i("Unity", message);
                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {

                }
            });

            UnityAds.initialize(context, unityId, false);
        }
    }
}
