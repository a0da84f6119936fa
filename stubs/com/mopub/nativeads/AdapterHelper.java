// Stand-in for MoPub's AdapterHelper (stubs/): hands back the native ad's placeholder view.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    private final Context context;

    public AdapterHelper(Context context, int start, int interval) {
        this.context = context;
    }

    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        // The view comes from the renderer registered on the request; viewBinder is not used.
        return nativeAd.createAdView(context, parent);
    }
}
