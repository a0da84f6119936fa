// Stand-in for MoPub's ViewBinder (stubs/): a placeholder argument; the stand-in reads nothing from it.
package com.mopub.nativeads;

public class ViewBinder {
    private ViewBinder() {
    }

    public static class Builder {
        public Builder(int layoutId) {
        }

        public ViewBinder build() {
            return new ViewBinder();
        }
    }
}
