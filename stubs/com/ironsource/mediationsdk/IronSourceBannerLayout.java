// Stand-in for ironSource's IronSourceBannerLayout (stubs/): a blank banner view in a solid
// placeholder colour.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * A plain coloured view that never shows ad content, unlike ironSource's banner.
 */
public class IronSourceBannerLayout extends FrameLayout {
    private BannerListener bannerListener;
    private boolean destroyed;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setBackgroundColor(Color.rgb(0x8E, 0x24, 0xAA));
        setMinimumHeight(Math.round(size.heightDp * activity.getResources().getDisplayMetrics().density));
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    BannerListener getBannerListener() {
        return bannerListener;
    }

    void markDestroyed() {
        destroyed = true;
    }
}
