/*
 * Turns the mediation configs fetched for a banner's adParams into the banner's queue of
 * BannerLoader objects. Each enabled config whose advertiser classes can be loaded gets one
 * loader, wired to the banner's advertiserListener and adParams. The configs are stored on the
 * banner and the old queue is emptied before any loader is built.
 */
package com.ucweb.union.ads;

import android.util.Log;

import com.ucweb.union.ads.mediation.internal.AdUnitConfig;
import com.ucweb.union.ads.mediation.internal.adapter.AdmobAdapter;
import com.ucweb.union.ads.mediation.internal.adapter.FacebookAdapter;
import com.ucweb.union.ads.mediation.internal.adapter.UnionAdapter;
import com.ucweb.union.ads.mediation.internal.advertiser.BannerAdvertiserListener;
import com.ucweb.union.ads.mediation.internal.loader.BannerLoader;
import com.ucweb.union.ads.mediation.internal.service.MediationServiceCallback;

/**
 * Called when mediation configs arrive: rebuilds the banner's loader queue from them, then calls
 * startNextLoader once.
 */
final class BannerMediationLoader implements MediationServiceCallback {
    final BannerAdView bannerView;

    BannerMediationLoader(BannerAdView bannerAdView) {
        this.bannerView = bannerAdView;
    }

    @Override
    public final void onConfigReady() {
        // Clearing the queue before rebuilding means a repeated config delivery replaces the
        // earlier loaders instead of adding to them.
        this.bannerView.configs = this.bannerView.mediationService.getConfigs(this.bannerView.adParams);
        this.bannerView.loaderQueue.clear();
        if (this.bannerView.configs != null) {
            for (AdUnitConfig config : this.bannerView.configs) {
                if (config.isEnabled()) {
                    BannerLoader loader = new BannerLoader(this.bannerView.context, this.bannerView);
                    // Class.forName checks that each network's classes can be loaded before its
                    // adapter is made. A name matching none of "facebook", "union" or "admob" gets
                    // no adapter here, but its loader is still queued.
                    try {
                        loader.config = config;
                        if (loader.config != null) {
                            try {
                                if ("facebook".equals(loader.config.getAdvertiserName())) {
                                    Class.forName("com.facebook.ads.Ad");
                                    loader.adapter = new FacebookAdapter();
                                } else if ("union".equals(loader.config.getAdvertiserName())) {
                                    Class.forName("com.ucweb.union.ads.union.a");
                                    loader.adapter = new UnionAdapter();
                                } else if ("admob".equals(loader.config.getAdvertiserName())) {
                                    Class.forName("com.google.android.gms.ads.AdView");
                                    loader.adapter = new AdmobAdapter();
                                }
                            } catch (ClassNotFoundException e) {
                                // A missing class is logged and rethrown as AdException, which the
                                // outer catch only prints. That config is left out of the queue,
                                // and later configs are still processed.
                                Log.e( "Mediation Sdk", loader.config.getAdvertiserName() + " dependencies class doesn't found, Mediation Sdk can't request from " + loader.config.getAdvertiserName() + ".");
                                throw new AdException(loader.config.getAdvertiserName() + " dependencies \"" + e.getLocalizedMessage() + "\" class doesn't found.");
                            }
                        }
                        loader.listener = (BannerAdvertiserListener) this.bannerView.advertiserListener;
                        loader.params = this.bannerView.adParams;
                        // Loaders are offered in the order the configs are listed.
                        this.bannerView.loaderQueue.offer(loader);
                    } catch (AdException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // Reached only when configs is non-null. With a null list the queue stays empty and
            // startNextLoader is not called.
            BannerAdView.startNextLoader(this.bannerView);
        }
    }
}
