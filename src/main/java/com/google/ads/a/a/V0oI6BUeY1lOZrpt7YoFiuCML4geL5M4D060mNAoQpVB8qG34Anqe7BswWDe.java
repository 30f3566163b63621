/*
 * Holds two optional Long fields: Pe, written under 1, and Pf, under 2. The constructor calls kd,
 * which clears both and sets the inherited aDY to -1, and kd can be called again to reuse an
 * instance. The write method and ka each handle Pe then Pf, skipping nulls. kc hands out one
 * shared zero-length array of this type.
 */
package com.google.ads.a.a;

import com.google.android.gms.crypto.uy;
import com.google.android.gms.crypto.uz;
import com.google.android.gms.crypto.ve;
import com.google.android.gms.crypto.vf;

public final class V0oI6BUeY1lOZrpt7YoFiuCML4geL5M4D060mNAoQpVB8qG34Anqe7BswWDe extends vf
{
    private static volatile V0oI6BUeY1lOZrpt7YoFiuCML4geL5M4D060mNAoQpVB8qG34Anqe7BswWDe[] PJ;
    public Long Pf;
    public Long Pe;

    public V0oI6BUeY1lOZrpt7YoFiuCML4geL5M4D060mNAoQpVB8qG34Anqe7BswWDe()
    {
        kd();
    }

    /**
     * Double-checked locking: the volatile PJ is tested once without a lock and again under the
     * lock on ve.aDX. This creates the empty array only once, and every caller after that gets the
     * same instance.
     */
    public static V0oI6BUeY1lOZrpt7YoFiuCML4geL5M4D060mNAoQpVB8qG34Anqe7BswWDe[] kc()
    {
        if (PJ == null)
        {
            synchronized (ve.aDX)
            {
                if (PJ == null)
                {
                    PJ = new V0oI6BUeY1lOZrpt7YoFiuCML4geL5M4D060mNAoQpVB8qG34Anqe7BswWDe[0];
                }
            }
        }
        return PJ;
    }

    @Override
    public void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(uy output)
        throws uz
    {
        if (Pe != null)
        {
            output.GIful83LlIcOOlmVyWx11apRJzNlimZw1ygUue4beZMa2PrU9z8xUQsGTCVt(1, Pe.longValue());
        }
        if (Pf != null)
        {
            output.GIful83LlIcOOlmVyWx11apRJzNlimZw1ygUue4beZMa2PrU9z8xUQsGTCVt(2, Pf.longValue());
        }
        super.i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(output);
    }

    @Override
    protected int ka()
    {
        int size = super.ka();
        if (Pe != null)
        {
            size += uy.bXVBxJkTMnkIWZPVSwYam3x0QpnpRhcwmVybRDrw9ZanVgQP8xNzvkUWewXv(1, Pe.longValue());
        }
        // Returning here gives the same result as adding to size and falling through to the final
        // return.
        if (Pf != null)
        {
            return size + uy.bXVBxJkTMnkIWZPVSwYam3x0QpnpRhcwmVybRDrw9ZanVgQP8xNzvkUWewXv(2, Pf.longValue());
        }
        return size;
    }

    public V0oI6BUeY1lOZrpt7YoFiuCML4geL5M4D060mNAoQpVB8qG34Anqe7BswWDe kd()
    {
        Pe = null;
        Pf = null;
        // Resets the inherited aDY to -1 together with the fields, both at construction and on
        // each later kd call.
        aDY = -1;
        return this;
    }
}
