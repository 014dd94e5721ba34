/*
 * Logs a String.format message at debug level under the given tag.
 */
package com.ucweb.union.base.debug;

import android.util.Log;

public final class DebugLog {

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
