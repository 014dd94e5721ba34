package com.ucweb.union.ads.mediation.internal.advertiser;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ucweb.union.ads.AdError;
import com.ucweb.union.ads.NativeAdAssets;
import com.ucweb.union.ads.mediation.internal.loader.NativeLoader;
import com.ucweb.union.base.collection.ParamMap;

/** The base of the ad networks' adapters: asks its network for an ad and reports to a listener. */
public abstract class Advertiser {
    /** The native loader this adapter serves. */
    public NativeLoader loader;
    /** What the network delivered with the view of its last ad. */
    protected String title;
    protected String description;
    private final String name;
    private View view;

    protected Advertiser(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public View getView() {
        return view;
    }

    /** Asks the network to fill the placement: the ad's view, with title and description set, or null. */
    protected abstract View request(Context context, String placementId);

    public void load(Context context, String placementId, final AdvertiserListener listener) {
        view = request(context, placementId);
        if (view == null) {
            listener.onAdError(this, AdError.NO_FILL);
            return;
        }
        view.setOnClickListener(v -> listener.onAdClicked(this));
        if (listener instanceof NativeAdvertiserListener) {
            ParamMap assets = new ParamMap();
            assets.put(NativeAdAssets.TITLE, title);
            assets.put(NativeAdAssets.DESCRIPTION, description);
            ((NativeAdvertiserListener) listener).onNativeAdLoaded(this, loader, assets);
        } else {
            listener.onAdLoaded(this);
        }
    }

    /** Shows the loaded ad full screen, over the context it was loaded for. */
    public void show(final AdvertiserListener listener) {
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> listener.onAdClosed(this));
        dialog.show();
        listener.onAdOpened(this);
    }
}
