// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (stubs/): the empty result of initialisation.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
