// Stand-in for AppLovin MAX's MaxError (stubs/): carries the reason a load failed.
package com.applovin.mediation;

public class MaxError {
    private final String adLoadFailureInfo;

    public MaxError(String adLoadFailureInfo) {
        this.adLoadFailureInfo = adLoadFailureInfo;
    }

    public String getAdLoadFailureInfo() {
        return adLoadFailureInfo;
    }
}
