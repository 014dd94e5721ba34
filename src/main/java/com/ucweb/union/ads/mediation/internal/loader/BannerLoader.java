/*
 * A waterfall step typed for banner listeners; the constructor takes the banner but passes on only
 * the context.
 */
package com.ucweb.union.ads.mediation.internal.loader;

import android.content.Context;

import com.ucweb.union.ads.BannerAdView;
import com.ucweb.union.ads.mediation.internal.advertiser.BannerAdvertiserListener;

public class BannerLoader extends AdLoader<BannerAdvertiserListener> {

    public BannerLoader(Context context, BannerAdView ad) {
        super(context);
    }
}
