package com.ucweb.union.ads.mediation.internal.loader;

import android.content.Context;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.mediation.internal.AdUnitConfig;
import com.ucweb.union.ads.mediation.internal.advertiser.Advertiser;
import com.ucweb.union.ads.mediation.internal.advertiser.AdvertiserListener;
import com.ucweb.union.base.collection.ParamMap;

/** One step of an ad's waterfall: one config, the adapter for its advertiser and the listener to tell. */
public class AdLoader<L extends AdvertiserListener> {
    public AdUnitConfig config;
    public Advertiser adapter;
    public L listener;
    public ParamMap params;
    private final Context context;

    AdLoader(Context context) {
        this.context = context;
    }

    /** Asks the adapter's network for an ad; a loader with no adapter fails at once. */
    public void load() {
        if (adapter == null) {
            listener.onAdError(null, AdError.NO_FILL);
        } else {
            adapter.load(context, config.getPlacementId(), listener);
        }
    }
}
