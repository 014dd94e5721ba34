package com.ucweb.union.ads;

import android.content.Context;

import com.ucweb.union.ads.mediation.internal.AdUnitConfig;
import com.ucweb.union.ads.mediation.internal.loader.InterstitialLoader;
import com.ucweb.union.ads.mediation.internal.service.MediationService;
import com.ucweb.union.base.collection.ParamMap;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/** A full-screen ad from the first of its slot's advertisers that fills. */
public class InterstitialAd {
    final Context context;
    final MediationService mediationService = MediationService.getInstance();
    final Queue<InterstitialLoader> loaderQueue = new LinkedList<>();
    final InterstitialAdListener advertiserListener = new InterstitialAdListener(this);
    ParamMap adParams;
    AdListener adListener;
    ArrayList<AdUnitConfig> configs;
    private InterstitialLoader currentLoader;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the slot id under key 101. */
    public void loadAd(ParamMap adParams) {
        this.adParams = adParams;
        mediationService.requestConfig(new InterstitialMediationLoader(this));
    }

    /** Shows the loaded ad full screen; does nothing before an ad is loaded. */
    public void show() {
        if (currentLoader != null) {
            currentLoader.adapter.show(currentLoader.listener);
        }
    }

    void stopLoading() {
        loaderQueue.clear();
    }

    /** Starts the next queued loader; false when none is left. */
    static boolean startNextLoader(InterstitialAd interstitialAd) {
        interstitialAd.currentLoader = interstitialAd.loaderQueue.poll();
        if (interstitialAd.currentLoader == null) {
            return false;
        }
        interstitialAd.currentLoader.load();
        return true;
    }
}
