// Stand-in for MoPub's NativeAd (stubs/): a blank placeholder whose view is the renderer's layout.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    private final FacebookAdRenderer renderer;

    NativeAd(FacebookAdRenderer renderer) {
        this.renderer = renderer;
    }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(renderer.viewBinder.layoutId, parent, false);
    }
}
