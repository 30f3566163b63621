/*
 * Binder interface declaring flag operations; each method may throw RemoteException, so callers
 * must handle failed cross-process calls.
 */
package com.google.android.gms.crypto;

import android.os.IInterface;
import android.os.RemoteException;

public interface IFlagService extends IInterface{

    public void setFlag(String key, boolean enable) throws RemoteException;

    public String getFlag(String browserKey) throws RemoteException;

    public boolean syncFlag(boolean fetched) throws RemoteException;

    public String getId() throws RemoteException;

}
