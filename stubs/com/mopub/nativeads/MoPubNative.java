// Stand-in for MoPub's MoPubNative (stubs/): fills every request with a blank placeholder native
// ad, reported later on the main looper.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final Context context;
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private FacebookAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * The extras are dropped here, unlike MoPub.
     */
    public void setLocalExtras(Map<String, Object> localExtras) {
    }

    public void registerAdRenderer(FacebookAdRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Fetches no ad: any non-empty unit id loads, unlike MoPub.
     */
    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onNativeFail(NativeErrorCode.INVALID_AD_UNIT_ID);
            } else {
                listener.onNativeLoad(new NativeAd(renderer));
            }
        });
    }
}
