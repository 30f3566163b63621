/*
 * Abstraction for getting the list of request items from an AdRequestInfoParcel;
 * RequestItemsProvider implements it.
 */
package com.google.android.gms.crypto;

import com.google.android.gms.ads.internal.request.AdRequestInfoParcel;

import java.util.List;

public interface RequestItemsSource {

    public List getRequestItems(AdRequestInfoParcel adRequestInfoParcel);

}
