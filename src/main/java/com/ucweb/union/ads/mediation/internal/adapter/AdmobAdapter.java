/*
 * Fills a placement through AdView.load. A returned ad's title and body become the native title
 * and description, and a null return passes straight back as no fill.
 */
package com.ucweb.union.ads.mediation.internal.adapter;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.ucweb.union.ads.mediation.internal.advertiser.Advertiser;

/** Serves ads from the AdMob network. */
public class AdmobAdapter extends Advertiser {

    public AdmobAdapter() {
        super("admob");
    }

    @Override
    protected View request(Context context, String placementId) {
        AdView ad = AdView.load(context, placementId);
        if (ad != null) {
            title = ad.title;
            description = ad.body;
        }
        return ad;
    }
}
