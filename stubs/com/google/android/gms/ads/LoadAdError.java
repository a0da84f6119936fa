// Stand-in for Google Mobile Ads' LoadAdError (stubs/): the message of a failed load.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
