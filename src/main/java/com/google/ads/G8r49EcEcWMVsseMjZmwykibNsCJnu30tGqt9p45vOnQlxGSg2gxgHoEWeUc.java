/*
 * Declares three constants, with UNKNOWN first at ordinal zero.
 */
package com.google.ads;

public enum G8r49EcEcWMVsseMjZmwykibNsCJnu30tGqt9p45vOnQlxGSg2gxgHoEWeUc
{
    UNKNOWN, MALE, FEMALE
}
