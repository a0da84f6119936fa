// Stand-in for MoPub's SdkConfiguration (stubs/): nothing is configured, so it holds nothing.
package com.mopub.common;

public class SdkConfiguration {
    private SdkConfiguration() {
    }

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
