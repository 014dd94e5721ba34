package com.ucweb.union.ads.mediation.internal.advertiser;

import com.ucweb.union.ads.AdError;

/** What an advertiser reports of each format's ad. */
public interface AdvertiserListener {
    void onAdLoaded(Advertiser advertiser);

    void onAdError(Advertiser advertiser, AdError error);

    void onAdOpened(Advertiser advertiser);

    void onAdClicked(Advertiser advertiser);

    /** Native ads are never closed by their advertiser. */
    default void onAdClosed(Advertiser advertiser) {
    }
}
