/*
 * Holds one app's display and state data (name, package, flags, rank, count and a list of
 * ProcessInfo entries) and carries it across Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must stay in step: both handle the same fields in the same order, and
 * CameraAppCreator calls that constructor.
 */
package com.dalralin.camblockerantispyware.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalralin.camblockerantispyware.model.ProcessInfo;

import java.util.ArrayList;

public class CameraApp implements Parcelable {
    public static final Parcelable.Creator CREATOR = new CameraAppCreator();
    private ArrayList<ProcessInfo> items;
    private int count;
    private int rank;
    private boolean enabled;
    private boolean checked;
    private boolean visible;
    /**
     * Both strings default to empty rather than null, but a value read from a parcel or passed to
     * a setter can still be null.
     */
    private String name = "";
    private String packageName = "";

    public CameraApp() {
        this.items = new ArrayList<>();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only would misalign every value after it.
     */
    protected CameraApp(Parcel in) {
        this.name = in.readString();
        this.packageName = in.readString();
        // Booleans travel as single bytes, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        this.visible = in.readByte() != 0;
        this.checked = in.readByte() != 0;
        this.rank = in.readInt();
        this.count = in.readInt();
        this.enabled = in.readByte() != 0;
        this.items = new ArrayList<>();
        // ProcessInfo's class loader is passed so readList can rebuild the entries of that class.
        in.readList(this.items, ProcessInfo.class.getClassLoader());
        this.flagged = in.readByte() != 0;
    }
    /**
     * Declared below the constructor but still set by it; it has no getter and is only set via
     * setFlagged and carried through parceling.
     */
    private boolean flagged;
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Returns the internal list itself, so callers that add or remove entries change this object.
     */
    public ArrayList<ProcessInfo> getItems() {
        return this.items;
    }

    public int getRank() {
        return this.rank;
    }

    public int getCount() {
        return this.count;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.packageName);
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeInt(this.rank);
        dest.writeInt(this.count);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
        // writeList writes each entry as a Parcel value, so ProcessInfo must be writable to a
        // Parcel.
        dest.writeList(this.items);
        dest.writeByte((byte) (this.flagged ? 1 : 0));
    }
}
