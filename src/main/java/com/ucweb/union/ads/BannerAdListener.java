/*
 * Turns advertiser callbacks for one BannerAdView into stats records, debug logs, view changes and
 * calls on the view's client adListener. On load it stores the advertiser and its view on the
 * banner, moves that view into the banner's container and ends loading. On error it asks
 * BannerAdView.startNextLoader to try the next queued loader, and tells the client only when none
 * starts or the code is 1000. Open, click and close events go straight to the client listener when
 * one is set.
 */
package com.ucweb.union.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ucweb.union.ads.mediation.internal.advertiser.Advertiser;
import com.ucweb.union.ads.mediation.internal.advertiser.BannerAdvertiserListener;
import com.ucweb.union.ads.mediation.internal.statistics.Stats;
import com.ucweb.union.base.collection.ParamMap;
import com.ucweb.union.base.debug.DebugLog;

final class BannerAdListener implements BannerAdvertiserListener {
    final BannerAdView bannerView;

    BannerAdListener(BannerAdView bannerAdView) {
        this.bannerView = bannerAdView;
    }

    @Override
    public final void onAdLoaded(Advertiser advertiser) {
        String advertiserName = advertiser != null ? advertiser.getName() : "";
        // Key 101 of adParams is read with "" as the fallback and tags both the stats record and
        // the log line; a success is recorded with code 0.
        String slotId = ParamMap.getString(this.bannerView.adParams, 101, "");
        Stats.record("banner_success", slotId, advertiserName, 0);
        DebugLog.log("Banner", "[%s][%s]AdLoaded", advertiserName, slotId);
        this.bannerView.advertiser = advertiser;
        this.bannerView.adView = advertiser.getView();
        Context context = this.bannerView.getContext();
        // The ad view is only attached while the hosting activity is not finishing
        if (!(context instanceof Activity && ((Activity) context).isFinishing())) {
            // A view can have only one parent, so the ad view is detached from any earlier parent
            // before it is added to the container.
            if (this.bannerView.adView.getParent() != null) {
                ((ViewGroup) this.bannerView.adView.getParent()).removeView(this.bannerView.adView);
            }

            // Clearing first leaves the new ad as the container's only child, so it replaces any
            // banner shown before.
            this.bannerView.container.removeAllViews();
            // The ad fills the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.bannerView.container.addView(this.bannerView.adView, layoutParams);
        }

        if (this.bannerView.adListener != null) {
            this.bannerView.adListener.onAdLoaded(this.bannerView);
        }

        this.bannerView.stopLoading();
    }

    @Override
    public final void onAdError(Advertiser advertiser, AdError error) {
        String advertiserName = advertiser != null ? advertiser.getName() : "";
        String slotId = ParamMap.getString(this.bannerView.adParams, 101, "");
        Stats.record("banner_fail", slotId, advertiserName, error.getErrorCode());
        DebugLog.log("Banner", "[%s][%s]AdError<%d><%s>", advertiserName, slotId, error.getErrorCode(), error.getErrorMessage());
        // Code 1000 is reported at once; any other code is reported only when startNextLoader returns
        // false.
        switch (error.getErrorCode()) {
            default:
                // A true result means another loader has started and will report back through this
                // listener, so this error is dropped. A false result falls through into the case
                // 1000 code. For example, code 3 with another queued loader returns here, but with
                // an empty queue it stops loading and reaches the client.
                if (BannerAdView.startNextLoader(this.bannerView)) {
                    return;
                }
                // no further advertiser to try: report the error
            case 1000:
                this.bannerView.stopLoading();
                if (this.bannerView.adListener != null) {
                    this.bannerView.adListener.onAdError(this.bannerView, error);
                }

                return;
        }
    }

    @Override
    public final void onAdOpened(Advertiser advertiser) {
        if (this.bannerView.adListener != null) {
            this.bannerView.adListener.onAdOpened(this.bannerView);
        }
    }

    @Override
    public final void onAdClicked(Advertiser advertiser) {
        if (this.bannerView.adListener != null) {
            this.bannerView.adListener.onAdClicked(this.bannerView);
        }
    }

    @Override
    public final void onAdClosed(Advertiser advertiser) {
        if (this.bannerView.adListener != null) {
            this.bannerView.adListener.onAdClosed(this.bannerView);
        }
    }

}
