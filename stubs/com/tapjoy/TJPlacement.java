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

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (name.isEmpty()) {
                    listener.onRequestFailure(TJPlacement.this, new TJError("No placement name"));
                } else {
                    listener.onRequestSuccess(TJPlacement.this);
                    contentReady = true;
                    listener.onContentReady(TJPlacement.this);
                }
            }
        });
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        contentReady = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentShow(TJPlacement.this);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}
