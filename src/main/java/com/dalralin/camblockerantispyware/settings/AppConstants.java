/*
 * Holds one public static string, TAG, reachable from any class.
 */
package com.dalralin.camblockerantispyware.settings;

public class AppConstants {
    public static String TAG = "CamBlocker Anti Spyware";
}
