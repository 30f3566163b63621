/*
 * Holder that pairs a FlagProvider with a flag id string and an enabled bit; all three are set
 * only in the constructor.
 */
package com.google.android.gms.crypto;

class FlagRecord {

    final FlagProvider provider;
    private String flagId;
    private boolean enabled;

    public FlagRecord(FlagProvider provider, String flagId, boolean enabled){
        this.provider = provider;
        this.flagId = flagId;
        this.enabled = enabled;
    }

    public String getId(){
        return flagId;
    }

    public boolean isEnabled(){
        return enabled;
    }

}
