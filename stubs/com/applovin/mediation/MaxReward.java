// Stand-in for AppLovin MAX's MaxReward (stubs/): the reward handed to onUserRewarded.
package com.applovin.mediation;

public class MaxReward {
}
