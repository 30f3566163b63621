/*
 * Keeps a static registry that maps a metadata field's name to the field object, for lookup by
 * name. The static initializer fills it once from 32 constants: 25 from `gi`, 5 from `gk` and 2
 * from `gm`. Registration rejects a name that is already present, so two constants sharing a name
 * make class initialization fail. After that the map is only read.
 */
package com.google.android.gms.drive.metadata.internal;

import com.google.android.gms.internal.gi;
import com.google.android.gms.internal.gk;
import com.google.android.gms.internal.gm;

import java.util.HashMap;
import java.util.Map;

public final class G8r49EcEcWMVsseMjZmwykibNsCJnu30tGqt9p45vOnQlxGSg2gxgHoEWeUc {

    /**
     * The keys come from each field's `getName()` and the values are the field objects. The map is
     * a raw type, so lookups cast the result.
     */
    private static Map Ne;

    static {
        // The map must exist before the registration calls below, because each call reads it and
        // writes to it.
        Ne = new HashMap();
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aev);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aew);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aex);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aey);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aez);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeA);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeB);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeC);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeD);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeE);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeF);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeG);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeH);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeI);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeJ);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeK);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeL);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeM);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeN);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeO);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeP);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeQ);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeR);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeS);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gi.aeT);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gk.aeW);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gk.aeU);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gk.aeV);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gk.aeX);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gk.aeY);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gm.afa);
        i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(gm.afb);
    }

    /**
     * Returns the field registered under that exact name. An unregistered name yields null, since
     * `HashMap.get` returns null for a missing key.
     */
    public static com.google.android.gms.drive.metadata.cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa PKDlqPHKKsqmsG5s2m7IiCwsBLlNEpO0LKpbngICCOxA8tZELjxl7yoR1gfi(String fieldName) {
        return (com.google.android.gms.drive.metadata.cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa) Ne.get(fieldName);
    }

    /**
     * Throwing here during static initialization means the class cannot load at all if two
     * constants report the same name.
     */
    private static void i9izaxagxZubr9pRPCk8u66DmBmMVF3cmirw2znnXxzByuhPk1MFB15BOA(com.google.android.gms.drive.metadata.cHLLxv0ptfC1sAqHbqJpHAROayCYuMiSZYn6gTrSee9wWcH2TPwf2UDq9Iqa field) {
        // The check runs before `put`, so an earlier entry is never silently replaced by a later
        // one with the same name.
        if (Ne.containsKey(field.getName())) {
            throw new IllegalArgumentException("Duplicate field name registered: " + field.getName());
        } else {
            Ne.put(field.getName(), field);
        }
    }
}
