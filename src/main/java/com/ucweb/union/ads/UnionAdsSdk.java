package com.ucweb.union.ads;

import android.content.Context;

import com.ucweb.union.ads.mediation.internal.service.MediationService;

public final class UnionAdsSdk {
    private static Context context;

    /** Keeps the application context for the SDK and has the mediation service read its config. */
    public static void start(Context context) {
        UnionAdsSdk.context = context.getApplicationContext();
        MediationService.getInstance().init(UnionAdsSdk.context);
    }

    public static Context getContext() {
        return context;
    }
}
