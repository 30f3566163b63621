/*
 * Callable that wraps one flag read from the manager's preferences, so FlagManager can pass the
 * read to TaskRunner.
 */
package com.google.android.gms.crypto;

import java.util.concurrent.Callable;

class FlagReadTask implements Callable {

    final FlagManager manager;
    final Flag flag;

    FlagReadTask(FlagManager manager, Flag flag){
        this.manager = manager;
        this.flag = flag;
    }

    @Override
    public Object call() {
        // The preferences field is read at call time, so initialize must have set it before the
        // task runs.
        return flag.readValue(manager.preferences);
    }


}
