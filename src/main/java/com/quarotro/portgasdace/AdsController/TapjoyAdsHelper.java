/*
 * Connects to Tapjoy once, then requests a named placement whose readiness is written to shared
 * Data flags. loadAdUnit connects on the first call and requests content from the connect
 * callback. Later calls build a fresh placement and request it at once. showAdUnit shows the
 * stored placement only when its content is ready. Both the dismiss callback and the not-ready
 * path continue to the next screen through SplashActivity.
 */
package com.quarotro.portgasdace.AdsController;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.quarotro.portgasdace.SplashActivity;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

/**
 * Wraps Tapjoy placements; the current placement is kept in Data.placement and shared across
 * callers.
 */
public class TapjoyAdsHelper {

    /**
     * Data.tapjoyInit is set only when the connect succeeds, so after a failed connect the next
     * call tries to connect again.
     */
    public void loadAdUnit(String tapjoyKey, String adUnit, Context context){

        if (adUnit.equals("") || tapjoyKey.equals("")){
            return;
        }

        if (!Data.tapjoyInit) {
            initTapjoy(tapjoyKey, adUnit, context);
        }
        else{
            initAdUnit(adUnit, context);
            // Data.placement is replaced by the line before, so the request is for this adUnit.
            Data.placement.requestContent();
        }
    }

    public void initAdUnit(String adUnit, Context context){

        if (adUnit.equals("")){
            return;
        }

        // Each call builds a new listener and overwrites Data.placement, so only the most recently
        // built ad unit can be shown.
        Data.placement = Tapjoy.getPlacement(adUnit, new TJPlacementListener() {

            @Override
            public void onRequestSuccess(TJPlacement tjPlacement) {

            }

            @Override
            public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                // Only the names "inter" and "reward" map to flags, and any other name leaves both
                // untouched. Failure sets the same flag as success, so the flag means the request
                // has ended.
                if(tjPlacement.getName().equals("inter")){
                    Data.isInterLoaded = true;
                }else if(tjPlacement.getName().equals("reward")){
                    Data.isRewardLoaded = true;
                }
                Log.i("Tapjoy", "Failed " + tjError.message);
            }

            @Override
            public void onContentReady(TJPlacement tjPlacement) {
                if(tjPlacement.getName().equals("inter")){
                    Data.isInterLoaded = true;
                }else if(tjPlacement.getName().equals("reward")){
                    Data.isRewardLoaded = true;
                }
            }

            @Override
            public void onContentShow(TJPlacement tjPlacement) {

            }

            @Override
            public void onContentDismiss(TJPlacement tjPlacement) {
                // Dismissing the ad moves on, using the context given when this placement was
                // built.
                new SplashActivity().nextScreen(context);
            }

            @Override
            public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

            }

            @Override
            public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

            }

            @Override
            public void onClick(TJPlacement tjPlacement) {

            }
        });
    }

    public void showAdUnit(Activity activity){
        // Example: if loadAdUnit has never run, Data.placement is null and the user goes straight
        // to the next screen.
        if(Data.placement != null && Data.placement.isContentReady()){
            Data.placement.showContent();
        }
        else{
            new SplashActivity().nextScreen(activity);
        }
    }

    public void initTapjoy(String tapjoyKey, String adUnit, Context context){

        if (adUnit.equals("") || tapjoyKey.equals("")){
            return;
        }

        Hashtable<String, Object> tapjoyConnectFlags = new Hashtable<>();
        // The logging option is passed to connect as the string "false".
        tapjoyConnectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
        Tapjoy.connect(context, tapjoyKey, tapjoyConnectFlags, new TJConnectListener() {
            @Override
            public void onConnectSuccess() {
                Data.tapjoyInit = true;
                Log.i("TapInit", "Tapjoy Connected");

                // The callback captures adUnit and context and runs only after the connect
                // completes.
                if(!adUnit.isEmpty()) {
                    initAdUnit(adUnit, context);
                    Data.placement.requestContent();
                }
            }

            @Override
            public void onConnectFailure() {
                Log.i("TapjoyInit", "Tapjoy init failed " + tapjoyKey);
            }
        });
    }

}
