package com.ucweb.union.ads.mediation.internal.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.ucweb.union.ads.UnionAdsSdk;

/** Counts each ad event per slot, advertiser and error code in the SDK's preferences. */
public final class Stats {
    public static final String PREFS = "union_ads_stats";

    public static void record(String event, String slotId, String advertiser, int errorCode) {
        SharedPreferences prefs = UnionAdsSdk.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = event + "|" + slotId + "|" + advertiser + "|" + errorCode;
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
