/*
 * Fills a placement through a.load. A returned ad's title and body are kept as title and
 * description, and null passes back so the base reports no fill.
 */
package com.ucweb.union.ads.mediation.internal.adapter;

import android.content.Context;
import android.view.View;

import com.ucweb.union.ads.union.a;
import com.ucweb.union.ads.mediation.internal.advertiser.Advertiser;

/** Serves ads from the Union network. */
public class UnionAdapter extends Advertiser {

    public UnionAdapter() {
        super("union");
    }

    @Override
    protected View request(Context context, String placementId) {
        a ad = a.load(context, placementId);
        if (ad != null) {
            title = ad.title;
            description = ad.body;
        }
        return ad;
    }
}
