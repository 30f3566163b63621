/*
 * Serializable record for one app: its label, package name, blocked, visible, changed and enabled
 * flags, two integer counters and a list of ProcessInfo entries. Every member is a plain getter or
 * setter, so any rule linking these fields is kept by the code that fills the record.
 */
package com.dalralin.camblockerantispyware.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AppRecord implements Serializable {
    private String name;
    private String packageName;
    private boolean blocked;
    /**
     * Starts as an empty list and has no setter, so getItems() returns this same live list every
     * time. Callers add ProcessInfo entries to it directly. Because ProcessInfo is Serializable
     * too, the list is serialized along with the record.
     */
    private ArrayList<ProcessInfo> items = new ArrayList<>();
    private int count;
    private int total;
    private boolean visible;
    private boolean changed;
    private boolean enabled;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    public ArrayList<ProcessInfo> getItems() {
        return this.items;
    }

    public int getCount() {
        return this.count;
    }

    public int getTotal() {
        return this.total;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }
}
