/*
 * Default RequestItemsSource that returns the items carried in the parcel and substitutes an
 * immutable empty list when they are null, so callers never get null back.
 */
package com.google.android.gms.crypto;

import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;

import java.util.Collections;
import java.util.List;

@Keep
public class RequestItemsProvider implements RequestItemsSource {

    @Override
    public List getRequestItems(AdRequestInfoParcel adRequestInfoParcel) {
        return adRequestInfoParcel.requestItems == null ? Collections.emptyList() : adRequestInfoParcel.requestItems;
    }

}
