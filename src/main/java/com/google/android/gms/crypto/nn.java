/*
 * Immutable holder of twenty-five values of int, boolean, String, float and double type. Each
 * field is public and final and is set once by the package-private constructor, so code outside
 * this package can read instances but not build them.
 */
package com.google.android.gms.crypto;

@mu
public final class nn {

    public final int ayu;
    public final boolean ayv;
    public final boolean ayw;
    public final String ayx;
    public final String ayy;
    public final boolean ayz;
    public final boolean ayA;
    public final boolean ayB;
    public final boolean ayC;
    public final String ayD;
    public final String ayE;
    public final int ayF;
    public final int ayG;
    public final int ayH;
    public final int ayI;

    public final int ayJ;
    public final int ayK;
    public final float WR;
    public final int WP;
    public final int WQ;
    public final double ayL;
    public final boolean ayM;
    public final boolean ayN;
    public final int ayO;
    public final String ayP;

    /**
     * Copies each argument into the field of the same name, with no null or range checks. Several
     * neighbouring parameters share a type, so swapping two of them at a call site still compiles.
     */
    nn(int ayu, boolean ayv, boolean ayw, String ayx, String ayy, boolean ayz, boolean ayA, boolean ayB, boolean ayC, String ayD, String ayE, int ayF, int ayG, int ayH, int ayI, int ayJ, int ayK, float WR, int WP, int WQ, double ayL, boolean ayM, boolean ayN, int ayO, String ayP) {
        this.ayu = ayu;
        this.ayv = ayv;
        this.ayw = ayw;
        this.ayx = ayx;
        this.ayy = ayy;
        this.ayz = ayz;
        this.ayA = ayA;
        this.ayB = ayB;
        this.ayC = ayC;
        this.ayD = ayD;
        this.ayE = ayE;
        this.ayF = ayF;
        this.ayG = ayG;
        this.ayH = ayH;
        this.ayI = ayI;
        this.ayJ = ayJ;
        this.ayK = ayK;
        // WR is the only float field.
        this.WR = WR;
        this.WP = WP;
        this.WQ = WQ;
        // ayL is the only double field.
        this.ayL = ayL;
        this.ayM = ayM;
        this.ayN = ayN;
        this.ayO = ayO;
        this.ayP = ayP;
    }

}
