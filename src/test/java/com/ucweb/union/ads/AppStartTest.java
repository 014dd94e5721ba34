/*
 * Checks what application start leaves behind. The SDK's context is the application itself, and
 * the shipped mediation config lists the banner slot's advertisers in order. Exactly one
 * notification has also been posted. Both tests read shared state, the MediationService singleton
 * and the system NotificationManager, rather than objects they create themselves.
 */
package com.ucweb.union.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.belmeren.deathracing.uc.DemoApplication;
import com.ucweb.union.ads.mediation.internal.AdUnitConfig;
import com.ucweb.union.ads.mediation.internal.service.MediationService;
import com.ucweb.union.base.collection.ParamMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Robolectric creates DemoApplication from the manifest before each test. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReadsTheShippedConfig() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(DemoApplication.class, app.getClass());
        // UnionAdsSdk.start stores getApplicationContext(), so the stored context must be this
        // very application object.
        assertEquals(app, UnionAdsSdk.getContext());
        ParamMap params = new ParamMap();
        params.put(101, "banner");
        ArrayList<String> names = new ArrayList<>();
        for (AdUnitConfig config : MediationService.getInstance().getConfigs(params)) {
            names.add(config.getAdvertiserName());
        }
        // The order here is the waterfall order, because parse keeps each slot's array order.
        assertEquals(List.of("facebook", "union", "admob"), names);
    }

    @Test
    public void startPostsThePushAd() {
        Context app = RuntimeEnvironment.getApplication();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one posted notification, the push ad's, with its title and text checked below.
        assertEquals(1, posted.size());
        assertEquals("Union ad union-push-01", shadowOf(posted.get(0)).getContentTitle());
        assertEquals("Sponsored by Union", shadowOf(posted.get(0)).getContentText());
    }
}
