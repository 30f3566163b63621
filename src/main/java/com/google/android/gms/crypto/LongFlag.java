/*
 * Long flag whose value is read from SharedPreferences under the flag name, with the Long given at
 * construction used when no value is stored.
 */
package com.google.android.gms.crypto;

import android.content.SharedPreferences;

final class LongFlag extends Flag {

    LongFlag(int flagId, String flagName, Long defaultValue){
        super(flagId, flagName, defaultValue);
    }

    @Override
    public Object readValue(SharedPreferences sharedPreferences) {
        return readLong(sharedPreferences);
    }

    public Long readLong(SharedPreferences preferences){
        // The default is unboxed for getLong, so it must be non-null when the flag is read.
        return preferences.getLong(getKey(), (Long) getDefaultValue());
    }

}
