/*
 * Platform-level checks used by the camera monitor, the notification and the alarms; each compares
 * the running SDK level with a fixed release.
 */
package com.dalralin.camblockerantispyware.utils;

import android.os.Build;

import com.dalralin.camblockerantispyware.settings.ProFeatures;

/**
 * What the running platform offers to the notification and the alarms.
 */
public class CapabilityChecker {

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean supportsBigContent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean supportsExactAlarms() {
        // KitKat is the release that added exact alarm scheduling, so callers use this to choose
        // the alarm call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isSupported() {
        // Forwards to the Jelly Bean check in ProFeatures, which is the same threshold
        // supportsBigContent uses.
        return ProFeatures.isNotificationSupported();
    }
}
