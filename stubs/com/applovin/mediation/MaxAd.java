// Stand-in for AppLovin MAX's MaxAd (stubs/): the placeholder ad handed to listeners.
package com.applovin.mediation;

public class MaxAd {
}
