/*
 * Loads a native ad for the "push" slot and posts its title and description as a notification that
 * is dismissed when tapped. The anonymous listener overrides only onAdLoaded, so errors, clicks
 * and opens are not handled here.
 */
package com.ucweb.union.ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.ucweb.union.base.collection.ParamMap;

/** Push ads: a native ad from the "push" slot, posted as a notification. */
public final class Push {
    private static final String CHANNEL_ID = "union_push";

    public static void start(final Context context) {
        final NativeAd nativeAd = new NativeAd(context);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Object ad) {
                NativeAdAssets assets = nativeAd.getNativeAdAssets();
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                // Creating a channel again with the same values changes nothing, so every loaded
                // ad may call this.
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
                // The notification id comes from this ad's random UUID, so separate starts post
                // separate notifications.
                manager.notify(nativeAd.adId.hashCode(), new Notification.Builder(context, CHANNEL_ID)
                        .setSmallIcon(android.R.drawable.ic_dialog_info)
                        .setContentTitle(assets.getTitle())
                        .setContentText(assets.getDescription())
                        .setAutoCancel(true)
                        .build());
            }
        });
        ParamMap params = new ParamMap();
        params.put(101, "push");
        nativeAd.loadAd(params);
    }
}
