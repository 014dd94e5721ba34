/*
 * A waterfall step typed for native listeners; the constructor takes the native ad but passes on
 * only the context.
 */
package com.ucweb.union.ads.mediation.internal.loader;

import android.content.Context;

import com.ucweb.union.ads.NativeAd;
import com.ucweb.union.ads.mediation.internal.advertiser.NativeAdvertiserListener;

public class NativeLoader extends AdLoader<NativeAdvertiserListener> {

    public NativeLoader(Context context, NativeAd ad) {
        super(context);
    }
}
