/*
 * Value object used as a hash key: equality compares only value and type and ignores name, and the
 * hash depends on value alone, so it stays consistent with equals.
 */
package com.google.android.gms.crypto;

public class FlagCacheKey {

    final long value;
    final String name;
    final int type;

    FlagCacheKey(long value, String name, int type){
        this.value = value;
        this.name = name;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj != null && obj instanceof FlagCacheKey){
            return ((FlagCacheKey) obj).value == value && ((FlagCacheKey) obj).type == type;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The cast keeps the low 32 bits, e.g. values 1 and 4294967297 both hash to 1 but are
        // still unequal.
        return (int) value;
    }
}
