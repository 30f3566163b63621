/*
 * Contract for a store that maps string keys to FlagHandle objects and can be cleared.
 */
package com.google.android.gms.crypto;

public interface FlagRegistry {

    public FlagHandle getFlagHandle(String key);

    public void putFlagHandle(String key, FlagHandle handle);

    public void clearFlags();

}
