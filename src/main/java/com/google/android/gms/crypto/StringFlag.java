/*
 * String flag whose value is read from SharedPreferences under the flag name, with the String
 * given at construction used when no value is stored.
 */
package com.google.android.gms.crypto;

import android.content.SharedPreferences;

final class StringFlag extends Flag {

    StringFlag(int flagId, String flagName, String defaultValue){
        super(flagId, flagName, defaultValue);
    }

    @Override
    public Object readValue(SharedPreferences sharedPreferences) {
        return readString(sharedPreferences);
    }

    public String readString(SharedPreferences preferences){
        // getString accepts a null default, so local and remote flags read as null until a value
        // is stored.
        return preferences.getString(getKey(), (String) getDefaultValue());
    }

}
