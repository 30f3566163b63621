/*
 * Pairs a display name with a duration in seconds and a selected flag that can be changed. Unlike
 * the model records above, it is not Serializable.
 */
package com.dalralin.camblockerantispyware.model;

public class TimeOption {
    private boolean selected;
    private int seconds;
    private String name;

    /**
     * Argument order is name, seconds, selected.
     */
    public TimeOption(String name, int seconds, boolean selected) {
        this.name = name;
        this.selected = selected;
        this.seconds = seconds;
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

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
