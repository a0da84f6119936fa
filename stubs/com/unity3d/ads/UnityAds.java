// Stand-in for Unity Ads' UnityAds (stubs/): after initialising, its default placements are ready
// with blank placeholder ads; reports come later on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class UnityAds {
    public enum UnityAdsShowError {
        NOT_READY
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    public enum UnityAdsError {
        INVALID_ARGUMENT
    }

    public enum FinishState {
        COMPLETED
    }

    private static final String[] DEFAULT_PLACEMENTS = {"Interstitial_Android", "Rewarded_Android", "Banner_Android"};

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static final Set<String> readyPlacements = new LinkedHashSet<>();
    private static boolean initialized;
    private static boolean readyReported;

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
        if (readyReported) {
            // Added after the ready report went out: it gets its own report.
            List<String> ready = new ArrayList<>(readyPlacements);
            post(() -> {
                for (String placementId : ready) {
                    if (listeners.contains(listener)) {
                        listener.onUnityAdsReady(placementId);
                    }
                }
            });
        }
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    /**
     * The context and testMode are ignored here. The default placements also become ready without
     * loading anything, whereas Unity Ads fetches ads over the network first.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        if (gameId == null || gameId.isEmpty()) {
            post(() -> {
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Empty game id");
                }
            });
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        post(() -> {
            readyReported = true;
            for (String placementId : DEFAULT_PLACEMENTS) {
                readyPlacements.add(placementId);
                for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                    listener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    public static boolean isReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /**
     * No ad appears and the activity is ignored here, so start and complete are reported straight
     * away, whereas Unity Ads plays a full-screen ad first.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        boolean wasReady = readyPlacements.remove(placementId);
        post(() -> {
            if (!wasReady) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement not ready");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            // The placement loads its next ad and is ready again.
            readyPlacements.add(placementId);
            for (IUnityAdsListener adsListener : new ArrayList<>(listeners)) {
                adsListener.onUnityAdsReady(placementId);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
