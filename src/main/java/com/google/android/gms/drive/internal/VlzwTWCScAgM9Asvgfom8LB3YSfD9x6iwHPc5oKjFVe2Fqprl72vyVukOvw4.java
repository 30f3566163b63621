/*
 * Holds a record of four values (a version code, a string and two longs) and serializes it through
 * the `in` output type as fields 1 to 4. `jX` computes the encoded size and stores it in `MZ`, and
 * `jW` returns that cached value.
 */
package com.google.android.gms.drive.internal;

import com.google.android.gms.internal.in;
import com.google.android.gms.internal.ip;
import com.google.android.gms.internal.iv;

import java.io.UnsupportedEncodingException;

public final class VlzwTWCScAgM9Asvgfom8LB3YSfD9x6iwHPc5oKjFVe2Fqprl72vyVukOvw4 extends iv {
    public static final VlzwTWCScAgM9Asvgfom8LB3YSfD9x6iwHPc5oKjFVe2Fqprl72vyVukOvw4[] MV = new VlzwTWCScAgM9Asvgfom8LB3YSfD9x6iwHPc5oKjFVe2Fqprl72vyVukOvw4[0];

    public long MY;

    public String MW;

    public long MX;

    public int versionCode;

    // Cached serialized size; negative until computed.
    private int MZ;

    /**
     * New records start at version code 1, an empty string and -1 for both longs, and the size
     * cache is left unset.
     */
    public VlzwTWCScAgM9Asvgfom8LB3YSfD9x6iwHPc5oKjFVe2Fqprl72vyVukOvw4() {
        this.versionCode = 1;
        this.MW = "";
        this.MX = -1;
        this.MY = -1;
        this.MZ = -1;
    }

    /**
     * Writes the fields in ascending field-number order using the same numbers that `jX` sizes, so
     * the written bytes and the reported size stay in step.
     */
    @Override
    public void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(in output) throws ip, UnsupportedEncodingException {
        output.l(1, this.versionCode);
        output.GIful83LlIcOOlmVyWx11apRJzNlimZw1ygUue4beZMa2PrU9z8xUQsGTCVt(2, this.MW);
        output.MuJembr6B1ACKR3RQLEItU1DatXSOWALlOcobBYrEsU8eyq9M2tFhH36yWLu(3, this.MX);
        output.MuJembr6B1ACKR3RQLEItU1DatXSOWALlOcobBYrEsU8eyq9M2tFhH36yWLu(4, this.MY);
    }

    /**
     * Computes the size only on the first call. A caller that changes fields after sizing must
     * call `jX` again, or this keeps returning the old total.
     */
    @Override
    public int jW() {
        if (this.MZ < 0) {
            jX();
        }
        return this.MZ;
    }

    /**
     * Adds the size that `in` reports for each of the four fields and both stores and returns the
     * sum, so every call overwrites the cache.
     */
    @Override
    public int jX() {
        return this.MZ = (((in.m(1, this.versionCode) + 0) + in.MuJembr6B1ACKR3RQLEItU1DatXSOWALlOcobBYrEsU8eyq9M2tFhH36yWLu(2, this.MW)) + in.AHHH76uzI4SNQI2S95Exp3tFQ8yzeiU3hzTnIhaP7xayjMrZsmMg0boTjEWL(3, this.MX)) + in.AHHH76uzI4SNQI2S95Exp3tFQ8yzeiU3hzTnIhaP7xayjMrZsmMg0boTjEWL(4, this.MY);
    }
}
