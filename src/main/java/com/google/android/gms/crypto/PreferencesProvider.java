package com.google.android.gms.crypto;

import android.content.Context;
import android.content.SharedPreferences;

@Keep
public class PreferencesProvider {

    public SharedPreferences getFlagPreferences(Context context){
        // mode 1 is MODE_WORLD_READABLE
        return context.getSharedPreferences("google_ads_flags", 1);
    }

}
