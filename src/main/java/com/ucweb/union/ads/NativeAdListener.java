/*
 * Reacts to advertiser callbacks for one NativeAd. A native load stops loading, stores the winning
 * loader, adds the placement id and ad id to the returned assets and wraps them as the ad's
 * NativeAdAssets. If a client listener is set, it then re-arms the ad's local broadcast receiver
 * and calls onAdLoaded. An error asks nativeAd.loadNext for another attempt; only when that
 * returns false does it stop loading, clear the loaded ad and tell the client. onAdLoaded and
 * onAdOpened are empty.
 */
package com.ucweb.union.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.ucweb.union.ads.mediation.internal.AdUnitConfig;
import com.ucweb.union.ads.mediation.internal.advertiser.Advertiser;
import com.ucweb.union.ads.mediation.internal.advertiser.NativeAdvertiserListener;
import com.ucweb.union.ads.mediation.internal.loader.NativeLoader;
import com.ucweb.union.ads.mediation.internal.statistics.Stats;
import com.ucweb.union.base.collection.ParamMap;
import com.ucweb.union.base.debug.DebugLog;
import com.ucweb.union.base.util.ReflectUtils;

final class NativeAdListener implements NativeAdvertiserListener {
    final NativeAd nativeAd;

    NativeAdListener(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onAdLoaded(Advertiser advertiser) {
    }

    @Override
    public final void onAdError(Advertiser advertiser, AdError error) {
        String advertiserName = advertiser != null ? advertiser.getName() : "";
        String slotId = ParamMap.getString(this.nativeAd.adParams, 101, "");
        Stats.record("native_fail", slotId, advertiserName, error.getErrorCode());
        DebugLog.log("Native", "[%s][%s]AdError<%d><%s>",
                advertiserName, slotId, error.getErrorCode(), error.getErrorMessage());
        // When loadNext returns true, the method ends here and the client is told nothing.
        if (!this.nativeAd.loadNext()) {
            this.nativeAd.stopLoading();
            NativeAd.clearLoadedAd(this.nativeAd);
            if (this.nativeAd.adListener != null) {
                this.nativeAd.adListener.onAdError(this.nativeAd, error);
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(Advertiser advertiser, NativeLoader loader, ParamMap assets) {
        // The name comes from the loader's adapter, not from the advertiser argument, and is ""
        // when either the loader or its adapter is null.
        String advertiserName = loader != null && loader.adapter != null
                ? loader.adapter.getName() : "";
        String slotId = ParamMap.getString(this.nativeAd.adParams, 101, "");
        Stats.record("native_success", slotId, advertiserName, 0);
        DebugLog.log("Native", "[%s][%s]AdLoaded", advertiserName, slotId);
        this.nativeAd.stopLoading();
        this.nativeAd.nativeLoader = loader;
        AdUnitConfig adConfig = loader.config;
        if (adConfig != null) {
            // Key 1001 gets the config's placement id and key 10 gets the ad's adId; both are
            // written into the assets map before it is wrapped.
            assets.put(1001, adConfig.getPlacementId());
        }

        assets.put(10, this.nativeAd.adId);
        this.nativeAd.adAssets = new NativeAdAssets(assets);
        if (this.nativeAd.adListener != null) {
            NativeAd.LocalEventReceiver receiver = this.nativeAd.eventReceiver;
            try {
                // A receiver registered by an earlier load is first unregistered through
                // LocalBroadcastManager, which is looked up by reflection, so it is not left
                // registered from that load. Any failure is swallowed, and registered keeps its
                // old value.
                if (receiver.registered) {
                    Object broadcastManager = ReflectUtils.invokeStatic(
                            "android.support.v4.content.LocalBroadcastManager",
                            "getInstance", new Class[]{Context.class},
                            receiver.nativeAd.context.getApplicationContext());
                    ReflectUtils.invoke(broadcastManager, broadcastManager.getClass(), "unregisterReceiver",
                            new Class[]{BroadcastReceiver.class}, receiver);
                    receiver.registered = false;
                }
            } catch (Throwable e) {
            }

            // Only mode 2 registers the receiver. That case has no break, so every mode ends in
            // the client's onAdLoaded.
            switch (adConfig.getMode()) {
                case 2:
                    // Listen for impression and click broadcasts of this ad
                    NativeAd.LocalEventReceiver eventReceiver = this.nativeAd.eventReceiver;
                    try {
                        IntentFilter intentFilter = new IntentFilter();
                        // The adId suffix makes the receiver match only broadcasts for this ad;
                        // with an adId of 7, both actions end in ":7".
                        intentFilter.addAction(
                                "com.ucweb.union.ads.native.impression:" +  eventReceiver.nativeAd.adId);
                        intentFilter.addAction(
                                "com.ucweb.union.ads.native.click:" +  eventReceiver.nativeAd.adId);
                        Object broadcastManager = ReflectUtils.invokeStatic(
                                "android.support.v4.content.LocalBroadcastManager",
                                "getInstance", new Class[]{Context.class},
                                eventReceiver.nativeAd.context.getApplicationContext());
                        ReflectUtils.invoke(broadcastManager, broadcastManager.getClass(), "registerReceiver",
                                new Class[]{BroadcastReceiver.class, IntentFilter.class},
                                eventReceiver, intentFilter);
                        // registered is set only when registration did not throw, and it tells the
                        // next load whether to unregister.
                        eventReceiver.registered = true;
                    } catch (Throwable e) {
                    }
                default:
                    this.nativeAd.adListener.onAdLoaded(this.nativeAd);
            }
        }
    }

    @Override
    public final void onAdOpened(Advertiser advertiser) {
    }

    @Override
    public final void onAdClicked(Advertiser advertiser) {
        if (this.nativeAd.adListener != null) {
            this.nativeAd.adListener.onAdClicked(this.nativeAd);
        }

    }

}
