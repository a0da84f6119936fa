// Stand-in for MoPub's NativeErrorCode (stubs/).
package com.mopub.nativeads;

public enum NativeErrorCode {
    INVALID_AD_UNIT_ID
}
