/*
 * Declares a Binder interface: because it extends IInterface, an implementation can be called from
 * another process. Every method declares RemoteException, since such a call can fail if the remote
 * side dies or the transaction fails. The two methods that take a container are the only ones with
 * parameters.
 */
package com.google.android.gms.b;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.a.l57opyGGpiqqEqtIfAxV9GzuzgMEE7iY4w7jM3PjQUqj4tbfYTFuPX8lWQGC;

import java.util.List;

public interface iy extends IInterface {

    void NkVTZL3ODpTDLp7bJxQXrHmUtmlrtXCQcHBTfLQNVYEYp6K0lYr1jo25B2mi(l57opyGGpiqqEqtIfAxV9GzuzgMEE7iY4w7jM3PjQUqj4tbfYTFuPX8lWQGC container) throws RemoteException;

    String getBody() throws RemoteException;

    /**
     * A Bundle return value can be carried across the Binder boundary.
     */
    Bundle getExtras() throws RemoteException;

    List kK() throws RemoteException;

    String lK() throws RemoteException;

    String lM() throws RemoteException;

    bn lU() throws RemoteException;

    String lV() throws RemoteException;

    void lX() throws RemoteException;

    void nwLytNCmNSguXrTpwVQ2iFOJOfszPo4Zi01x139ZO7moyX0jvgtEGVcfu80t(l57opyGGpiqqEqtIfAxV9GzuzgMEE7iY4w7jM3PjQUqj4tbfYTFuPX8lWQGC container) throws RemoteException;

    boolean oO() throws RemoteException;

    boolean oP() throws RemoteException;
}
