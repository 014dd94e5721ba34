package com.ucweb.union.ads;

import com.ucweb.union.base.collection.ParamMap;

/** What a native ad shows: its network's title and description, its placement id and its id. */
public final class NativeAdAssets {
    public static final int TITLE = 1;
    public static final int DESCRIPTION = 2;

    private final ParamMap assets;

    public NativeAdAssets(ParamMap assets) {
        this.assets = assets;
    }

    public String getTitle() {
        return ParamMap.getString(assets, TITLE, "");
    }

    public String getDescription() {
        return ParamMap.getString(assets, DESCRIPTION, "");
    }

    public String getPlacementId() {
        return ParamMap.getString(assets, 1001, "");
    }

    public String getAdId() {
        return ParamMap.getString(assets, 10, "");
    }
}
