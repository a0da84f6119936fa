// Stand-in for ironSource's ISBannerSize (stubs/): only SMART, a full-width banner 50dp tall.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize(50);

    final int heightDp;

    private ISBannerSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
