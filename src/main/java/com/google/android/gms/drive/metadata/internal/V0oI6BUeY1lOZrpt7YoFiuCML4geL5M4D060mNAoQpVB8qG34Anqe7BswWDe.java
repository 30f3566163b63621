/*
 * Concrete metadata field type that adds no members of its own and forwards its name and
 * associated known enum value to the base.
 */
package com.google.android.gms.drive.metadata.internal;

public class V0oI6BUeY1lOZrpt7YoFiuCML4geL5M4D060mNAoQpVB8qG34Anqe7BswWDe extends com.google.android.gms.drive.metadata.cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa {
    public V0oI6BUeY1lOZrpt7YoFiuCML4geL5M4D060mNAoQpVB8qG34Anqe7BswWDe(String name, int associatedKnownEnumValue) {
        super(name, associatedKnownEnumValue);
    }
}
