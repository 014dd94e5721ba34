/*
 * Checks NativeAd through a load helper that sets the slot id in one params map reused across
 * calls. It covers the assets a fill yields and which local broadcasts reach the client. It also
 * covers two no-fill paths: a slot with nothing enabled, and a reload where every advertiser
 * fails.
 */
package com.ucweb.union.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.ucweb.union.ads.mediation.internal.service.MediationService;
import com.ucweb.union.base.collection.ParamMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    private final RecordingListener listener = new RecordingListener();
    private final NativeAd nativeAd = new NativeAd(RuntimeEnvironment.getApplication());
    private final ParamMap params = new ParamMap();

    private void load(String slotId) {
        nativeAd.setAdListener(listener);
        params.put(101, slotId);
        nativeAd.loadAd(params);
    }

    private void broadcast(String action) {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(action));
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedAssetsHoldWhatTheNetworkDelivered() {
        load("native");
        assertEquals(List.of("loaded"), listener.events);
        NativeAdAssets assets = nativeAd.getNativeAdAssets();
        assertEquals("Union ad union-native-01", assets.getTitle());
        assertEquals("Sponsored by Union", assets.getDescription());
        assertEquals("union-native-01", assets.getPlacementId());
        // The placement id asset repeats the filling config's id, and the ad id matches this
        // object's UUID.
        assertEquals(nativeAd.adId, assets.getAdId());
    }

    @Test
    public void inMode2ClickBroadcastsForThisAdReachTheClient() {
        load("native");
        // A second load on the same object reports loaded again, yet the click below is heard only
        // once.
        nativeAd.loadAd(params);
        broadcast("com.ucweb.union.ads.native.click:" + nativeAd.adId);
        // Neither a click carrying another ad id nor the impression adds an event to the list.
        broadcast("com.ucweb.union.ads.native.click:other");
        broadcast("com.ucweb.union.ads.native.impression:" + nativeAd.adId);
        assertEquals(List.of("loaded", "loaded", "clicked"), listener.events);
    }

    @Test
    public void aSlotWithNothingEnabledGivesNoFill() throws Exception {
        // The only entry is disabled, and the client still hears a single no-fill error.
        MediationService.getInstance().parse("{slot: [{advertiser: 'union', placement_id: 'u1', enabled: false}]}");
        load("slot");
        assertEquals(List.of("error 1001"), listener.events);
    }

    @Test
    public void whenEveryAdvertiserFailsTheEarlierAdIsDropped() throws Exception {
        load("native");
        MediationService.getInstance().parse("{native: [{advertiser: 'union', placement_id: ''}, {advertiser: 'admob', placement_id: ''}]}");
        nativeAd.loadAd(params);
        assertEquals(List.of("loaded", "error 1001"), listener.events);
        // A failure after an earlier fill clears the kept assets instead of leaving the old ad
        // behind.
        assertNull(nativeAd.getNativeAdAssets());
    }
}
