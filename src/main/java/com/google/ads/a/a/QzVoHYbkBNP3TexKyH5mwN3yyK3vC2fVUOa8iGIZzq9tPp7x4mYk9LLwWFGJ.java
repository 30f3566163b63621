/*
 * Holds three optional fields (a Long, a String and a byte array), each null until a caller sets
 * it. The write method passes each non-null field to output under numbers 1, 3 and 4, in that
 * order, and then calls the superclass. ka adds an amount for the same fields and numbers to
 * super.ka(), so any field added to one method must also be added to the other.
 */
package com.google.ads.a.a;

import com.google.android.gms.crypto.uy;
import com.google.android.gms.crypto.uz;
import com.google.android.gms.crypto.vf;

public final class QzVoHYbkBNP3TexKyH5mwN3yyK3vC2fVUOa8iGIZzq9tPp7x4mYk9LLwWFGJ extends vf
{
    public String PO;
    public byte[] PP;
    public Long PK;

    public QzVoHYbkBNP3TexKyH5mwN3yyK3vC2fVUOa8iGIZzq9tPp7x4mYk9LLwWFGJ()
    {
    }

    @Override
    public void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(uy output)
        throws uz
    {
        // A null field is neither written nor counted, so an empty instance gives only what the
        // superclass writes and sizes.
        if (PK != null)
        {
            output.GIful83LlIcOOlmVyWx11apRJzNlimZw1ygUue4beZMa2PrU9z8xUQsGTCVt(1, PK.longValue());
        }
        if (PO != null)
        {
            output.AHHH76uzI4SNQI2S95Exp3tFQ8yzeiU3hzTnIhaP7xayjMrZsmMg0boTjEWL(3, PO);
        }
        if (PP != null)
        {
            output.i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(4, PP);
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
        if (PO != null)
        {
            size += uy.aBCcTbOtcbZFJvg672pneR7NsQ491RTwJEhHZBb8fn5zOfx4a1R5yqGlmM2L(3, PO);
        }
        if (PP != null)
        {
            size += uy.GIful83LlIcOOlmVyWx11apRJzNlimZw1ygUue4beZMa2PrU9z8xUQsGTCVt(4, PP);
        }
        return size;
    }
}
