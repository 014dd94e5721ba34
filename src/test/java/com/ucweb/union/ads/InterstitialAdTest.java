/*
 * Loads an interstitial for the shipped "interstitial" slot and checks when its full-screen dialog
 * appears and which events the client hears. With a listener set, the ad waits for show, which
 * opens a dialog and reports opened. Dismissing that dialog then reports closed.
 */
package com.ucweb.union.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ucweb.union.base.collection.ParamMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    private static InterstitialAd load(AdListener listener) {
        InterstitialAd interstitial = new InterstitialAd(Robolectric.buildActivity(Activity.class).setup().get());
        interstitial.setAdListener(listener);
        ParamMap params = new ParamMap();
        params.put(101, "interstitial");
        interstitial.loadAd(params);
        return interstitial;
    }

    @Test
    public void showOpensTheLoadedAdAndDismissClosesIt() {
        RecordingListener listener = new RecordingListener();
        InterstitialAd interstitial = load(listener);
        assertEquals(List.of("loaded"), listener.events);
        // No dialog exists yet: with a listener set, loading alone must not show the ad.
        assertNull(ShadowDialog.getLatestDialog());
        interstitial.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content holds the ad view itself, and its text carries the AdMob placement
        // id that filled the slot.
        assertEquals("AdMob ad admob-interstitial-01\nSponsored by AdMob",
                ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        dialog.dismiss();
        // Dialog dismissal reaches its listener through the main looper's queue, so the looper is
        // idled before closed can appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "opened", "closed"), listener.events);
    }

    @Test
    public void withNoListenerTheAdShowsAsSoonAsItLoads() {
        load(null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
