// Stand-in for the Tapjoy SDK's TJPlacement (stubs/): fills a named placement with blank placeholder
// content; showing it reports shown, then dismissed.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    /**
     * Fetches no content: any non-empty placement name succeeds, unlike Tapjoy.
     */
    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (name.isEmpty()) {
                listener.onRequestFailure(this, new TJError("No placement name"));
            } else {
                listener.onRequestSuccess(this);
                contentReady = true;
                listener.onContentReady(this);
            }
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        contentReady = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            // Dismiss follows show at once here.
            listener.onContentShow(this);
            listener.onContentDismiss(this);
        });
    }
}
