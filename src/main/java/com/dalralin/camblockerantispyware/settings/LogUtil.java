/*
 * Writes info-level log lines; a null message is logged as the text "null".
 */
package com.dalralin.camblockerantispyware.settings;

import android.util.Log;

public class LogUtil {
    public static final void info(String tag, String message) {
        Log.i(tag, "" + message);
    }
}
