/*
 * Checked exception that can be built on its own or around an underlying cause.
 */
package com.google.android.gms.crypto;

class PreferenceException extends Exception {

    public PreferenceException() {

    }

    public PreferenceException(Throwable cause){
        super(cause);
    }

}
