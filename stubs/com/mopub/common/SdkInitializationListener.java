// Stand-in for MoPub's SdkInitializationListener (stubs/).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
