// Stand-in for the AdMob ad SDK, which can't be had here. It fills any non-empty placement id
// with a text ad that names the network and the placement id, and has no fill for an empty one.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public final String title;
    public final String body;

    private AdView(Context context, String placementId) {
        super(context);
        title = "AdMob ad " + placementId;
        body = "Sponsored by AdMob";
        setText(title + "\n" + body);
    }

    /** The ad for the placement, or null (no fill) for an empty placement id. */
    public static AdView load(Context context, String placementId) {
        return placementId.isEmpty() ? null : new AdView(context, placementId);
    }
}
