// Stand-in for Google Mobile Ads' RewardItem (stubs/): the reward handed over by a rewarded ad.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    RewardItem() {
    }
}
