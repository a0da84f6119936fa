// Stand-in for ironSource's RewardedVideoListener (stubs/).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoAdShowFailed(IronSourceError ironSourceError);

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdRewarded(Placement placement);

    void onRewardedVideoAdClicked(Placement placement);
}
