/*
 * Wraps a string and replaces null or empty input with the default held by
 * FlagDefaults.DEFAULT_STRING, so getValue returns that default whenever no usable text was given.
 */
package com.google.android.gms.crypto;

import android.text.TextUtils;

@Keep
public final class StringValue {

    private String value;

    public StringValue(){
        this((String) FlagDefaults.DEFAULT_STRING.getDefaultValue());
    }

    public StringValue(String value){
        this.value = TextUtils.isEmpty(value) ? (String) FlagDefaults.DEFAULT_STRING.getDefaultValue() : value;
    }

    public String getValue() {
        return value;
    }
}
