/*
 * Serves flag values. Before initialize() succeeds, getFlagValue returns each flag's default;
 * afterwards it hands a FlagReadTask to TaskRunner to read the flag preferences. The lock guards
 * the initialized bit, and preferences is assigned before initialized is set, so a reader that
 * sees true under the lock also sees the preferences.
 */
package com.google.android.gms.crypto;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.AdsSingletons;
import com.google.android.gms.common.ContextResolver;

@Keep
public class FlagManager {

    private final Object lock = new Object();

    private boolean initialized = false;

    SharedPreferences preferences = null;

    public Object getFlagValue(Flag flag){
        // Until initialize() succeeds only the default value is available.
        synchronized(lock){
            if(!initialized){
                return flag.getDefaultValue();
            }
        }
        return TaskRunner.run(new FlagReadTask(this, flag));
    }

    public void initialize(Context context){
        synchronized(lock){
            // Once initialized, further calls do nothing; a null resolved context leaves the
            // manager uninitialized, so a later call can retry.
            if(initialized){
                return;
            }
            Context appContext = ContextResolver.resolve(context);
            if(appContext == null){
                return;
            }else{
                preferences = AdsSingletons.getPreferencesProvider().getFlagPreferences(appContext);
                initialized = true;
            }
        }
    }

}
