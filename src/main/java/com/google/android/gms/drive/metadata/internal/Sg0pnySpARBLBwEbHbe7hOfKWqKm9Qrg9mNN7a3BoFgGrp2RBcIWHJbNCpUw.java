/*
 * Converts a `MetadataBundle` to and from a `Parcel` in SafeParcel format. Field 1 holds `KN` and
 * field 2 holds the `Nd` bundle, and the static writer and the reader `p` use the same ids.
 */
package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Sg0pnySpARBLBwEbHbe7hOfKWqKm9Qrg9mNN7a3BoFgGrp2RBcIWHJbNCpUw implements Parcelable.Creator {
    /**
     * The object header written first is closed by `finishObjectHeader` with the returned
     * position, so a reader can find where this object ends.
     */
    static void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(MetadataBundle metadataBundle, Parcel dest, int flags) {
        int size = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, metadataBundle.KN);
        SafeParcelWriter.writeBundle(dest, 2, metadataBundle.Nd, false);
        SafeParcelWriter.finishObjectHeader(dest, size);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return p(parcel);
    }

    public MetadataBundle[] cs(int i) {
        return new MetadataBundle[i];
    }

    @Override
    public Object[] newArray(int size) {
        return cs(size);
    }

    public MetadataBundle p(Parcel parcel) {
        // Returns the end position of this object; the loop reads fields until it gets there.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel keeps these defaults, so the bundle is built with 0 or
        // null.
        int i = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                default:
                    // Skipping unknown ids lets records that carry extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Reading must stop exactly at the header's end; overshooting it raises a
        // `ParseException`.
        if (parcel.dataPosition() == validateObjectHeader) {
            return new MetadataBundle(i, bundle);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + validateObjectHeader, parcel);
    }
}
