package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * Stands in for the IronSource mediation SDK (not served): the banner and interstitial calls the
 * app makes. It never fills an ad: every load reports "no fill" to its listener on the main thread.
 */
public final class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, BANNER }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static LevelPlayInterstitialListener interstitialListener;
    private static String userId;

    private IronSource() {
    }

    static IronSourceError noFill(String unit) {
        return new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show for " + unit);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... units) {
        if (listener != null) MAIN.post(listener::onInitializationComplete);
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        LevelPlayInterstitialListener l = interstitialListener;
        if (l != null) MAIN.post(() -> l.onAdLoadFailed(noFill("interstitial")));
    }

    public static void showInterstitial() {
        LevelPlayInterstitialListener l = interstitialListener;
        if (l != null) MAIN.post(() -> l.onAdShowFailed(noFill("interstitial"), null));
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (banner == null || banner.isDestroyed()) return;
        MAIN.post(() -> {
            if (!banner.isDestroyed() && banner.getLevelPlayBannerListener() != null) {
                banner.getLevelPlayBannerListener().onAdLoadFailed(noFill("banner"));
            }
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner != null) banner.destroy();
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
