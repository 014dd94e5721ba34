/*
 * Marks listeners for interstitial ads; it adds nothing to AdvertiserListener.
 */
package com.ucweb.union.ads.mediation.internal.advertiser;

public interface InterstitialAdvertiserListener extends AdvertiserListener {
}
