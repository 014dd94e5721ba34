/*
 * Marks listeners for banner ads; it adds nothing to AdvertiserListener.
 */
package com.ucweb.union.ads.mediation.internal.advertiser;

public interface BannerAdvertiserListener extends AdvertiserListener {
}
