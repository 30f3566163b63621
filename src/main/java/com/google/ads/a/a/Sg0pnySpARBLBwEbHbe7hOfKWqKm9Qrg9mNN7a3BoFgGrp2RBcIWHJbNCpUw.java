/*
 * Holds four optional boxed fields. The write method emits each non-null one in order: PK under 1,
 * PL under 2, PM under 3 and PN under 4. The integer fields go through x and the Boolean through
 * its own method, and then the superclass writes. ka mirrors this, adding the matching y or static
 * amount per set field to super.ka(). No constructor logic runs, so every field starts null.
 */
package com.google.ads.a.a;

import com.google.android.gms.crypto.uy;
import com.google.android.gms.crypto.uz;
import com.google.android.gms.crypto.vf;

public final class Sg0pnySpARBLBwEbHbe7hOfKWqKm9Qrg9mNN7a3BoFgGrp2RBcIWHJbNCpUw extends vf
{
    public Integer PL;
    public Boolean PM;
    public Integer PN;
    public Long PK;

    public Sg0pnySpARBLBwEbHbe7hOfKWqKm9Qrg9mNN7a3BoFgGrp2RBcIWHJbNCpUw()
    {
    }

    @Override
    public void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(uy output)
        throws uz
    {
        if (PK != null)
        {
            output.GIful83LlIcOOlmVyWx11apRJzNlimZw1ygUue4beZMa2PrU9z8xUQsGTCVt(1, PK.longValue());
        }
        if (PL != null)
        {
            // PL and PN share the same write call and differ only in field number (2 versus 4).
            output.x(2, PL);
        }
        if (PM != null)
        {
            output.RM2v92wwGnEsXRhAZYwsNJ4MXIUTFzPob4x6Mwk3qkAzCyLyMKU17wUVchST(3, PM);
        }
        if (PN != null)
        {
            output.x(4, PN);
        }
        super.i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(output);
    }

    @Override
    protected int ka()
    {
        int size = super.ka();
        if (PK != null)
        {
            size += uy.bXVBxJkTMnkIWZPVSwYam3x0QpnpRhcwmVybRDrw9ZanVgQP8xNzvkUWewXv(1, PK.longValue());
        }
        if (PL != null)
        {
            size += uy.y(2, PL);
        }
        if (PM != null)
        {
            size += uy.majeaEvZ45pkuKRAsGMJ7o1UxfqVr67PuXFL3vSPnrbZEbbtscfG9ol3zinI(3, PM);
        }
        if (PN != null)
        {
            // ka must list the same fields and numbers as the write method, or the two will
            // disagree.
            size += uy.y(4, PN.intValue());
        }
        return size;
    }
}
