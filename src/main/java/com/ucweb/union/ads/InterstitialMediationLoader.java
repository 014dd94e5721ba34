/*
 * Turns the mediation configs fetched for an InterstitialAd's adParams into its queue of
 * InterstitialLoader objects, then starts loading. Each enabled config gets a loader with an
 * adapter chosen by advertiser name, plus the ad's advertiserListener and adParams. Configs whose
 * advertiser classes fail to load are dropped from the queue.
 */
package com.ucweb.union.ads;

import android.util.Log;

import com.ucweb.union.ads.mediation.internal.AdUnitConfig;
import com.ucweb.union.ads.mediation.internal.adapter.AdmobAdapter;
import com.ucweb.union.ads.mediation.internal.adapter.FacebookAdapter;
import com.ucweb.union.ads.mediation.internal.adapter.UnionAdapter;
import com.ucweb.union.ads.mediation.internal.advertiser.InterstitialAdvertiserListener;
import com.ucweb.union.ads.mediation.internal.loader.InterstitialLoader;
import com.ucweb.union.ads.mediation.internal.service.MediationServiceCallback;

/**
 * Rebuilds the interstitial's loader queue from fresh mediation configs, then calls startNextLoader.
 */
final class InterstitialMediationLoader implements MediationServiceCallback {
    final InterstitialAd interstitialAd;

    InterstitialMediationLoader(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onConfigReady() {
        // The configs are stored on the ad before the queue is touched, so this field holds the
        // latest delivery even when that delivery is null.
        this.interstitialAd.configs = this.interstitialAd.mediationService.getConfigs(this.interstitialAd.adParams);
        // Cleared before the null check, so a null config list leaves an empty queue and
        // startNextLoader is never called.
        this.interstitialAd.loaderQueue.clear();
        if (this.interstitialAd.configs == null) {
            return;
        }

        for (AdUnitConfig config : this.interstitialAd.configs) {
            if (config.isEnabled()) {
                InterstitialLoader loader = new InterstitialLoader(this.interstitialAd.context, this.interstitialAd);

                try {
                    loader.config = config;
                    if (loader.config != null) {
                        // Each branch probes with Class.forName before creating its adapter; the
                        // Facebook branch also needs LocalBroadcastManager from the Android
                        // support library. A name matching none of the three gets no adapter here,
                        // yet its loader is still queued.
                        try {
                            if ("facebook".equals(loader.config.getAdvertiserName())) {
                                Class.forName("android.support.v4.content.LocalBroadcastManager");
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
                            // The ClassNotFoundException becomes an AdException caught by the
                            // outer handler, which only prints it. This config is skipped and the
                            // loop goes on to the next one.
                            Log.e("Mediation Sdk", loader.config.getAdvertiserName() + " dependencies class doesn't found, Mediation Sdk can't request from " + loader.config.getAdvertiserName() + ".");
                            throw new AdException(loader.config.getAdvertiserName() + " dependencies \"" + e.getLocalizedMessage() + "\" class doesn't found.");
                        }
                    }

                    loader.listener = (InterstitialAdvertiserListener) this.interstitialAd.advertiserListener;
                    loader.params = this.interstitialAd.adParams;
                    // Loaders are offered in config order.
                    this.interstitialAd.loaderQueue.offer(loader);
                } catch (AdException e2) {
                    e2.printStackTrace();
                }
            }
        }

        // This runs even when no config was enabled or every one failed, in which case
        // startNextLoader is handed an empty queue.
        InterstitialAd.startNextLoader(this.interstitialAd);
    }

}
