/*
 * Fills a placement through Ad.load. A returned ad's title and body are kept as title and
 * description, and null passes back so the base reports no fill.
 */
package com.ucweb.union.ads.mediation.internal.adapter;

import android.content.Context;
import android.view.View;

import com.facebook.ads.Ad;
import com.ucweb.union.ads.mediation.internal.advertiser.Advertiser;

/** Serves ads from the Facebook network. */
public class FacebookAdapter extends Advertiser {

    public FacebookAdapter() {
        super("facebook");
    }

    @Override
    protected View request(Context context, String placementId) {
        Ad ad = Ad.load(context, placementId);
        if (ad != null) {
            title = ad.title;
            description = ad.body;
        }
        return ad;
    }
}
