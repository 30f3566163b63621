/*
 * Lets Parcel rebuild CameraApp objects through its Parcel constructor and size empty CameraApp
 * arrays for parcelled arrays.
 */
package com.dalralin.camblockerantispyware.models;

import android.os.Parcel;
import android.os.Parcelable;

final class CameraAppCreator implements Parcelable.Creator {
    CameraAppCreator() {
    }

    public CameraApp createInstance(Parcel parcel) {
        return new CameraApp(parcel);
    }

    public CameraApp[] createArray(int size) {
        return new CameraApp[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createInstance(parcel);
    }

    /**
     * Returns a CameraApp[] of the requested size whose slots are all null.
     */
    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }
}
