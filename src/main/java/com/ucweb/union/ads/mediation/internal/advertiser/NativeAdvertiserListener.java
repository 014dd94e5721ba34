/*
 * Adds a native load callback, which Advertiser.load calls instead of onAdLoaded, passing the
 * loader and the assets.
 */
package com.ucweb.union.ads.mediation.internal.advertiser;

import com.ucweb.union.ads.mediation.internal.loader.NativeLoader;
import com.ucweb.union.base.collection.ParamMap;

public interface NativeAdvertiserListener extends AdvertiserListener {
    void onNativeAdLoaded(Advertiser advertiser, NativeLoader loader, ParamMap assets);
}
