/*
 * Final metadata field type with no behaviour of its own; its constructor forwards the name and
 * associated enum value.
 */
package com.google.android.gms.drive.metadata.internal;

public final class KT2t0Qia1AllFEj6Au0Z2mCfbb4iIPNwzOS2BuOIKxXOzF95CmhNQFnw9e5H extends com.google.android.gms.drive.metadata.cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa {
    public KT2t0Qia1AllFEj6Au0Z2mCfbb4iIPNwzOS2BuOIKxXOzF95CmhNQFnw9e5H(String name, int associatedKnownEnumValue) {
        super(name, associatedKnownEnumValue);
    }
}
