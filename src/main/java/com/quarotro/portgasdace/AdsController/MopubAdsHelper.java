/*
 * Loads one native banner through the MoPub SDK and places it in a caller's layout. The public
 * entry point checks the shared Data.mopubInit flag. When the flag is false it only starts SDK
 * initialization, whose completion callback sets the flag. When it is true it builds a
 * Facebook-rendered native request whose load callback inflates the ad and appends it to the given
 * parent. Data.isNativeLoaded is set when that request ends either way.
 */
package com.quarotro.portgasdace.AdsController;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quarotro.portgasdace.R;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import java.util.HashMap;
import java.util.Map;

public class MopubAdsHelper {

    /**
     * An empty id does nothing, and a null id throws NullPointerException from equals; to get a
     * banner the caller must call again after initialization has finished.
     */
    public void loadNativeBanner(String nativeId, Context context, LinearLayout nativeAdView, RelativeLayout parentView){

        if (nativeId.equals("")){
            return;
        }

        // The first call only initializes the SDK; the ad is shown on a later call
        if(!Data.mopubInit) {
            mopubSdkInit(context, nativeId);

        }
        else{
            showNativeBanner(nativeId, context, nativeAdView, parentView);
        }

    }

    private void showNativeBanner(String nativeId, Context context, LinearLayout nativeAdView, RelativeLayout parentView){

        if (nativeId.equals("")){
            return;
        }

        // The "native_banner" extra travels with this request through setLocalExtras below.
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("native_banner", true);

        final AdapterHelper adapterHelper = new AdapterHelper(context, 0, 3);

        // These ids bind the native_ad_list_item layout's title, social text, icon, sponsored
        // label, AdChoices container and call-to-action views for the Facebook renderer registered
        // below.
        FacebookAdRenderer.FacebookViewBinder viewBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_list_item)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_social_context)
                .adIconViewId(R.id.native_icon_view)
                .sponsoredNameId(R.id.native_ad_sponsored_label)
                .adChoicesRelativeLayoutId(R.id.ad_choices_container)
                .callToActionId(R.id.native_ad_call_to_action)
                .build();
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(viewBinder);

        MoPubNative.MoPubNativeNetworkListener moPubNetworkListener = new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                // The flag is set on both load and failure, so it marks that the request has
                // ended, not that an ad is showing.
                Data.isNativeLoaded = true;

                View mopubNativeView = adapterHelper.getAdView(null, nativeAdView, nativeAd, new ViewBinder.Builder(0).build());
                // Each successful load appends a new view, so calling this method again adds
                // another ad view to parentView.
                parentView.addView(mopubNativeView);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                Data.isNativeLoaded = true;
                Log.i("mopubNative", errorCode.toString());
            }
        };

        // A new MoPubNative is built on each call, and the listener above runs once its request
        // ends.
        MoPubNative moPubNative = new MoPubNative(context, nativeId, moPubNetworkListener);
        moPubNative.setLocalExtras(localExtras);
        moPubNative.registerAdRenderer(facebookAdRenderer);
        moPubNative.makeRequest();
    }

    public void mopubSdkInit(Context context, String mopubID){

        if (mopubID.equals("")){
            return;
        }

        // Data.mopubInit flips only in the completion callback, so a call made before
        // initialization finishes still passes this check and calls initializeSdk again.
        if (!Data.mopubInit) {


            SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(mopubID);
            MoPub.initializeSdk(context, configBuilder.build(), new SdkInitializationListener() {
                @Override
                public void onInitializationFinished() {
                    Data.mopubInit = true;
                }
            });

        }
    }

}
