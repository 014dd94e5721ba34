package com.ucweb.union.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ucweb.union.ads.mediation.internal.loader.NativeLoader;
import com.ucweb.union.ads.mediation.internal.service.MediationService;
import com.ucweb.union.base.collection.ParamMap;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

/** An ad whose assets the client shows itself, from the first of its slot's advertisers that fills. */
public class NativeAd {
    final Context context;
    final String adId = UUID.randomUUID().toString();
    final MediationService mediationService = MediationService.getInstance();
    final Queue<NativeLoader> loaderQueue = new LinkedList<>();
    final NativeAdListener advertiserListener = new NativeAdListener(this);
    final LocalEventReceiver eventReceiver = new LocalEventReceiver(this);
    ParamMap adParams;
    AdListener adListener;
    NativeLoader nativeLoader;
    NativeAdAssets adAssets;

    public NativeAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for the slot id under key 101. */
    public void loadAd(ParamMap adParams) {
        this.adParams = adParams;
        mediationService.requestConfig(new NativeMediationLoader(this));
    }

    public NativeAdAssets getNativeAdAssets() {
        return adAssets;
    }

    void stopLoading() {
        loaderQueue.clear();
    }

    /** Starts the next queued loader; false when none is left. */
    boolean loadNext() {
        if (!hasQueuedLoader(this)) {
            return false;
        }
        startNextLoader(this);
        return true;
    }

    static boolean hasQueuedLoader(NativeAd nativeAd) {
        return !nativeAd.loaderQueue.isEmpty();
    }

    static void startNextLoader(NativeAd nativeAd) {
        nativeAd.loaderQueue.poll().load();
    }

    /** Drops what an earlier load left, once the last loader has failed. */
    static void clearLoadedAd(NativeAd nativeAd) {
        nativeAd.nativeLoader = null;
        nativeAd.adAssets = null;
    }

    /** Hears the impression and click broadcasts that whatever shows the ad sends for its id. */
    static final class LocalEventReceiver extends BroadcastReceiver {
        final NativeAd nativeAd;
        boolean registered;

        LocalEventReceiver(NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().startsWith("com.ucweb.union.ads.native.click:")) {
                nativeAd.advertiserListener.onAdClicked(null);
            } else {
                nativeAd.advertiserListener.onAdOpened(null);
            }
        }
    }
}
