/*
 * Abstract subclass of the metadata field base that adds nothing; its protected constructor passes
 * the name and enum value straight up.
 */
package com.google.android.gms.drive.metadata;

public abstract class G8r49EcEcWMVsseMjZmwykibNsCJnu30tGqt9p45vOnQlxGSg2gxgHoEWeUc extends cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa {
    protected G8r49EcEcWMVsseMjZmwykibNsCJnu30tGqt9p45vOnQlxGSg2gxgHoEWeUc(String name, int associatedKnownEnumValue) {
        super(name, associatedKnownEnumValue);
    }
}
