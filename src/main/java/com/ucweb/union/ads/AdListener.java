package com.ucweb.union.ads;

/**
 * The client's listener for a BannerAdView, InterstitialAd or NativeAd, which each call hands in.
 */
public interface AdListener {
    default void onAdLoaded(Object ad) {
    }

    default void onAdError(Object ad, AdError error) {
    }

    default void onAdOpened(Object ad) {
    }

    default void onAdClicked(Object ad) {
    }

    default void onAdClosed(Object ad) {
    }
}
