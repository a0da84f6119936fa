// Stand-in for the Tapjoy SDK's Tapjoy (stubs/): connect succeeds later for a non-empty key, and
// placements are blank placeholder ones.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private Tapjoy() {
    }

    public static void connect(Context context, String key, Hashtable<String, Object> flags, TJConnectListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (key.isEmpty()) {
                listener.onConnectFailure();
            } else {
                listener.onConnectSuccess();
            }
        });
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}
