// Stand-in for Unity Ads' BannerView (stubs/): a blank banner view of the given size in a solid
// placeholder colour; loading is reported later on the main looper.
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        setBackgroundColor(Color.rgb(0x00, 0x89, 0x7B));
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is requested here, so any non-empty placement id loads as the blank coloured view,
     * whereas Unity Ads fetches the banner over the network.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo());
            } else {
                listener.onBannerLoaded(this);
            }
        });
    }
}
