// Stand-in for the Tapjoy SDK's TJConnectListener (stubs/): told how Tapjoy.connect ended.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
