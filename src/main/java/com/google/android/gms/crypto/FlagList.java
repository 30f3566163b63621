/*
 * Keeps three registries: every constructed flag, plus string flags marked local or remote. The
 * getters call Flag.get() on each local flag and then each remote flag, so their results depend on
 * FlagManager state. Non-null strings are collected into a fresh list on each call.
 */
package com.google.android.gms.crypto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Keep
public class FlagList {

    private final Collection flags = new ArrayList();

    private final Collection localFlags = new ArrayList();

    private final Collection remoteFlags = new ArrayList();

    public void addLocalFlag(Flag flag){
        localFlags.add(flag);
    }

    public void addRemoteFlag(Flag flag){
        remoteFlags.add(flag);
    }

    public void addFlag(Flag flag){
        flags.add(flag);
    }

    public List getLocalValues() {
        List list = new ArrayList();
        Iterator iterator = localFlags.iterator();
        while(iterator.hasNext()){
            // Each value is cast to String, so only string flags may go into the local and remote
            // lists; nulls, the default for these flags, are skipped.
            String str = (String) ((Flag)iterator.next()).get();
            if(str != null){
                list.add(str);
            }
        }
        return list;
    }

    public List getAllValues() {
        // Starts from the local values so they come first, followed by remote values in
        // registration order.
        List list = getLocalValues();
        Iterator iterator = remoteFlags.iterator();
        while(iterator.hasNext()){
            String str = (String) ((Flag) iterator.next()).get();
            if(str != null){
                list.add(str);
            }
        }
        return list;
    }

}
