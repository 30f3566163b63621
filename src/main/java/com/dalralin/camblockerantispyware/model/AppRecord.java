package com.dalralin.camblockerantispyware.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable as a whole, so anything stored in items must also be Serializable or writing the
 * record fails at run time.
 */
public class AppRecord implements Serializable {
    private String name;
    private String packageName;
    private boolean blocked;
    /**
     * Created once with the record and never replaced, so getItems never returns null.
     */
    private ArrayList<ProcessInfo> items = new ArrayList<>();
    private int count;
    private int total;
    private boolean visible;
    private boolean changed;
    private boolean enabled;

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setTotal(int i) {
        this.total = i;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setBlocked(boolean z) {
        this.blocked = z;
    }

    public boolean isBlocked() {
        return this.blocked;
    }

    /**
     * Returns the live list, not a copy; changes made by callers land in this record.
     */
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

    public void setVisible(boolean z) {
        this.visible = z;
    }

    public void setChanged(boolean z) {
        this.changed = z;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public void setName(String str) {
        this.name = str;
    }
}
