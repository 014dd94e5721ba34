// Stand-in for the Union ad SDK, which can't be had here. It fills any non-empty placement id
// with a text ad that names the network and the placement id, and has no fill for an empty one.
package com.ucweb.union.ads.union;

import android.content.Context;
import android.widget.TextView;

public class a extends TextView {
    public final String title;
    public final String body;

    private a(Context context, String placementId) {
        super(context);
        title = "Union ad " + placementId;
        body = "Sponsored by Union";
        setText(title + "\n" + body);
    }

    /** The ad for the placement, or null (no fill) for an empty placement id. */
    public static a load(Context context, String placementId) {
        return placementId.isEmpty() ? null : new a(context, placementId);
    }
}
