/*
 * Boolean flag whose value is read from SharedPreferences under the flag name, with the Boolean
 * given at construction used when no value is stored.
 */
package com.google.android.gms.crypto;

import android.content.SharedPreferences;

final class BooleanFlag extends Flag {

    BooleanFlag(int flagId, String flagName, Boolean defaultValue){
        super(flagId, flagName, defaultValue);
    }

    @Override
    public Object readValue(SharedPreferences sharedPreferences) {
        return readBoolean(sharedPreferences);
    }

    public Boolean readBoolean(SharedPreferences preferences){
        // The default is unboxed for getBoolean, so it must be non-null when the flag is read.
        return preferences.getBoolean(getKey(), (Boolean)getDefaultValue());
    }

}
