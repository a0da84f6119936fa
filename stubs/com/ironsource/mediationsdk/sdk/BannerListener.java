// Stand-in for ironSource's BannerListener (stubs/).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerListener {
    void onBannerAdLoaded();

    void onBannerAdLoadFailed(IronSourceError ironSourceError);

    void onBannerAdClicked();

    void onBannerAdScreenPresented();

    void onBannerAdScreenDismissed();

    void onBannerAdLeftApplication();
}
