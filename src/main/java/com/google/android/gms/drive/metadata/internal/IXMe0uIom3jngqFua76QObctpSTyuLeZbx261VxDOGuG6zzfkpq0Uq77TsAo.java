/*
 * Abstract metadata field base whose constructor also takes a collection of fields and passes it,
 * with the name and enum value, to the parent.
 */
package com.google.android.gms.drive.metadata.internal;

import java.util.Collection;

public abstract class IXMe0uIom3jngqFua76QObctpSTyuLeZbx261VxDOGuG6zzfkpq0Uq77TsAo extends com.google.android.gms.drive.metadata.cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa {
    public IXMe0uIom3jngqFua76QObctpSTyuLeZbx261VxDOGuG6zzfkpq0Uq77TsAo(String name, Collection collectionFields, int associatedKnownEnumValue) {
        super(name, collectionFields, associatedKnownEnumValue);
    }
}
