/*
 * A waterfall step typed for interstitial listeners; the constructor takes the interstitial but
 * passes on only the context.
 */
package com.ucweb.union.ads.mediation.internal.loader;

import android.content.Context;

import com.ucweb.union.ads.InterstitialAd;
import com.ucweb.union.ads.mediation.internal.advertiser.InterstitialAdvertiserListener;

public class InterstitialLoader extends AdLoader<InterstitialAdvertiserListener> {

    public InterstitialLoader(Context context, InterstitialAd ad) {
        super(context);
    }
}
