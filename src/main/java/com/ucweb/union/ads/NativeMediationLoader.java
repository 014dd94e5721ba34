/*
 * Rebuilds a NativeAd's queue of NativeLoader objects from the mediation configs fetched for its
 * adParams, then either starts loading or gives the client an error. Each adapter gets a
 * back-reference to its loader. A loader is built for every config, but only loaders for enabled
 * configs enter the queue.
 */
package com.ucweb.union.ads;

import android.util.Log;

import com.ucweb.union.ads.mediation.internal.AdUnitConfig;
import com.ucweb.union.ads.mediation.internal.adapter.AdmobAdapter;
import com.ucweb.union.ads.mediation.internal.adapter.FacebookAdapter;
import com.ucweb.union.ads.mediation.internal.adapter.UnionAdapter;
import com.ucweb.union.ads.mediation.internal.advertiser.NativeAdvertiserListener;
import com.ucweb.union.ads.mediation.internal.loader.NativeLoader;
import com.ucweb.union.ads.mediation.internal.service.MediationServiceCallback;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Rebuilds the native ad's loader queue from fresh configs. It reports NO_FILL when hasQueuedLoader
 * returns false.
 */
final class NativeMediationLoader implements MediationServiceCallback {
    final NativeAd nativeAd;

    NativeMediationLoader(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onConfigReady() {
        ArrayList<AdUnitConfig> configs = this.nativeAd.mediationService.getConfigs(this.nativeAd.adParams);
        this.nativeAd.loaderQueue.clear();
        // The returned list is iterated directly. The queue was cleared just before, so only
        // loaders from this delivery remain in it.
        Iterator<AdUnitConfig> iterator = configs.iterator();

        while (iterator.hasNext()) {
            AdUnitConfig config = iterator.next();
            NativeLoader loader = new NativeLoader(this.nativeAd.context, this.nativeAd);

            try {
                loader.config = config;
                if (loader.config != null) {
                    try {
                        if ("facebook".equals(loader.config.getAdvertiserName())) {
                            Class.forName("com.facebook.ads.Ad");
                            // Each adapter is given its loader before it is attached, so the two
                            // point at each other.
                            FacebookAdapter facebookAdapter = new FacebookAdapter();
                            facebookAdapter.loader = loader;
                            loader.adapter = facebookAdapter;
                        } else if ("union".equals(loader.config.getAdvertiserName())) {
                            Class.forName("com.ucweb.union.ads.union.a");
                            UnionAdapter unionAdapter = new UnionAdapter();
                            unionAdapter.loader = loader;
                            loader.adapter = unionAdapter;
                        } else if ("admob".equals(loader.config.getAdvertiserName())) {
                            Class.forName("com.google.android.gms.ads.AdView");
                            AdmobAdapter admobAdapter = new AdmobAdapter();
                            admobAdapter.loader = loader;
                            loader.adapter = admobAdapter;
                        }
                    } catch (ClassNotFoundException e) {
                        // A failed class probe is logged and turned into an AdException that the
                        // outer catch prints. This config adds no loader, and the loop moves on.
                        Log.e("Mediation Sdk", loader.config.getAdvertiserName() + " dependencies class doesn't found, Mediation Sdk can't request from " + loader.config.getAdvertiserName() + ".");
                        throw new AdException(loader.config.getAdvertiserName() + " dependencies \"" + e.getLocalizedMessage() + "\" class doesn't found.");
                    }
                }

                loader.listener = (NativeAdvertiserListener) this.nativeAd.advertiserListener;
                loader.params = this.nativeAd.adParams;
                // The enabled check comes after the loader and adapter are built. A disabled
                // config still runs the class probe and can take the AdException path, but it
                // never enters the queue.
                if (config.isEnabled()) {
                    // For example, two configs, one disabled and one enabled but with its classes
                    // missing, offer no loader at all, so the queue is still empty after the loop.
                    this.nativeAd.loaderQueue.offer(loader);
                }
            } catch (AdException e2) {
                e2.printStackTrace();
            }
        }

        // If hasQueuedLoader returns true, startNextLoader runs. Otherwise the client gets NO_FILL, and
        // with no client listener nothing is reported.
        if (NativeAd.hasQueuedLoader(this.nativeAd)) {
            NativeAd.startNextLoader(this.nativeAd);
        } else if (this.nativeAd.adListener != null) {
            this.nativeAd.adListener.onAdError(this.nativeAd, AdError.NO_FILL);
        }

    }

}
