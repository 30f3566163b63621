package com.dalralin.camblockerantispyware.model;

public class TimeOption {
    private boolean selected;
    private int seconds;
    private String name;

    /**
     * Argument order is name, seconds, selected.
     */
    public TimeOption(String str, int i, boolean z) {
        this.name = str;
        this.selected = z;
        this.seconds = i;
    }

    public int getSeconds() {
        return seconds;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean z) {
        this.selected = z;
    }
}
