package com.ralrerel.bhojpurivideo.fbADMob;

import android.content.Context;

import com.facebook.ads.InterstitialAd;

/**
 * The interstitial shown on the way to another screen.
 */
public class AllAdsKeyPlace {

    private static final String INTERSTITIAL_PLACEMENT_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    private static InterstitialAd interstitialAd;

    /** Starts loading an interstitial, unless one is already loading or waiting to be shown. */
    public static void LoadInterstitialAds(Context context) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context, INTERSTITIAL_PLACEMENT_ID);
            interstitialAd.loadAd();
        }
    }

    /** Shows the interstitial once it has loaded; the next LoadInterstitialAds loads a new one. */
    public static void ShowInterstitialAdsOnCreate(Context context) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            interstitialAd = null;
        }
    }
}
