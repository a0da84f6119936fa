// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (stubs/): told when a reward is earned.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
