/*
 * Serializable value for one named process with enabled and running flags. The name is fixed at
 * construction, while both flags can be changed afterwards.
 */
package com.dalralin.camblockerantispyware.model;

import java.io.Serializable;

public class ProcessInfo implements Serializable {

    private String name;

    private boolean enabled;

    private boolean running;

    /**
     * Argument order is enabled, running, name. The two booleans sit side by side, so swapping
     * them still compiles.
     */
    public ProcessInfo(boolean enabled, boolean running, String name) {
        this.enabled = enabled;
        this.running = running;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
