package com.ironsource.mediationsdk;

/**
 * Stands in for the IronSource SDK's banner sizes (not served).
 */
public final class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    final int width;
    final int height;

    public ISBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
