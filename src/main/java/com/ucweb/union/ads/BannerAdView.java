/*
 * Runs the banner side of the waterfall. loadAd keeps the params and hands the mediation service a
 * callback object, which requestConfig calls before returning, so config handling begins inside
 * loadAd. Each waterfall step waits in loaderQueue: startNextLoader polls one loader and starts
 * it, and returns false once the queue is empty. stopLoading empties the queue so that no later
 * advertiser is tried. The tests find the ad's view inside the inner container, which is the
 * banner's only child.
 */
package com.ucweb.union.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ucweb.union.ads.mediation.internal.AdUnitConfig;
import com.ucweb.union.ads.mediation.internal.advertiser.Advertiser;
import com.ucweb.union.ads.mediation.internal.loader.BannerLoader;
import com.ucweb.union.ads.mediation.internal.service.MediationService;
import com.ucweb.union.base.collection.ParamMap;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/** A banner that shows the first ad its slot's advertisers fill. */
public class BannerAdView extends FrameLayout {
    final Context context;
    final FrameLayout container;
    final MediationService mediationService = MediationService.getInstance();
    final Queue<BannerLoader> loaderQueue = new LinkedList<>();
    final BannerAdListener advertiserListener = new BannerAdListener(this);
    ParamMap adParams;
    AdListener adListener;
    ArrayList<AdUnitConfig> configs;
    Advertiser advertiser;
    View adView;

    public BannerAdView(Context context) {
        super(context);
        this.context = context;
        container = new FrameLayout(context);
        addView(container);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the slot id under key 101. */
    public void loadAd(ParamMap adParams) {
        this.adParams = adParams;
        mediationService.requestConfig(new BannerMediationLoader(this));
    }

    void stopLoading() {
        loaderQueue.clear();
    }

    /** Starts the next queued loader; false when none is left. */
    static boolean startNextLoader(BannerAdView bannerAdView) {
        BannerLoader loader = bannerAdView.loaderQueue.poll();
        if (loader == null) {
            return false;
        }
        // The loader is polled out before load runs, so whatever its report triggers sees a queue
        // without it.
        loader.load();
        return true;
    }
}
