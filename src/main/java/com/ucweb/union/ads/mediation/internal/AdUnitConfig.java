/*
 * Reads one waterfall entry from its JSON object with opt getters, so absent fields become
 * defaults rather than exceptions.
 */
package com.ucweb.union.ads.mediation.internal;

import org.json.JSONObject;

/** One advertiser of a slot's waterfall, as the mediation config gives it. */
public final class AdUnitConfig {
    private final String advertiserName;
    private final String placementId;
    private final int mode;
    private final boolean enabled;

    public AdUnitConfig(JSONObject json) {
        advertiserName = json.optString("advertiser");
        placementId = json.optString("placement_id");
        mode = json.optInt("mode");
        // An entry without "enabled" counts as enabled. A missing name or placement id becomes an
        // empty string, and a missing mode becomes 0.
        enabled = json.optBoolean("enabled", true);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getMode() {
        return mode;
    }
}
