/*
 * Relays advertiser callbacks for one InterstitialAd to stats, debug logs and the ad's client
 * adListener. A load either notifies the client or, when no client listener is set, shows the ad
 * at once, and then stops loading. An error makes InterstitialAd.startNextLoader try the next
 * queued loader, and reaches the client only when none starts or the code is 1000. Open, click and
 * close events are forwarded when a listener is set.
 */
package com.ucweb.union.ads;

import com.ucweb.union.ads.mediation.internal.advertiser.Advertiser;
import com.ucweb.union.ads.mediation.internal.advertiser.InterstitialAdvertiserListener;
import com.ucweb.union.ads.mediation.internal.statistics.Stats;
import com.ucweb.union.base.collection.ParamMap;
import com.ucweb.union.base.debug.DebugLog;

final class InterstitialAdListener implements InterstitialAdvertiserListener {
    final InterstitialAd interstitialAd;

    InterstitialAdListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdLoaded(Advertiser advertiser) {
        String advertiserName = advertiser != null ? advertiser.getName() : "";
        String slotId = ParamMap.getString(this.interstitialAd.adParams, 101, "");
        Stats.record("interstitial_success", slotId, advertiserName, 0);
        DebugLog.log("Interstitial", "[%s][%s]AdLoaded", advertiserName, slotId);
        // With a client listener set, this method does not call show; with none, the ad is shown
        // as soon as it loads.
        if (this.interstitialAd.adListener != null) {
            this.interstitialAd.adListener.onAdLoaded(this.interstitialAd);
        } else {
            this.interstitialAd.show();
        }

        // stopLoading runs after either branch, that is, after the client callback or show has
        // returned.
        this.interstitialAd.stopLoading();
    }

    @Override
    public final void onAdError(Advertiser advertiser, AdError error) {
        String advertiserName = advertiser != null ? advertiser.getName() : "";
        String slotId = ParamMap.getString(this.interstitialAd.adParams, 101, "");
        Stats.record("interstitial_fail", slotId, advertiserName, error.getErrorCode());
        DebugLog.log("Interstitial", "[%s][%s]AdError<%d><%s>", advertiserName, slotId, error.getErrorCode(), error.getErrorMessage());
        // Code 1000 is reported at once; any other code is reported only when startNextLoader returns
        // false.
        switch (error.getErrorCode()) {
            default:
                // True means another loader has started and its outcome will come back here, so
                // this error is not reported. False falls through into the case 1000 code, which
                // stops loading and then tells the client.
                if (InterstitialAd.startNextLoader(this.interstitialAd)) {
                    return;
                }
                // no further advertiser to try: report the error
            case 1000:
                this.interstitialAd.stopLoading();
                if (this.interstitialAd.adListener != null) {
                    this.interstitialAd.adListener.onAdError(this.interstitialAd, error);
                }

                return;
        }
    }

    @Override
    public final void onAdOpened(Advertiser advertiser) {
        if (this.interstitialAd.adListener != null) {
            this.interstitialAd.adListener.onAdOpened(this.interstitialAd);
        }
    }

    @Override
    public final void onAdClicked(Advertiser advertiser) {
        if (this.interstitialAd.adListener != null) {
            this.interstitialAd.adListener.onAdClicked(this.interstitialAd);
        }
    }

    @Override
    public final void onAdClosed(Advertiser advertiser) {
        if (this.interstitialAd.adListener != null) {
            this.interstitialAd.adListener.onAdClosed(this.interstitialAd);
        }
    }

}
