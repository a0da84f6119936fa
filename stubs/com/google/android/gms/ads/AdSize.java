// Stand-in for Google Mobile Ads' AdSize (stubs/): only the 320x50 dp BANNER size.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
