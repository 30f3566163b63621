/*
 * Base type for typed settings flags that live in SharedPreferences. The base constructor
 * registers every new flag in the shared FlagList, and the factory methods choose the subclass by
 * value type. get() passes the flag to the FlagManager, which returns the stored default until it
 * is initialized and otherwise calls back into readValue to load the stored value.
 */
package com.google.android.gms.crypto;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.AdsSingletons;

@Keep
public abstract class Flag {

    private final int flagId;
    private final String flagName;
    private final Object defaultValue;

    Flag(int flagId, String flagName, Object defaultValue){
        this.flagId = flagId;
        this.flagName = flagName;
        this.defaultValue = defaultValue;
        // Registration happens in the base constructor, so every flag lands in the general list,
        // including those the local and remote factories also add to their own lists.
        AdsSingletons.getFlagList().addFlag(this);
    }

    public static Flag createStringFlag(int flagId, String flagName, String defaultValue){
        return new StringFlag(flagId, flagName, defaultValue);
    }

    public static Flag createLocalStringFlag(int flagId, String flagName){
        // Local and remote string flags have a null default and are also added to a second list,
        // which FlagList reads in getLocalValues and getAllValues.
        Flag flag = createStringFlag(flagId, flagName, (String) null);
        AdsSingletons.getFlagList().addLocalFlag(flag);
        return flag;
    }

    public static Flag createRemoteStringFlag(int flagId, String flagName){
        Flag flag = createStringFlag(flagId, flagName, (String) null);
        AdsSingletons.getFlagList().addRemoteFlag(flag);
        return flag;
    }

    public static Flag createIntFlag(int flagId, String flagName, int defaultValue){
        return new IntegerFlag(flagId, flagName, defaultValue);
    }

    public static Flag createLongFlag(int flagId, String flagName, long defaultValue){
        return new LongFlag(flagId, flagName, defaultValue);
    }

    public static Flag createBooleanFlag(int flagId, String flagName, Boolean defaultValue){
        return new BooleanFlag(flagId, flagName, defaultValue);
    }

    public Object get() {
        return AdsSingletons.getFlagManager().getFlagValue(this);
    }

    protected abstract Object readValue(SharedPreferences preferences);

    /**
     * The flag name doubles as the SharedPreferences key for each subclass's read.
     */
    public String getKey() {
        return flagName;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
