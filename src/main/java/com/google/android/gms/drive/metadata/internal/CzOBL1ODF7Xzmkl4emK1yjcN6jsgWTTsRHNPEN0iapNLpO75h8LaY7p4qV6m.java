/*
 * Concrete metadata field type that adds no behaviour of its own and simply forwards its name and
 * associated known enum value upward.
 */
package com.google.android.gms.drive.metadata.internal;

public class CzOBL1ODF7Xzmkl4emK1yjcN6jsgWTTsRHNPEN0iapNLpO75h8LaY7p4qV6m extends com.google.android.gms.drive.metadata.l57opyGGpiqqEqtIfAxV9GzuzgMEE7iY4w7jM3PjQUqj4tbfYTFuPX8lWQGC {
    public CzOBL1ODF7Xzmkl4emK1yjcN6jsgWTTsRHNPEN0iapNLpO75h8LaY7p4qV6m(String name, int associatedKnownEnumValue) {
        super(name, associatedKnownEnumValue);
    }
}
