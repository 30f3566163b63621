/*
 * Applies one fixed, straight-line sequence of AND, AND-NOT, OR and XOR steps to the numbered
 * words of a BitState, with no branches, loops or allocation. The constructor keeps a reference to
 * that BitState, so each apply call rewrites the shared object in place, and the next call, or any
 * other holder of it, sees the words this call left. Some words receive a result by XOR and then
 * drive a burst of masks, while many names are overwritten again and again as scratch space, so
 * every statement depends on those before it and none can be moved. Only bitwise operators are
 * used, so each bit position of the words is processed independently of the others.
 */
package com.google.android.gms.b;

/**
 * One step of a bitsliced boolean circuit that updates the words of the shared {@link BitState}.
 * The byte array arguments are not read here.
 */
final class BitSliceTransform implements BlockTransform {
    /**
     * The reference never changes after construction, but the words behind it are rewritten by
     * every apply call, so any code sharing this BitState observes the new values.
     */
    final BitState state;

    /**
     * Stores the given object without copying or checking it. A null argument is accepted here,
     * but apply then throws NullPointerException at its first statement.
     */
    BitSliceTransform(final BitState state) {
        this.state = state;
    }

    /**
     * Runs the whole sequence once per call. Neither array is dereferenced, so null arguments are
     * fine, and the result exists only in the mutated state. Calling twice is not idempotent:
     * words such as s3, s17 and s46 are XORed with fresh values, so each call starts from what the
     * previous one left.
     */
    @Override
    public void apply(final byte[] input, final byte[] output) {
        // s1 is read as input here and overwritten two statements later, so the chain s1 ^= s2
        // then s3 ^= s1 must run before s1 is reused as a mask. Swapping them would fold a
        // different value into s3.
        this.state.s1 ^= this.state.s2;
        this.state.s3 ^= this.state.s1;
        // s1 and s5 both receive s3 & s4, and s6 and s7 both receive s3 & ~s4. The copies are not
        // redundant: s7 is later XORed with s159, s6 with s136 and s5 with s139, so each diverges
        // before it is read again. With s3 = 1100 and s4 = 1010, the AND copies are 1000 and the
        // AND-NOT copies are 0100.
        this.state.s1 = this.state.s3 & this.state.s4;
        this.state.s5 = this.state.s3 & this.state.s4;
        this.state.s6 = this.state.s3 & ~this.state.s4;
        this.state.s7 = this.state.s3 & ~this.state.s4;
        // s9 and s10 are read here before either is rewritten near the end (s10 by the s60 fold,
        // s9 when it is rebuilt from s105), so this product uses the words as they stood when
        // apply began.
        this.state.s8 = this.state.s9 & this.state.s10;
        // The s11 chain alternates masking and mixing: AND with s12, XOR s13, clear the bits set
        // in s14, XOR s15, set the bits of s16, XOR s2. The result is folded into s17. s2, s13 and
        // s15 are overwritten right after, so they must be read here first.
        this.state.s11 = this.state.s8 & this.state.s12;
        this.state.s11 ^= this.state.s13;
        this.state.s11 &= ~this.state.s14;
        this.state.s11 ^= this.state.s15;
        this.state.s11 |= this.state.s16;
        this.state.s11 ^= this.state.s2;
        this.state.s17 ^= this.state.s11;
        // With s17 updated, it is spread against s18 into masks: s11 = AND, s2 = XOR, s13 = OR,
        // s20 = s17 AND NOT s18, s22 = s18 AND NOT s17. For s17 = 1100 and s18 = 1010 these are
        // 1000, 0110, 1110, 0100 and 0010. The names hold these masks only until they are
        // reassigned further down.
        this.state.s11 = this.state.s17 & this.state.s18;
        this.state.s2 = this.state.s17 ^ this.state.s18;
        this.state.s15 = this.state.s19 | this.state.s2;
        this.state.s13 = this.state.s18 | this.state.s17;
        this.state.s20 = this.state.s17 & ~this.state.s18;
        // s21 = s18 | (s17 & ~s18) equals s17 | s18, and s24 = s18 & ~s22 equals s18 & s17. With
        // s17 = 1100 and s18 = 1010, s21 = 1110 and s24 = 1000.
        this.state.s21 = this.state.s18 | this.state.s20;
        this.state.s22 = this.state.s18 & ~this.state.s17;
        this.state.s23 = this.state.s19 | this.state.s22;
        this.state.s24 = this.state.s18 & ~this.state.s22;
        this.state.s25 = this.state.s19 | this.state.s24;
        // XOR cascade: the s9 & s10 product in s8 goes into s26, s26 into s27, and s27 into s28.
        // s8 is narrowed and rebuilt on the next lines, so the cascade has to read it first.
        this.state.s26 ^= this.state.s8;
        this.state.s27 ^= this.state.s26;
        this.state.s28 ^= this.state.s27;
        // s8 becomes (s8 & ~s29) ^ s30 and then builds the new s30, which is folded through s32,
        // s33 and s34. The right-hand s30 here is the incoming value. It is replaced two
        // statements later.
        this.state.s8 &= ~this.state.s29;
        this.state.s8 ^= this.state.s30;
        this.state.s30 = this.state.s12 & ~this.state.s8;
        this.state.s30 ^= this.state.s31;
        this.state.s32 ^= this.state.s30;
        this.state.s33 ^= this.state.s32;
        this.state.s34 ^= this.state.s33;
        // s35 collects s8, is widened by s16 and XORed with s28, then folded into s36. The next
        // four lines reuse s35, s28, s8 and s33 as masks of s37 against the new s36, discarding
        // their previous contents after these were consumed.
        this.state.s35 ^= this.state.s8;
        this.state.s35 |= this.state.s16;
        this.state.s35 ^= this.state.s28;
        this.state.s36 ^= this.state.s35;
        // Equal pairs are produced: s35 = s28 = s37 & s36 and s8 = s33 = s37 & ~s36. Each copy is
        // later changed differently (s35 by s40, s28 by s99, s8 by s54, s33 by s99 and s88), so
        // merging them would alter later results.
        this.state.s35 = this.state.s37 & this.state.s36;
        this.state.s28 = this.state.s37 & this.state.s36;
        this.state.s8 = this.state.s37 & ~this.state.s36;
        this.state.s33 = this.state.s37 & ~this.state.s36;
        this.state.s38 ^= this.state.s39;
        this.state.s40 ^= this.state.s38;
        // OR followed by XOR with the same word clears those bits, leaving s41 & ~s42. For s41 =
        // 1100 and s42 = 1010, the OR gives 1110, and XOR with 1010 leaves 0100.
        this.state.s41 |= this.state.s42;
        this.state.s41 ^= this.state.s42;
        this.state.s43 ^= this.state.s41;
        this.state.s44 ^= this.state.s43;
        // This step reads s45 before s45 absorbs the s112 result further down, so it sees the
        // incoming value.
        this.state.s44 &= ~this.state.s45;
        this.state.s44 ^= this.state.s40;
        // After this update s46 is the common factor of most steps up to the s78 group. It is
        // ANDed with s47, s49, s51, s54 and others, directly or with a complemented word, to form
        // masked terms.
        this.state.s46 ^= this.state.s44;
        this.state.s44 = this.state.s46 & this.state.s47;
        this.state.s44 ^= this.state.s48;
        // (s46 & s49) ^ s49 equals s49 & ~s46, because the terms cancel wherever s46 has a one.
        // With s46 = 1100 and s49 = 1010 the result is 0010. The same shape gives s38 = s54 & ~s46
        // a few lines below.
        this.state.s40 = this.state.s46 & this.state.s49;
        this.state.s40 ^= this.state.s49;
        this.state.s40 &= ~this.state.s50;
        this.state.s40 ^= this.state.s51;
        this.state.s40 |= this.state.s52;
        this.state.s43 = this.state.s46 & this.state.s51;
        this.state.s43 ^= this.state.s53;
        this.state.s38 = this.state.s46 & this.state.s54;
        this.state.s38 ^= this.state.s54;
        this.state.s38 ^= this.state.s50;
        this.state.s40 ^= this.state.s38;
        // s38 is rebuilt from s46 AND NOT s51 and absorbed by s56. s56 is read once more, at the
        // end of the s60 chain, before being overwritten as s63 AND NOT s61.
        this.state.s38 = this.state.s46 & ~this.state.s51;
        this.state.s38 ^= this.state.s55;
        this.state.s38 ^= this.state.s50;
        this.state.s56 ^= this.state.s38;
        this.state.s38 = this.state.s46 & ~this.state.s48;
        this.state.s38 ^= this.state.s51;
        this.state.s39 = this.state.s46 & ~this.state.s49;
        this.state.s39 ^= this.state.s53;
        // The s32 chain masks s46 AND NOT s55, mixes in s57, keeps only the bits of s50, adds s47,
        // and is folded into s58, which is then ORed with s59. s58 reaches s81 only later, after
        // s80 is also folded in.
        this.state.s32 = this.state.s46 & ~this.state.s55;
        this.state.s32 ^= this.state.s57;
        this.state.s32 &= this.state.s50;
        this.state.s32 ^= this.state.s47;
        this.state.s58 ^= this.state.s32;
        this.state.s58 |= this.state.s59;
        this.state.s32 = this.state.s46 & this.state.s49;
        this.state.s32 ^= this.state.s55;
        this.state.s32 &= ~this.state.s50;
        this.state.s32 ^= this.state.s43;
        // s60 gathers the second s32 chain, clears the bits set in s59 and adds s56. The result
        // goes into s61, which drives the masks that follow, mostly against s62, s63 and s64.
        this.state.s60 ^= this.state.s32;
        this.state.s60 &= ~this.state.s59;
        this.state.s60 ^= this.state.s56;
        this.state.s61 ^= this.state.s60;
        this.state.s60 = this.state.s62 & ~this.state.s61;
        // s32 and s43 both receive s62 & s56 using the s56 just written. s43 is then XORed with
        // s30 and s32 with s69, so the two copies part ways before they are used.
        this.state.s56 = this.state.s63 & ~this.state.s61;
        this.state.s32 = this.state.s62 & this.state.s56;
        this.state.s43 = this.state.s62 & this.state.s56;
        this.state.s55 = this.state.s64 & ~this.state.s61;
        this.state.s47 = this.state.s61 & ~this.state.s63;
        // s47 is folded into s65 before it is narrowed to s62 and XORed with s63. s65 needs the
        // unmasked s61 AND NOT s63, so the fold must come first.
        this.state.s65 ^= this.state.s47;
        this.state.s47 &= this.state.s62;
        this.state.s47 ^= this.state.s63;
        this.state.s57 = this.state.s61 & this.state.s66;
        // s30 is reassigned to s61 ^ s63 here, and s31 adds s62 to it. s31 is read again only once
        // s45 is available, far below.
        this.state.s30 = this.state.s61 ^ this.state.s63;
        this.state.s31 = this.state.s30 ^ this.state.s62;
        this.state.s27 = this.state.s62 & this.state.s30;
        this.state.s27 ^= this.state.s61;
        this.state.s43 ^= this.state.s30;
        // (s62 & s30) ^ s30 equals s30 & ~s62. For s62 = 1100 and s30 = 0110 it gives 0010.
        this.state.s26 = this.state.s62 & this.state.s30;
        this.state.s26 ^= this.state.s30;
        this.state.s67 = this.state.s62 & ~this.state.s30;
        this.state.s68 = this.state.s62 & this.state.s61;
        this.state.s68 ^= this.state.s56;
        this.state.s56 = this.state.s62 & this.state.s61;
        this.state.s56 ^= this.state.s30;
        // s69 = s63 | s61 feeds s67 and s32 at once. Since s69 & ~s63 equals s61 & ~s63, s70 ends
        // as (s62 & ~(s61 & ~s63)) ^ s30.
        this.state.s69 = this.state.s63 | this.state.s61;
        this.state.s67 ^= this.state.s69;
        this.state.s32 ^= this.state.s69;
        this.state.s70 = this.state.s69 & ~this.state.s63;
        this.state.s70 = this.state.s62 & ~this.state.s70;
        this.state.s70 ^= this.state.s30;
        this.state.s30 = this.state.s61 & this.state.s64;
        this.state.s71 = this.state.s62 & this.state.s61;
        this.state.s72 = this.state.s61 & this.state.s63;
        // (s62 & ~s72) ^ s72 equals s62 | s72: where s72 is one, the AND term is zero and the XOR
        // yields one. With s62 = 1100 and s72 = 1010 the result is 1110.
        this.state.s73 = this.state.s62 & ~this.state.s72;
        this.state.s73 ^= this.state.s72;
        this.state.s74 = this.state.s63 & ~this.state.s72;
        this.state.s60 ^= this.state.s74;
        // s75 and s76 start from the same s62 & s72 product. s76 adds s61 now, while s75 is only
        // completed once s45 is known, by OR with s45 and XOR with s43.
        this.state.s75 = this.state.s62 & this.state.s72;
        this.state.s76 = this.state.s62 & this.state.s72;
        this.state.s76 ^= this.state.s61;
        // s54 has not been reassigned at this point, so s77 = (s46 & ~s54) ^ s51 uses its incoming
        // value. Its first overwrite comes after the s81 fold.
        this.state.s77 = this.state.s46 & ~this.state.s54;
        this.state.s77 ^= this.state.s51;
        // s53 absorbs s46. s78 and s44 then both start from s53 | s50 and take different XORs,
        // while s53 itself is narrowed outside s50, mixed with s39, widened by s52 and combined
        // with s78.
        this.state.s53 ^= this.state.s46;
        this.state.s78 = this.state.s53 | this.state.s50;
        this.state.s78 ^= this.state.s44;
        this.state.s44 = this.state.s53 | this.state.s50;
        this.state.s44 ^= this.state.s77;
        this.state.s44 |= this.state.s52;
        this.state.s53 &= ~this.state.s50;
        this.state.s53 ^= this.state.s39;
        this.state.s53 |= this.state.s52;
        this.state.s53 ^= this.state.s78;
        this.state.s78 = this.state.s46 & ~this.state.s51;
        this.state.s78 ^= this.state.s54;
        this.state.s78 &= ~this.state.s50;
        this.state.s78 ^= this.state.s38;
        // s44 combines the s78 term, drops the bits set in s59, adds s53 and is folded into s79.
        // Two masks follow: s44 = s79 | s3 and s53 = s79 & ~s4. Both are read again only after the
        // s159 group much further down.
        this.state.s44 ^= this.state.s78;
        this.state.s44 &= ~this.state.s59;
        this.state.s44 ^= this.state.s53;
        this.state.s79 ^= this.state.s44;
        this.state.s44 = this.state.s79 | this.state.s3;
        this.state.s53 = this.state.s79 & ~this.state.s4;
        this.state.s78 = this.state.s46 & ~this.state.s51;
        this.state.s78 &= ~this.state.s50;
        this.state.s78 ^= this.state.s39;
        // s80 and then s58 are folded in turn, and s81 receives s58. From here most steps up to
        // the s22 mask combine s81 with s17, s18, s19 and s20.
        this.state.s80 ^= this.state.s78;
        this.state.s58 ^= this.state.s80;
        this.state.s81 ^= this.state.s58;
        // s58 is rebuilt as (s81 | s17) ^ s21 and split by s19. s80 keeps the bits of s19 outside
        // s58, and s58 keeps its bits outside s19, so no bit can be set in both results.
        this.state.s58 = this.state.s81 | this.state.s17;
        this.state.s58 ^= this.state.s21;
        this.state.s80 = this.state.s19 & ~this.state.s58;
        this.state.s58 &= ~this.state.s19;
        this.state.s78 = this.state.s20 & ~this.state.s81;
        this.state.s78 ^= this.state.s11;
        this.state.s78 &= ~this.state.s19;
        this.state.s78 ^= this.state.s81;
        this.state.s39 = this.state.s81 | this.state.s13;
        this.state.s39 ^= this.state.s24;
        this.state.s39 &= this.state.s19;
        // (s18 & ~s81) ^ s18 equals s18 & s81. With s18 = 1010 and s81 = 0110, s18 & ~s81 is 1000,
        // and XOR with 1010 gives 0010, which is 1010 & 0110.
        this.state.s38 = this.state.s18 & ~this.state.s81;
        this.state.s38 ^= this.state.s18;
        this.state.s15 ^= this.state.s38;
        // The same s18 & ~s81 product is recomputed because s38 was changed by the previous XOR.
        // This time it is XORed with s2 and folded into both s25 and s39.
        this.state.s38 = this.state.s18 & ~this.state.s81;
        this.state.s38 ^= this.state.s2;
        this.state.s25 ^= this.state.s38;
        this.state.s39 ^= this.state.s38;
        this.state.s38 = this.state.s81 | this.state.s2;
        this.state.s38 ^= this.state.s13;
        this.state.s38 &= ~this.state.s19;
        this.state.s54 = this.state.s81 | this.state.s24;
        this.state.s54 ^= this.state.s2;
        this.state.s77 = this.state.s81 | this.state.s20;
        this.state.s77 ^= this.state.s2;
        this.state.s82 = this.state.s20 & ~this.state.s81;
        this.state.s82 ^= this.state.s17;
        this.state.s82 &= this.state.s19;
        this.state.s83 = this.state.s21 & ~this.state.s81;
        this.state.s83 ^= this.state.s11;
        this.state.s83 &= ~this.state.s19;
        // s24 is modified in place here. The reads of s24 above (for s39 and s54) saw the s18 &
        // s17 value, while s80 and every later user see the new one.
        this.state.s24 |= this.state.s81;
        this.state.s24 ^= this.state.s17;
        this.state.s80 ^= this.state.s24;
        this.state.s24 &= ~this.state.s19;
        this.state.s24 ^= this.state.s81;
        this.state.s11 = this.state.s81 | this.state.s20;
        this.state.s11 ^= this.state.s17;
        // s84 = s19 & s11 is taken before s11 is ORed with s19. The two steps therefore hold the
        // same s11 split into its part inside s19 and its union with s19.
        this.state.s84 = this.state.s19 & this.state.s11;
        this.state.s11 |= this.state.s19;
        this.state.s11 ^= this.state.s54;
        this.state.s13 |= this.state.s81;
        this.state.s13 ^= this.state.s20;
        this.state.s38 ^= this.state.s13;
        this.state.s84 ^= this.state.s13;
        // s20, s2 and s22 are narrowed by clearing the bits set in s81 only after all their
        // earlier reads. The cleared values then feed s83, s23 and s58.
        this.state.s20 &= ~this.state.s81;
        this.state.s83 ^= this.state.s20;
        this.state.s23 ^= this.state.s20;
        this.state.s2 &= ~this.state.s81;
        this.state.s2 ^= this.state.s21;
        this.state.s2 &= ~this.state.s19;
        this.state.s2 ^= this.state.s22;
        this.state.s22 &= ~this.state.s81;
        this.state.s58 ^= this.state.s22;
        // s51 is reduced to s51 & s46 & ~s50, folded into s85, and passed through s59 and s40 into
        // s86. s85 is then reused to hold s87 & s86.
        this.state.s51 &= this.state.s46;
        this.state.s51 &= ~this.state.s50;
        this.state.s85 ^= this.state.s51;
        this.state.s85 |= this.state.s59;
        this.state.s85 ^= this.state.s40;
        this.state.s86 ^= this.state.s85;
        this.state.s85 = this.state.s87 & this.state.s86;
        // s40 = s86 & ~s36 and s51 = s37 & s40 are taken before s40 is narrowed to s37 below, so
        // s35 receives the unnarrowed s40.
        this.state.s40 = this.state.s86 & ~this.state.s36;
        this.state.s51 = this.state.s37 & this.state.s40;
        this.state.s35 ^= this.state.s40;
        this.state.s22 = this.state.s88 & this.state.s35;
        this.state.s21 = this.state.s88 & this.state.s35;
        // (s88 & ~s35) ^ s35 equals s88 | s35. For s88 = 1100 and s35 = 1010 it is 1110. The two
        // lines above leave s22 and s21 both holding s88 & s35 until s21 is XORed with s93 and s22
        // with s28.
        this.state.s20 = this.state.s88 & ~this.state.s35;
        this.state.s20 ^= this.state.s35;
        this.state.s40 &= this.state.s37;
        this.state.s13 = this.state.s87 & ~this.state.s86;
        this.state.s13 &= this.state.s89;
        this.state.s54 = this.state.s86 | this.state.s36;
        this.state.s8 ^= this.state.s54;
        this.state.s90 = this.state.s88 & this.state.s8;
        this.state.s91 = this.state.s88 & ~this.state.s8;
        this.state.s91 ^= this.state.s35;
        // s8 is narrowed to s8 & ~s88 only after s90 and s91 have read it, so those two see the
        // unnarrowed value.
        this.state.s8 &= ~this.state.s88;
        this.state.s35 = this.state.s88 & ~this.state.s54;
        this.state.s92 = this.state.s37 & this.state.s54;
        this.state.s35 ^= this.state.s92;
        // s92 held s37 & s54 for one statement as a temporary for s35. It is reassigned
        // immediately to (s54 ^ s37) & ~s88.
        this.state.s92 = this.state.s54 ^ this.state.s37;
        this.state.s92 &= ~this.state.s88;
        this.state.s93 = this.state.s37 & ~this.state.s54;
        this.state.s93 ^= this.state.s36;
        this.state.s21 ^= this.state.s93;
        this.state.s93 = this.state.s54 & ~this.state.s36;
        this.state.s94 = this.state.s93 ^ this.state.s37;
        this.state.s95 = this.state.s88 & ~this.state.s94;
        this.state.s94 &= this.state.s88;
        this.state.s51 ^= this.state.s93;
        this.state.s8 ^= this.state.s51;
        this.state.s96 ^= this.state.s51;
        // (s87 & ~s86) ^ s86 equals s87 | s86, so s93 ends as s89 & ~(s87 | s86), the bits of s89
        // outside both. For s87 = 1100, s86 = 1010 and s89 = 1111, s93 = 0001.
        this.state.s93 = this.state.s87 & ~this.state.s86;
        this.state.s93 ^= this.state.s86;
        this.state.s93 = this.state.s89 & ~this.state.s93;
        this.state.s97 = this.state.s87 & this.state.s86;
        this.state.s98 = this.state.s36 & this.state.s86;
        this.state.s98 &= this.state.s37;
        this.state.s99 = this.state.s86 ^ this.state.s36;
        this.state.s100 = this.state.s37 & ~this.state.s99;
        this.state.s33 ^= this.state.s99;
        this.state.s33 ^= this.state.s88;
        this.state.s28 ^= this.state.s99;
        this.state.s22 ^= this.state.s28;
        // s28 and s54 both start from s37 & ~s99. s28 adds s54, still s86 | s36, and is kept
        // inside s88. s54 adds s99 instead, which makes it s37 | s99.
        this.state.s28 = this.state.s37 & ~this.state.s99;
        this.state.s28 ^= this.state.s54;
        this.state.s28 &= this.state.s88;
        this.state.s54 = this.state.s37 & ~this.state.s99;
        this.state.s54 ^= this.state.s99;
        this.state.s95 ^= this.state.s54;
        this.state.s54 = this.state.s36 & ~this.state.s86;
        this.state.s100 ^= this.state.s54;
        this.state.s28 ^= this.state.s100;
        this.state.s40 ^= this.state.s54;
        this.state.s92 ^= this.state.s40;
        this.state.s94 ^= this.state.s40;
        this.state.s90 ^= this.state.s40;
        this.state.s40 = this.state.s37 & ~this.state.s86;
        this.state.s40 = this.state.s88 & ~this.state.s40;
        this.state.s40 ^= this.state.s98;
        this.state.s98 = this.state.s89 & ~this.state.s86;
        // s54 = s102 & ~(s101 & ~s41) reads s101, s102, s103 and s41 as they stood before this
        // group overwrites them. s101 is then reduced to s101 & s41 and XORed with s103.
        this.state.s54 = this.state.s101 & ~this.state.s41;
        this.state.s54 = this.state.s102 & ~this.state.s54;
        this.state.s101 &= this.state.s41;
        this.state.s101 ^= this.state.s103;
        this.state.s54 ^= this.state.s101;
        // s104 and then s105 absorb the result. s105 is the central word of the next group, ANDed,
        // ORed or XORed with s12, s111, s9, s108 and many others.
        this.state.s104 ^= this.state.s54;
        this.state.s105 ^= this.state.s104;
        // s106 ends as s108 & ~((s106 & ~s105) ^ s107). s107 must be read here, because the next
        // statement reassigns it.
        this.state.s106 &= ~this.state.s105;
        this.state.s106 ^= this.state.s107;
        this.state.s106 = this.state.s108 & ~this.state.s106;
        this.state.s107 = this.state.s109 & ~this.state.s105;
        this.state.s107 ^= this.state.s110;
        this.state.s107 &= this.state.s108;
        this.state.s104 = this.state.s111 & this.state.s105;
        this.state.s104 &= ~this.state.s9;
        // s54 = s12 & s105 feeds s101, which is also kept inside s111 and outside s9, before s54
        // itself is narrowed to s111. This order keeps both products available.
        this.state.s54 = this.state.s12 & this.state.s105;
        this.state.s101 = this.state.s111 & this.state.s54;
        this.state.s101 &= ~this.state.s9;
        this.state.s54 &= this.state.s111;
        this.state.s112 |= this.state.s105;
        this.state.s112 ^= this.state.s113;
        this.state.s114 |= this.state.s105;
        this.state.s114 ^= this.state.s115;
        this.state.s116 &= ~this.state.s105;
        this.state.s116 ^= this.state.s117;
        this.state.s116 = this.state.s108 & ~this.state.s116;
        this.state.s116 ^= this.state.s112;
        // s117 and s115 receive the same s111 & s112 product. s117 continues through s112, s9,
        // s105 and s118, while s115 is held until the s9 rebuild near the end.
        this.state.s112 = this.state.s12 & ~this.state.s105;
        this.state.s117 = this.state.s111 & this.state.s112;
        this.state.s115 = this.state.s111 & this.state.s112;
        this.state.s54 ^= this.state.s112;
        this.state.s54 &= ~this.state.s9;
        // With s112 = s12 & ~s105 at this point, OR with s105 gives s12 | s105.
        this.state.s112 |= this.state.s105;
        this.state.s113 = this.state.s111 & this.state.s112;
        this.state.s112 &= this.state.s111;
        this.state.s112 ^= this.state.s105;
        this.state.s104 ^= this.state.s112;
        // s112 becomes s105 & ~s12 and is read by many masks below. Because it lies inside s105,
        // s102 = s105 & ~s112 equals s105 & s12.
        this.state.s112 = this.state.s105 & ~this.state.s12;
        this.state.s117 ^= this.state.s112;
        this.state.s117 &= this.state.s9;
        this.state.s117 ^= this.state.s105;
        this.state.s117 &= this.state.s118;
        this.state.s103 = this.state.s111 & ~this.state.s112;
        this.state.s41 = this.state.s112 & ~this.state.s9;
        this.state.s102 = this.state.s105 & ~this.state.s112;
        this.state.s100 = this.state.s111 & ~this.state.s102;
        this.state.s99 = this.state.s111 & ~this.state.s112;
        this.state.s99 ^= this.state.s112;
        // (s9 & ~s99) ^ s99 equals s9 | s99, which is then kept inside s118. For s9 = 1100 and s99
        // = 0011 it gives 1111 before the s118 mask.
        this.state.s119 = this.state.s9 & ~this.state.s99;
        this.state.s119 ^= this.state.s99;
        this.state.s119 &= this.state.s118;
        this.state.s41 ^= this.state.s99;
        this.state.s120 ^= this.state.s112;
        this.state.s120 = this.state.s118 & ~this.state.s120;
        this.state.s120 ^= this.state.s41;
        this.state.s120 = this.state.s121 & ~this.state.s120;
        // s41 briefly holds s12 | s105, giving s112 = s12 | s105 | s9, and is then rebuilt from
        // s111 & ~s41 ^ s12.
        this.state.s41 = this.state.s12 | this.state.s105;
        this.state.s112 = this.state.s41 | this.state.s9;
        this.state.s41 = this.state.s111 & ~this.state.s41;
        this.state.s41 ^= this.state.s12;
        this.state.s99 = this.state.s41 & ~this.state.s9;
        this.state.s99 ^= this.state.s12;
        this.state.s99 = this.state.s118 & ~this.state.s99;
        this.state.s122 = this.state.s111 & this.state.s105;
        this.state.s122 ^= this.state.s102;
        this.state.s102 = this.state.s122 ^ this.state.s9;
        this.state.s122 |= this.state.s9;
        this.state.s123 = this.state.s111 & this.state.s105;
        this.state.s123 ^= this.state.s12;
        this.state.s112 ^= this.state.s123;
        this.state.s112 = this.state.s118 & ~this.state.s112;
        this.state.s124 &= ~this.state.s105;
        this.state.s124 ^= this.state.s125;
        // s124 read the old s125 one statement earlier, so s125 may now be reassigned to s12 ^
        // s105. This value is used by s123, s102, s100, s103 and later s113 and s111.
        this.state.s125 = this.state.s12 ^ this.state.s105;
        this.state.s123 = this.state.s111 & ~this.state.s125;
        this.state.s123 &= this.state.s9;
        this.state.s123 ^= this.state.s105;
        this.state.s123 = this.state.s118 & ~this.state.s123;
        this.state.s123 ^= this.state.s102;
        this.state.s102 = this.state.s125 & ~this.state.s9;
        this.state.s102 ^= this.state.s41;
        this.state.s102 &= this.state.s118;
        this.state.s102 ^= this.state.s101;
        this.state.s102 = this.state.s121 & ~this.state.s102;
        this.state.s100 ^= this.state.s125;
        this.state.s122 ^= this.state.s100;
        this.state.s117 ^= this.state.s122;
        this.state.s103 ^= this.state.s125;
        this.state.s112 ^= this.state.s103;
        this.state.s112 &= this.state.s121;
        this.state.s112 ^= this.state.s123;
        // s45 absorbs the s112 result. From here it is ORed into or masked against many words,
        // usually together with s126, s61 or s34.
        this.state.s45 ^= this.state.s112;
        this.state.s47 |= this.state.s45;
        this.state.s47 ^= this.state.s65;
        this.state.s47 &= this.state.s126;
        this.state.s75 |= this.state.s45;
        this.state.s75 ^= this.state.s43;
        this.state.s43 = this.state.s45 | this.state.s31;
        this.state.s43 ^= this.state.s76;
        this.state.s43 = this.state.s126 & ~this.state.s43;
        this.state.s74 |= this.state.s45;
        this.state.s74 ^= this.state.s60;
        this.state.s69 |= this.state.s45;
        this.state.s69 ^= this.state.s65;
        this.state.s69 = this.state.s126 & ~this.state.s69;
        this.state.s69 ^= this.state.s74;
        this.state.s74 = this.state.s56 & ~this.state.s45;
        this.state.s74 ^= this.state.s70;
        this.state.s43 ^= this.state.s74;
        this.state.s127 &= ~this.state.s45;
        this.state.s127 ^= this.state.s64;
        this.state.s127 |= this.state.s61;
        this.state.s74 = this.state.s45 | this.state.s64;
        this.state.s74 ^= this.state.s66;
        this.state.s74 &= this.state.s61;
        this.state.s60 |= this.state.s45;
        this.state.s60 ^= this.state.s73;
        this.state.s60 &= this.state.s126;
        this.state.s73 = this.state.s128 & ~this.state.s45;
        this.state.s73 ^= this.state.s64;
        this.state.s26 |= this.state.s45;
        this.state.s26 ^= this.state.s31;
        this.state.s129 |= this.state.s45;
        this.state.s129 ^= this.state.s66;
        this.state.s30 ^= this.state.s129;
        this.state.s30 = this.state.s34 & ~this.state.s30;
        this.state.s31 = this.state.s45 | this.state.s130;
        this.state.s31 ^= this.state.s131;
        this.state.s55 ^= this.state.s31;
        this.state.s55 = this.state.s34 & ~this.state.s55;
        this.state.s57 ^= this.state.s31;
        this.state.s31 = this.state.s32 ^ this.state.s45;
        this.state.s31 = this.state.s126 & ~this.state.s31;
        this.state.s31 ^= this.state.s32;
        this.state.s32 = this.state.s45 | this.state.s64;
        this.state.s32 ^= this.state.s18;
        this.state.s131 = this.state.s32 & ~this.state.s61;
        this.state.s131 ^= this.state.s18;
        this.state.s131 &= this.state.s34;
        this.state.s127 ^= this.state.s32;
        this.state.s55 ^= this.state.s127;
        // s127 and s55 take the AND and the OR of s55 with s132. s127 must be assigned first,
        // while s55 still holds its unwidened value.
        this.state.s127 = this.state.s55 & this.state.s132;
        this.state.s55 |= this.state.s132;
        this.state.s71 &= this.state.s45;
        this.state.s71 = this.state.s126 & ~this.state.s71;
        this.state.s71 ^= this.state.s75;
        this.state.s128 &= ~this.state.s45;
        this.state.s128 ^= this.state.s130;
        this.state.s128 |= this.state.s61;
        this.state.s128 ^= this.state.s73;
        this.state.s30 ^= this.state.s128;
        this.state.s128 = this.state.s132 | this.state.s30;
        this.state.s30 &= this.state.s132;
        // (s45 | s64) ^ s64 equals s45 & ~s64. s64 is read here before it is overwritten on the
        // next line.
        this.state.s73 = this.state.s45 | this.state.s64;
        this.state.s73 ^= this.state.s64;
        this.state.s64 = this.state.s73 | this.state.s61;
        this.state.s64 ^= this.state.s129;
        this.state.s131 ^= this.state.s64;
        this.state.s127 ^= this.state.s131;
        // s133 and s16 each take one XOR here. s133 is read again when it is combined with s28 and
        // s166 near the end, and s16 by the s152 mask after s163.
        this.state.s133 ^= this.state.s127;
        this.state.s55 ^= this.state.s131;
        this.state.s16 ^= this.state.s55;
        this.state.s74 ^= this.state.s73;
        this.state.s74 = this.state.s34 & ~this.state.s74;
        this.state.s74 ^= this.state.s57;
        this.state.s128 ^= this.state.s74;
        this.state.s134 ^= this.state.s128;
        this.state.s30 ^= this.state.s74;
        this.state.s30 ^= this.state.s111;
        // s72 still holds s61 & s63 from above. It becomes s45 & ~s72, is XORed with s56, and is
        // folded into s47.
        this.state.s72 = this.state.s45 & ~this.state.s72;
        this.state.s72 ^= this.state.s56;
        this.state.s47 ^= this.state.s72;
        this.state.s68 &= ~this.state.s45;
        this.state.s68 ^= this.state.s67;
        this.state.s68 = this.state.s126 & ~this.state.s68;
        this.state.s56 |= this.state.s45;
        this.state.s56 ^= this.state.s62;
        this.state.s60 ^= this.state.s56;
        this.state.s27 &= ~this.state.s45;
        this.state.s27 = this.state.s126 & ~this.state.s27;
        this.state.s27 ^= this.state.s26;
        this.state.s113 ^= this.state.s125;
        this.state.s54 ^= this.state.s113;
        this.state.s99 ^= this.state.s54;
        this.state.s102 ^= this.state.s99;
        // s135 absorbs s102 and is then combined with s138, s19, s17 and s137 into a new family of
        // masks.
        this.state.s135 ^= this.state.s102;
        this.state.s136 ^= this.state.s135;
        this.state.s136 &= ~this.state.s137;
        // (s138 & ~s135) ^ s135 equals s138 | s135, and ANDing with s17 gives s102. For s138 =
        // 1100, s135 = 1010 and s17 = 0111, this is 1110 & 0111 = 0110.
        this.state.s102 = this.state.s138 & ~this.state.s135;
        this.state.s102 ^= this.state.s135;
        this.state.s102 &= this.state.s17;
        this.state.s99 = this.state.s138 & ~this.state.s135;
        this.state.s54 = this.state.s19 ^ this.state.s135;
        this.state.s113 = this.state.s138 & ~this.state.s54;
        this.state.s26 = this.state.s138 & this.state.s135;
        this.state.s56 = this.state.s17 & ~this.state.s135;
        this.state.s67 = this.state.s19 | this.state.s135;
        this.state.s136 ^= this.state.s67;
        this.state.s136 &= this.state.s17;
        this.state.s72 = this.state.s67 & ~this.state.s137;
        this.state.s74 = this.state.s67 ^ this.state.s138;
        this.state.s128 = this.state.s138 & this.state.s67;
        this.state.s113 ^= this.state.s67;
        this.state.s113 = this.state.s137 & ~this.state.s113;
        this.state.s57 = this.state.s138 & this.state.s67;
        this.state.s57 ^= this.state.s135;
        this.state.s57 |= this.state.s137;
        this.state.s57 ^= this.state.s74;
        this.state.s74 = this.state.s138 & ~this.state.s67;
        this.state.s74 &= ~this.state.s137;
        this.state.s67 &= ~this.state.s135;
        this.state.s99 ^= this.state.s67;
        this.state.s73 = this.state.s137 | this.state.s99;
        this.state.s139 ^= this.state.s99;
        this.state.s139 &= this.state.s17;
        // s99 is reassigned to s135 & s19 only after s73 and s139 have read its previous value.
        // The new value is folded into s140, s128 and s141.
        this.state.s99 = this.state.s135 & this.state.s19;
        this.state.s140 ^= this.state.s99;
        this.state.s140 &= ~this.state.s137;
        this.state.s140 ^= this.state.s67;
        this.state.s128 ^= this.state.s99;
        this.state.s67 = this.state.s137 | this.state.s128;
        this.state.s141 ^= this.state.s99;
        this.state.s55 = this.state.s141 & ~this.state.s137;
        this.state.s131 = this.state.s137 | this.state.s141;
        this.state.s131 = this.state.s17 & ~this.state.s131;
        this.state.s131 ^= this.state.s140;
        this.state.s131 = this.state.s37 & ~this.state.s131;
        this.state.s140 = this.state.s141 & ~this.state.s137;
        this.state.s140 ^= this.state.s99;
        this.state.s141 &= ~this.state.s137;
        this.state.s141 ^= this.state.s128;
        this.state.s141 &= this.state.s17;
        this.state.s141 ^= this.state.s113;
        this.state.s141 = this.state.s37 & ~this.state.s141;
        // (s138 & s99) ^ s99 equals s99 & ~s138.
        this.state.s113 = this.state.s138 & this.state.s99;
        this.state.s113 ^= this.state.s99;
        this.state.s26 ^= this.state.s99;
        this.state.s73 ^= this.state.s26;
        this.state.s56 ^= this.state.s73;
        this.state.s141 ^= this.state.s56;
        this.state.s59 ^= this.state.s141;
        this.state.s99 ^= this.state.s138;
        this.state.s55 ^= this.state.s99;
        this.state.s55 = this.state.s17 & ~this.state.s55;
        this.state.s55 ^= this.state.s57;
        this.state.s57 = this.state.s99 & ~this.state.s137;
        this.state.s57 ^= this.state.s113;
        this.state.s57 &= this.state.s17;
        this.state.s57 ^= this.state.s140;
        this.state.s57 = this.state.s37 & ~this.state.s57;
        this.state.s57 ^= this.state.s55;
        // s12 changes here. Every read of s12 above used the incoming value, and every later read,
        // such as the masks around s23, s68 and s10, sees s12 XOR s57.
        this.state.s12 ^= this.state.s57;
        this.state.s72 ^= this.state.s99;
        this.state.s136 ^= this.state.s72;
        this.state.s131 ^= this.state.s136;
        this.state.s142 ^= this.state.s131;
        // s131 is reassigned to s135 & ~s19 after its previous value went into s142. It gives s136
        // and, after masking with s138 and XOR with s54, feeds s67.
        this.state.s131 = this.state.s135 & ~this.state.s19;
        this.state.s136 = this.state.s138 & this.state.s131;
        this.state.s136 ^= this.state.s19;
        this.state.s74 ^= this.state.s136;
        this.state.s139 ^= this.state.s74;
        this.state.s139 &= this.state.s37;
        this.state.s131 &= this.state.s138;
        this.state.s131 ^= this.state.s54;
        this.state.s67 ^= this.state.s131;
        this.state.s102 ^= this.state.s67;
        this.state.s139 ^= this.state.s102;
        this.state.s143 ^= this.state.s139;
        // s9 still holds its incoming value here. It is rebuilt only near the end.
        this.state.s111 ^= this.state.s125;
        this.state.s111 ^= this.state.s9;
        this.state.s119 ^= this.state.s111;
        this.state.s120 ^= this.state.s119;
        this.state.s144 ^= this.state.s120;
        this.state.s145 &= ~this.state.s144;
        this.state.s145 ^= this.state.s62;
        // s146 and s147 are read here before each is reassigned further down, so s120 uses their
        // current values.
        this.state.s120 = this.state.s105 | this.state.s146;
        this.state.s120 ^= this.state.s147;
        this.state.s120 = this.state.s108 & ~this.state.s120;
        this.state.s120 ^= this.state.s114;
        this.state.s120 &= ~this.state.s148;
        this.state.s146 = this.state.s105 & ~this.state.s146;
        this.state.s149 &= ~this.state.s105;
        this.state.s149 = this.state.s108 & ~this.state.s149;
        this.state.s149 ^= this.state.s124;
        this.state.s124 = this.state.s105 & ~this.state.s150;
        this.state.s124 ^= this.state.s109;
        this.state.s124 = this.state.s108 & ~this.state.s124;
        this.state.s151 &= ~this.state.s105;
        this.state.s106 ^= this.state.s151;
        this.state.s106 |= this.state.s148;
        this.state.s152 |= this.state.s105;
        this.state.s152 ^= this.state.s153;
        this.state.s154 ^= this.state.s152;
        this.state.s120 ^= this.state.s154;
        // s155 absorbs s120 and then gates s25, s38, s2, s15, s82, s23 and s78, each by clearing
        // the bits of s155 or by ORing them in.
        this.state.s155 ^= this.state.s120;
        this.state.s25 &= ~this.state.s155;
        this.state.s25 ^= this.state.s58;
        this.state.s25 |= this.state.s132;
        this.state.s38 &= ~this.state.s155;
        this.state.s38 ^= this.state.s80;
        this.state.s2 |= this.state.s155;
        this.state.s2 ^= this.state.s39;
        this.state.s25 ^= this.state.s2;
        // s50 absorbs s25 and is combined with s59. Several results coincide: s2 and s39 both
        // equal s50 & ~s59, and s58 and s120 both equal s59 & ~s50, since s80 = s50 & s59 lies
        // inside s59. With s50 = 1100 and s59 = 1010: s2 = s39 = 0100, s58 = s120 = 0010 and s154
        // = 0110.
        this.state.s50 ^= this.state.s25;
        this.state.s25 = this.state.s50 | this.state.s59;
        this.state.s2 = this.state.s25 & ~this.state.s59;
        this.state.s39 = this.state.s50 & ~this.state.s59;
        this.state.s80 = this.state.s50 & this.state.s59;
        this.state.s58 = this.state.s59 & ~this.state.s80;
        this.state.s120 = this.state.s59 & ~this.state.s50;
        this.state.s154 = this.state.s50 ^ this.state.s59;
        this.state.s152 = this.state.s155 | this.state.s77;
        this.state.s152 ^= this.state.s77;
        this.state.s152 |= this.state.s132;
        this.state.s152 ^= this.state.s38;
        this.state.s156 ^= this.state.s152;
        this.state.s15 &= ~this.state.s155;
        this.state.s15 ^= this.state.s24;
        this.state.s15 |= this.state.s132;
        this.state.s82 |= this.state.s155;
        this.state.s82 ^= this.state.s84;
        this.state.s23 |= this.state.s155;
        this.state.s23 ^= this.state.s83;
        this.state.s23 &= ~this.state.s132;
        this.state.s23 ^= this.state.s82;
        // s23 gets its last XOR, from s121. s82 and s83 then pair it with s30, with s83 kept
        // inside s12, which has already been updated.
        this.state.s23 ^= this.state.s121;
        this.state.s82 = this.state.s23 & this.state.s30;
        this.state.s83 = this.state.s30 ^ this.state.s23;
        this.state.s83 = this.state.s12 & ~this.state.s83;
        this.state.s78 &= ~this.state.s155;
        this.state.s78 ^= this.state.s11;
        this.state.s15 ^= this.state.s78;
        this.state.s157 ^= this.state.s15;
        // s15 = s157 & ~s59, s78 = that value XOR s59, which equals s157 | s59, and s11 = s157 &
        // s59. For s157 = 1100 and s59 = 1010 these are 0100, 1110 and 1000.
        this.state.s15 = this.state.s157 & ~this.state.s59;
        this.state.s78 = this.state.s157 & ~this.state.s59;
        this.state.s78 ^= this.state.s59;
        this.state.s11 = this.state.s157 & this.state.s59;
        this.state.s158 |= this.state.s105;
        this.state.s158 ^= this.state.s150;
        this.state.s107 ^= this.state.s158;
        this.state.s106 ^= this.state.s107;
        // s159 absorbs the s106 result and drives the large block that follows, together with s3,
        // s4, s62, s126, s144 and s79.
        this.state.s159 ^= this.state.s106;
        this.state.s106 = this.state.s3 & ~this.state.s159;
        this.state.s106 |= this.state.s79;
        this.state.s107 = this.state.s3 & this.state.s159;
        this.state.s7 ^= this.state.s159;
        this.state.s7 &= this.state.s79;
        this.state.s158 = this.state.s159 ^ this.state.s126;
        this.state.s158 ^= this.state.s144;
        this.state.s150 = this.state.s62 ^ this.state.s159;
        this.state.s84 = this.state.s126 & ~this.state.s150;
        this.state.s150 ^= this.state.s126;
        // (s126 & ~s159) ^ s159 equals s126 | s159.
        this.state.s24 = this.state.s126 & ~this.state.s159;
        this.state.s24 ^= this.state.s159;
        this.state.s152 = this.state.s144 & this.state.s159;
        this.state.s38 = this.state.s4 | this.state.s159;
        this.state.s77 = this.state.s3 & ~this.state.s38;
        this.state.s151 = this.state.s3 & ~this.state.s38;
        this.state.s109 = this.state.s126 & ~this.state.s159;
        this.state.s114 = this.state.s62 & ~this.state.s159;
        this.state.s147 = this.state.s126 & this.state.s114;
        this.state.s147 |= this.state.s144;
        this.state.s119 = this.state.s126 & ~this.state.s114;
        // s114 is s62 & ~s159 at this point, and (s126 & s114) ^ s114 equals s114 & ~s126.
        this.state.s111 = this.state.s126 & this.state.s114;
        this.state.s111 ^= this.state.s114;
        this.state.s111 &= this.state.s144;
        this.state.s111 |= this.state.s3;
        this.state.s114 |= this.state.s159;
        this.state.s125 = this.state.s114 ^ this.state.s126;
        this.state.s125 &= this.state.s144;
        this.state.s84 ^= this.state.s114;
        this.state.s114 = this.state.s3 & this.state.s159;
        this.state.s114 ^= this.state.s38;
        this.state.s139 = this.state.s4 & this.state.s159;
        this.state.s139 &= this.state.s3;
        this.state.s139 ^= this.state.s159;
        // s102 = s4 ^ s159, and s67 = (s3 & s102) ^ s159. s131 and the widened s67 then split this
        // value around s79.
        this.state.s102 = this.state.s4 ^ this.state.s159;
        this.state.s67 = this.state.s3 & this.state.s102;
        this.state.s67 ^= this.state.s159;
        this.state.s131 = this.state.s79 & ~this.state.s67;
        this.state.s67 |= this.state.s79;
        this.state.s54 = this.state.s3 & ~this.state.s102;
        this.state.s74 = this.state.s54 & ~this.state.s79;
        this.state.s54 &= ~this.state.s79;
        this.state.s54 ^= this.state.s139;
        // s139 is reassigned to s4 & ~s159 after its earlier value was used by s54. Then s136 =
        // s159 | s139 equals s159 | s4.
        this.state.s139 = this.state.s4 & ~this.state.s159;
        this.state.s136 = this.state.s159 | this.state.s139;
        this.state.s72 = this.state.s3 & this.state.s136;
        this.state.s6 ^= this.state.s136;
        this.state.s136 = this.state.s3 & ~this.state.s139;
        this.state.s136 ^= this.state.s102;
        this.state.s5 ^= this.state.s139;
        this.state.s102 = this.state.s5 & ~this.state.s79;
        this.state.s102 ^= this.state.s136;
        this.state.s5 ^= this.state.s79;
        this.state.s151 ^= this.state.s139;
        this.state.s136 = this.state.s151 & ~this.state.s79;
        this.state.s136 ^= this.state.s114;
        this.state.s151 &= ~this.state.s79;
        // s114 and s139 get the same s3 & ~s139. s139 is extended with s38, s79 and s6, while s114
        // waits for its s38 XOR further down.
        this.state.s114 = this.state.s3 & ~this.state.s139;
        this.state.s139 = this.state.s3 & ~this.state.s139;
        this.state.s139 ^= this.state.s38;
        this.state.s139 |= this.state.s79;
        this.state.s139 ^= this.state.s6;
        // s38 = s159 & ~s4, so s99 = s159 & ~s38 equals s159 & s4. This value is folded into s1,
        // s67 and s107, and s1 into s44 and s106.
        this.state.s38 = this.state.s159 & ~this.state.s4;
        this.state.s99 = this.state.s159 & ~this.state.s38;
        this.state.s1 ^= this.state.s99;
        this.state.s44 ^= this.state.s1;
        this.state.s106 ^= this.state.s1;
        this.state.s67 ^= this.state.s99;
        this.state.s107 ^= this.state.s99;
        this.state.s131 ^= this.state.s107;
        this.state.s107 |= this.state.s79;
        this.state.s72 ^= this.state.s38;
        this.state.s74 ^= this.state.s72;
        this.state.s72 = this.state.s3 & this.state.s38;
        this.state.s72 &= ~this.state.s79;
        this.state.s72 ^= this.state.s77;
        this.state.s114 ^= this.state.s38;
        this.state.s151 ^= this.state.s114;
        this.state.s7 ^= this.state.s114;
        // (s3 & ~s159) ^ s159 equals s3 | s159, so s114 becomes (s79 & ~(s3 | s159)) ^ s6.
        this.state.s114 = this.state.s3 & ~this.state.s159;
        this.state.s114 ^= this.state.s159;
        this.state.s114 = this.state.s79 & ~this.state.s114;
        this.state.s114 ^= this.state.s6;
        // s6 is reassigned to s62 & s159 after s114 and s139 consumed its old value. s38, s160 and
        // s119 use it next, and then s6 is reassigned again to s159 | s62.
        this.state.s6 = this.state.s62 & this.state.s159;
        this.state.s38 = this.state.s126 & this.state.s6;
        this.state.s160 ^= this.state.s6;
        this.state.s160 &= ~this.state.s144;
        this.state.s160 ^= this.state.s84;
        this.state.s160 &= ~this.state.s3;
        this.state.s119 ^= this.state.s6;
        this.state.s119 &= ~this.state.s3;
        this.state.s6 = this.state.s159 | this.state.s62;
        this.state.s109 ^= this.state.s6;
        this.state.s109 |= this.state.s144;
        this.state.s109 ^= this.state.s24;
        this.state.s84 = this.state.s6 | this.state.s3;
        this.state.s84 ^= this.state.s38;
        this.state.s84 &= ~this.state.s161;
        this.state.s38 = this.state.s159 & ~this.state.s62;
        this.state.s77 = this.state.s126 & ~this.state.s38;
        this.state.s77 ^= this.state.s6;
        this.state.s119 ^= this.state.s77;
        this.state.s119 |= this.state.s161;
        this.state.s125 ^= this.state.s77;
        this.state.s111 ^= this.state.s125;
        this.state.s125 = this.state.s126 & ~this.state.s38;
        this.state.s77 = this.state.s144 & ~this.state.s125;
        this.state.s77 ^= this.state.s24;
        this.state.s77 &= ~this.state.s3;
        this.state.s125 &= ~this.state.s144;
        this.state.s125 ^= this.state.s150;
        this.state.s77 ^= this.state.s125;
        this.state.s84 ^= this.state.s77;
        // s162 absorbs s84. s84 is then rebuilt from s126, s38, s3, s145 and s161, and is finally
        // XORed with s9, which still holds its incoming value.
        this.state.s162 ^= this.state.s84;
        this.state.s84 = this.state.s126 & this.state.s38;
        this.state.s84 |= this.state.s3;
        this.state.s84 ^= this.state.s145;
        this.state.s84 |= this.state.s161;
        this.state.s38 &= this.state.s126;
        this.state.s38 ^= this.state.s62;
        this.state.s145 = this.state.s144 & ~this.state.s38;
        this.state.s145 ^= this.state.s62;
        this.state.s145 |= this.state.s3;
        this.state.s145 ^= this.state.s158;
        this.state.s84 ^= this.state.s145;
        this.state.s84 ^= this.state.s9;
        this.state.s152 ^= this.state.s38;
        this.state.s152 &= ~this.state.s3;
        this.state.s152 ^= this.state.s109;
        this.state.s152 |= this.state.s161;
        this.state.s152 ^= this.state.s111;
        // s163 absorbs s152. s152 is then reused for the bits of s157 outside the new s163,
        // widened by s16.
        this.state.s163 ^= this.state.s152;
        this.state.s152 = this.state.s157 & ~this.state.s163;
        this.state.s152 |= this.state.s16;
        this.state.s111 = this.state.s126 & ~this.state.s159;
        this.state.s111 ^= this.state.s62;
        this.state.s147 ^= this.state.s111;
        this.state.s160 ^= this.state.s147;
        this.state.s119 ^= this.state.s160;
        // s164 absorbs s119, and s119 is immediately reused as s143 | s164.
        this.state.s164 ^= this.state.s119;
        this.state.s119 = this.state.s143 | this.state.s164;
        this.state.s153 = this.state.s105 & ~this.state.s153;
        this.state.s124 ^= this.state.s153;
        this.state.s124 |= this.state.s148;
        this.state.s124 ^= this.state.s149;
        // s165 absorbs s124 and then gates several earlier temporaries, among them s51, s20, s22,
        // s96, s28, s90, s35 and s93. Each is either ANDed with s165 or replaced by s165 AND NOT
        // itself.
        this.state.s165 ^= this.state.s124;
        this.state.s51 = this.state.s165 & ~this.state.s51;
        this.state.s51 ^= this.state.s94;
        this.state.s20 &= this.state.s165;
        this.state.s20 ^= this.state.s33;
        this.state.s22 = this.state.s165 & ~this.state.s22;
        this.state.s22 ^= this.state.s40;
        this.state.s22 |= this.state.s137;
        this.state.s22 ^= this.state.s20;
        this.state.s29 ^= this.state.s22;
        this.state.s96 &= this.state.s165;
        this.state.s96 ^= this.state.s21;
        this.state.s96 &= ~this.state.s137;
        this.state.s28 &= this.state.s165;
        this.state.s28 ^= this.state.s8;
        this.state.s28 |= this.state.s137;
        this.state.s8 = this.state.s165 & ~this.state.s95;
        this.state.s8 ^= this.state.s95;
        this.state.s8 &= ~this.state.s137;
        this.state.s8 ^= this.state.s51;
        // s52 changes here. Its earlier reads, in the s40, s44 and s53 chains, used the incoming
        // value.
        this.state.s52 ^= this.state.s8;
        this.state.s8 = this.state.s52 & ~this.state.s59;
        this.state.s51 = this.state.s154 ^ this.state.s52;
        this.state.s93 &= this.state.s165;
        this.state.s90 = this.state.s165 & ~this.state.s90;
        this.state.s90 ^= this.state.s91;
        this.state.s28 ^= this.state.s90;
        this.state.s110 ^= this.state.s28;
        this.state.s35 = this.state.s165 & ~this.state.s35;
        this.state.s35 ^= this.state.s92;
        this.state.s96 ^= this.state.s35;
        this.state.s166 ^= this.state.s96;
        // s166 is paired with s162, s156 and s133. s35, s91 and s20 all equal s156 | s166. s21 =
        // s166 & ~(s166 & ~s162) equals s166 & s162, the same as s28, and s94 equals s162 | s166,
        // the same as s40.
        this.state.s96 = this.state.s162 ^ this.state.s166;
        this.state.s35 = this.state.s156 | this.state.s166;
        this.state.s92 = this.state.s166 & ~this.state.s156;
        this.state.s28 = this.state.s162 & this.state.s166;
        this.state.s90 = this.state.s133 & this.state.s28;
        this.state.s91 = this.state.s156 | this.state.s166;
        this.state.s95 = this.state.s166 & ~this.state.s162;
        this.state.s21 = this.state.s166 & ~this.state.s95;
        this.state.s22 = this.state.s133 & this.state.s166;
        this.state.s20 = this.state.s156 | this.state.s166;
        this.state.s40 = this.state.s162 | this.state.s166;
        this.state.s33 = this.state.s162 & ~this.state.s166;
        this.state.s94 = this.state.s166 | this.state.s33;
        this.state.s167 = this.state.s105 & ~this.state.s167;
        this.state.s167 &= this.state.s108;
        this.state.s167 ^= this.state.s146;
        this.state.s167 |= this.state.s148;
        this.state.s167 ^= this.state.s116;
        // s42 absorbs the s167 chain, s68 uses the new s42, and s68, s30, s23 and the updated s12
        // form the masks that follow.
        this.state.s42 ^= this.state.s167;
        this.state.s68 = this.state.s42 & ~this.state.s68;
        this.state.s68 ^= this.state.s71;
        this.state.s68 ^= this.state.s105;
        // From s71 = s68 | s30, many terms are built and then masked by s84, directly or by s84
        // AND NOT, including s77, s158, s146, s124, s111, s83 and s109, before their last XORs.
        this.state.s71 = this.state.s68 | this.state.s30;
        this.state.s167 = this.state.s23 & ~this.state.s71;
        this.state.s116 = this.state.s71 & ~this.state.s12;
        this.state.s146 = this.state.s71 ^ this.state.s23;
        this.state.s146 &= this.state.s12;
        this.state.s124 = this.state.s23 & this.state.s71;
        this.state.s124 = this.state.s12 & ~this.state.s124;
        this.state.s124 ^= this.state.s23;
        this.state.s149 = this.state.s71 & ~this.state.s30;
        this.state.s153 = this.state.s23 & ~this.state.s149;
        this.state.s153 ^= this.state.s68;
        this.state.s153 &= this.state.s12;
        this.state.s160 = this.state.s23 & ~this.state.s149;
        this.state.s167 ^= this.state.s149;
        this.state.s167 = this.state.s12 & ~this.state.s167;
        this.state.s149 = this.state.s23 & ~this.state.s71;
        this.state.s147 = this.state.s23 & this.state.s68;
        this.state.s147 ^= this.state.s71;
        this.state.s71 = this.state.s30 & ~this.state.s68;
        this.state.s111 = this.state.s23 & ~this.state.s68;
        this.state.s111 ^= this.state.s30;
        this.state.s111 = this.state.s12 & ~this.state.s111;
        this.state.s109 = this.state.s68 & this.state.s12;
        this.state.s38 = this.state.s68 & this.state.s30;
        this.state.s145 = this.state.s23 & this.state.s38;
        this.state.s145 = this.state.s12 & ~this.state.s145;
        this.state.s158 = this.state.s30 & ~this.state.s38;
        this.state.s77 = this.state.s12 & ~this.state.s158;
        this.state.s77 ^= this.state.s147;
        this.state.s77 = this.state.s84 & ~this.state.s77;
        this.state.s149 ^= this.state.s158;
        this.state.s149 |= this.state.s12;
        this.state.s149 ^= this.state.s23;
        this.state.s77 ^= this.state.s149;
        this.state.s149 = this.state.s38 ^ this.state.s23;
        this.state.s158 = this.state.s149 & this.state.s12;
        this.state.s158 ^= this.state.s30;
        this.state.s158 &= this.state.s84;
        this.state.s116 ^= this.state.s149;
        this.state.s160 ^= this.state.s38;
        this.state.s83 ^= this.state.s160;
        this.state.s160 = this.state.s23 & ~this.state.s68;
        this.state.s146 ^= this.state.s160;
        this.state.s146 = this.state.s84 & ~this.state.s146;
        this.state.s146 ^= this.state.s124;
        this.state.s124 = this.state.s23 & this.state.s68;
        this.state.s124 &= this.state.s12;
        this.state.s158 ^= this.state.s124;
        this.state.s124 = this.state.s84 & ~this.state.s124;
        this.state.s160 = this.state.s68 & ~this.state.s30;
        this.state.s111 ^= this.state.s160;
        this.state.s111 &= this.state.s84;
        this.state.s111 ^= this.state.s83;
        this.state.s160 &= this.state.s23;
        this.state.s160 ^= this.state.s38;
        this.state.s83 = this.state.s12 | this.state.s160;
        this.state.s83 = this.state.s84 & ~this.state.s83;
        this.state.s83 ^= this.state.s116;
        this.state.s109 ^= this.state.s160;
        this.state.s109 = this.state.s84 & ~this.state.s109;
        this.state.s160 = this.state.s68 ^ this.state.s30;
        this.state.s82 ^= this.state.s160;
        this.state.s145 ^= this.state.s82;
        this.state.s124 ^= this.state.s145;
        this.state.s145 = this.state.s23 & this.state.s160;
        this.state.s145 ^= this.state.s38;
        this.state.s153 ^= this.state.s145;
        this.state.s153 ^= this.state.s84;
        this.state.s160 = this.state.s23 & ~this.state.s160;
        this.state.s160 ^= this.state.s71;
        this.state.s167 ^= this.state.s160;
        this.state.s109 ^= this.state.s167;
        // s69 is masked by the new s42 and folded into s168. s160 and s71 both start as s143 |
        // s167, and XOR with s167 turns s71 into s143 & ~s167.
        this.state.s69 &= this.state.s42;
        this.state.s69 ^= this.state.s47;
        this.state.s168 ^= this.state.s69;
        this.state.s69 = this.state.s168 & ~this.state.s143;
        this.state.s47 = this.state.s143 | this.state.s168;
        this.state.s167 = this.state.s168 ^ this.state.s164;
        this.state.s160 = this.state.s143 | this.state.s167;
        this.state.s71 = this.state.s143 | this.state.s167;
        this.state.s71 ^= this.state.s167;
        this.state.s145 = this.state.s167 ^ this.state.s143;
        this.state.s69 ^= this.state.s167;
        this.state.s167 = this.state.s164 & ~this.state.s168;
        this.state.s38 = this.state.s167 & ~this.state.s143;
        this.state.s38 ^= this.state.s167;
        this.state.s82 = this.state.s168 & ~this.state.s164;
        this.state.s116 = this.state.s82 & ~this.state.s143;
        this.state.s149 = this.state.s168 & this.state.s164;
        this.state.s147 = this.state.s164 & ~this.state.s149;
        this.state.s125 = this.state.s143 | this.state.s147;
        this.state.s125 ^= this.state.s149;
        // (s143 | s147) ^ s147 equals s143 & ~s147. The same shape at s147 below gives s143 & ~s1.
        this.state.s150 = this.state.s143 | this.state.s147;
        this.state.s150 ^= this.state.s147;
        this.state.s24 = this.state.s143 | this.state.s147;
        this.state.s24 ^= this.state.s168;
        this.state.s6 = this.state.s149 ^ this.state.s143;
        this.state.s99 = this.state.s149 & ~this.state.s143;
        this.state.s1 = this.state.s164 | this.state.s168;
        this.state.s57 = this.state.s1 & ~this.state.s143;
        this.state.s57 ^= this.state.s147;
        this.state.s147 = this.state.s143 | this.state.s1;
        this.state.s147 ^= this.state.s1;
        this.state.s55 = this.state.s1 & ~this.state.s143;
        this.state.s55 ^= this.state.s149;
        this.state.s119 ^= this.state.s1;
        this.state.s140 = this.state.s1 & ~this.state.s164;
        this.state.s113 = this.state.s143 | this.state.s140;
        this.state.s113 ^= this.state.s164;
        this.state.s140 |= this.state.s143;
        this.state.s140 ^= this.state.s82;
        this.state.s160 ^= this.state.s1;
        this.state.s82 = this.state.s168 & ~this.state.s143;
        this.state.s82 ^= this.state.s1;
        this.state.s1 = this.state.s168 & ~this.state.s143;
        this.state.s1 ^= this.state.s167;
        // s46 changes here, after all of its reads in this method, so only the next apply call
        // sees this value.
        this.state.s31 &= this.state.s42;
        this.state.s31 ^= this.state.s27;
        this.state.s46 ^= this.state.s31;
        this.state.s60 = this.state.s42 & ~this.state.s60;
        this.state.s60 ^= this.state.s43;
        // s10 absorbs s60. s43 = s10 & ~(s10 & ~s12) equals s10 & s12, as does s31, and s167 =
        // (s12 & ~s10) | s10 equals s12 | s10, as does s141.
        this.state.s10 ^= this.state.s60;
        this.state.s60 = this.state.s10 & ~this.state.s12;
        this.state.s43 = this.state.s10 & ~this.state.s60;
        this.state.s31 = this.state.s10 & this.state.s12;
        this.state.s27 = this.state.s12 & ~this.state.s10;
        this.state.s167 = this.state.s27 | this.state.s10;
        this.state.s141 = this.state.s12 | this.state.s10;
        this.state.s56 = this.state.s29 & this.state.s10;
        // s9 is rebuilt from its incoming value as s105 & ~s9 and, after s115, s118, s104, s121
        // and s117, folded into s169. Only then is s9 reused for s87 & s98.
        this.state.s9 = this.state.s105 & ~this.state.s9;
        this.state.s9 ^= this.state.s115;
        this.state.s9 = this.state.s118 & ~this.state.s9;
        this.state.s9 ^= this.state.s104;
        this.state.s9 &= this.state.s121;
        this.state.s9 ^= this.state.s117;
        this.state.s169 ^= this.state.s9;
        // s169 is ORed into s136, s72 and s139 and cleared from s74. s74 and s139 are then
        // combined, masked with s170, and folded into s171.
        this.state.s136 |= this.state.s169;
        this.state.s136 ^= this.state.s5;
        this.state.s72 |= this.state.s169;
        this.state.s72 ^= this.state.s106;
        this.state.s74 &= ~this.state.s169;
        this.state.s74 ^= this.state.s44;
        this.state.s74 &= this.state.s170;
        this.state.s139 |= this.state.s169;
        this.state.s139 ^= this.state.s151;
        this.state.s74 ^= this.state.s139;
        this.state.s171 ^= this.state.s74;
        // Once the s171 fold is done, s74 is reused for s169 & ~s86. s139 = ((s86 | s74) & s87) ^
        // s169 then feeds s13, which is finally kept inside s165.
        this.state.s74 = this.state.s169 & ~this.state.s86;
        this.state.s139 = this.state.s86 | this.state.s74;
        this.state.s139 &= this.state.s87;
        this.state.s139 ^= this.state.s169;
        this.state.s13 ^= this.state.s139;
        this.state.s13 &= this.state.s165;
        this.state.s151 = this.state.s87 & this.state.s74;
        this.state.s44 = this.state.s89 & ~this.state.s74;
        // (s87 & s74) ^ s74 equals s74 & ~s87. The line before holds the complementary part s87 &
        // s74 in s151.
        this.state.s106 = this.state.s87 & this.state.s74;
        this.state.s106 ^= this.state.s74;
        this.state.s67 &= ~this.state.s169;
        this.state.s67 ^= this.state.s53;
        this.state.s67 = this.state.s170 & ~this.state.s67;
        this.state.s53 = this.state.s169 | this.state.s86;
        this.state.s74 = this.state.s87 & ~this.state.s53;
        this.state.s98 ^= this.state.s74;
        this.state.s93 ^= this.state.s98;
        this.state.s93 = this.state.s170 & ~this.state.s93;
        this.state.s85 ^= this.state.s53;
        this.state.s85 = this.state.s89 & ~this.state.s85;
        this.state.s53 ^= this.state.s87;
        this.state.s53 = this.state.s89 & ~this.state.s53;
        // s98 = s86 & ~s169, so s5 = s86 & ~s98 equals s86 & s169.
        this.state.s98 = this.state.s86 & ~this.state.s169;
        this.state.s5 = this.state.s86 & ~this.state.s98;
        this.state.s97 ^= this.state.s5;
        this.state.s9 = this.state.s87 & this.state.s98;
        this.state.s98 ^= this.state.s87;
        this.state.s117 = this.state.s98 & ~this.state.s89;
        this.state.s117 = this.state.s165 & ~this.state.s117;
        this.state.s44 ^= this.state.s98;
        this.state.s98 &= ~this.state.s89;
        this.state.s98 ^= this.state.s74;
        this.state.s98 &= this.state.s165;
        // s121 is read for the last time above, before this overwrite. (s87 & s169) ^ s169 equals
        // s169 & ~s87, so for s87 = 1100 and s169 = 1010 it gives 0010.
        this.state.s121 = this.state.s87 & this.state.s169;
        this.state.s121 ^= this.state.s169;
        // s104 keeps s169 ^ s86, and s115 ends as ((s169 ^ s86 ^ s87) & s89) ^ s139.
        this.state.s104 = this.state.s169 ^ this.state.s86;
        this.state.s115 = this.state.s104 ^ this.state.s87;
        this.state.s115 &= this.state.s89;
        this.state.s115 ^= this.state.s139;
    }
}
