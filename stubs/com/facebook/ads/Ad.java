// Stand-in for the Facebook ad SDK, which can't be had here. It fills any non-empty placement id
// with a text ad that names the network and the placement id, and has no fill for an empty one.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class Ad extends TextView {
    public final String title;
    public final String body;

    private Ad(Context context, String placementId) {
        super(context);
        title = "Facebook ad " + placementId;
        body = "Sponsored by Facebook";
        setText(title + "\n" + body);
    }

    /** The ad for the placement, or null (no fill) for an empty placement id. */
    public static Ad load(Context context, String placementId) {
        return placementId.isEmpty() ? null : new Ad(context, placementId);
    }
}
