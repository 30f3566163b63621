/*
 * Opens the app-private SharedPreferences file named google_ads_flags, which FlagManager uses as
 * the store for flag reads.
 */
package com.google.android.gms.crypto;

import android.content.Context;
import android.content.SharedPreferences;

@Keep
public class PreferencesProvider {

    public SharedPreferences getFlagPreferences(Context context){
        return context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }

}
