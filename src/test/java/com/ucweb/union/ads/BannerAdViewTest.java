/*
 * Drives BannerAdView's waterfall against configs parsed straight into the shared
 * MediationService. It then checks the container's children, the client's events and the counts
 * that Stats kept. Assertions follow loadAd directly, so the whole load must finish within that
 * call.
 */
package com.ucweb.union.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.ucweb.union.ads.mediation.internal.service.MediationService;
import com.ucweb.union.ads.mediation.internal.statistics.Stats;
import com.ucweb.union.base.collection.ParamMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {
    private final RecordingListener listener = new RecordingListener();

    private BannerAdView load(String config) throws Exception {
        // parse clears every slot, not just "slot". org.json accepts the unquoted names and
        // single-quoted strings used here.
        MediationService.getInstance().parse(config);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerAdView banner = new BannerAdView(activity);
        activity.setContentView(banner);
        banner.setAdListener(listener);
        ParamMap params = new ParamMap();
        params.put(101, "slot");
        banner.loadAd(params);
        return banner;
    }

    @Test
    public void theFirstEnabledAdvertiserThatFillsIsShown() throws Exception {
        // Trace: facebook is disabled and skipped, admob's empty placement id gives no fill, and
        // union fills with u1.
        BannerAdView banner = load("{slot: [{advertiser: 'facebook', placement_id: 'fb1', enabled: false},"
                + " {advertiser: 'admob', placement_id: ''}, {advertiser: 'union', placement_id: 'u1'}]}");
        assertEquals(1, banner.container.getChildCount());
        TextView ad = (TextView) banner.container.getChildAt(0);
        assertEquals("Union ad u1\nSponsored by Union", ad.getText().toString());
        ad.performClick();
        assertEquals(List.of("loaded", "clicked"), listener.events);
        SharedPreferences stats = RuntimeEnvironment.getApplication().getSharedPreferences(Stats.PREFS, Context.MODE_PRIVATE);
        // Keys follow event|slot|advertiser|code. The admob failure counts under 1001, and the
        // union success counts under code 0.
        assertEquals(1, stats.getInt("banner_fail|slot|admob|1001", 0));
        assertEquals(1, stats.getInt("banner_success|slot|union|0", 0));
    }

    @Test
    public void whenEveryAdvertiserFailsTheClientHearsOneError() throws Exception {
        // 'unknown' has no adapter, so its loader fails at once; after both steps fail the client
        // hears exactly one error.
        BannerAdView banner = load("{slot: [{advertiser: 'union', placement_id: ''}, {advertiser: 'unknown', placement_id: 'x'}]}");
        assertEquals(List.of("error 1001"), listener.events);
        assertEquals(0, banner.container.getChildCount());
    }
}
