/*
 * Holds one String, OQ, where the empty string means unset. The constructor calls jZ, which sets
 * OQ to "" and the inherited aDY to -1. The write method and ka both skip OQ when it equals "",
 * and otherwise use field number 1.
 */
package com.google.ads.a.a;

import com.google.android.gms.crypto.uy;
import com.google.android.gms.crypto.uz;
import com.google.android.gms.crypto.vf;

public final class cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa extends vf
{
    public String OQ;

    public cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa()
    {
        jZ();
    }

    @Override
    public void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(uy output)
        throws uz
    {
        // OQ must not be null: equals is called on it here and in ka, so a null value throws
        // NullPointerException.
        if (!OQ.equals(""))
        {
            output.AHHH76uzI4SNQI2S95Exp3tFQ8yzeiU3hzTnIhaP7xayjMrZsmMg0boTjEWL(1, OQ);
        }
        super.i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(output);
    }

    public cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa jZ()
    {
        OQ = "";
        aDY = -1;
        return this;
    }

    @Override
    protected int ka()
    {
        int size = super.ka();
        if (!OQ.equals(""))
        {
            return size + uy.aBCcTbOtcbZFJvg672pneR7NsQ491RTwJEhHZBb8fn5zOfx4a1R5yqGlmM2L(1, OQ);
        }
        return size;
    }
}
