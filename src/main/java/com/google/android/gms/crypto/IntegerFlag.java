/*
 * Integer flag whose value is read from SharedPreferences under the flag name, with the Integer
 * given at construction used when no value is stored.
 */
package com.google.android.gms.crypto;

import android.content.SharedPreferences;

final class IntegerFlag extends Flag {

    IntegerFlag(int flagId, String flagName, Integer defaultValue){
        super(flagId, flagName, defaultValue);
    }

    @Override
    public Object readValue(SharedPreferences sharedPreferences) {
        return readInteger(sharedPreferences);
    }

    public Integer readInteger(SharedPreferences preferences){
        // The default is unboxed for getInt, so it must be non-null when the flag is read.
        return preferences.getInt(getKey(), (Integer) getDefaultValue());
    }

}
