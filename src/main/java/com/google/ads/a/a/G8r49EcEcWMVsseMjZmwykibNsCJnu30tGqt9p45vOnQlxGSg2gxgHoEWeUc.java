/*
 * Declares an interface with no methods or constants.
 */
package com.google.ads.a.a;

public interface G8r49EcEcWMVsseMjZmwykibNsCJnu30tGqt9p45vOnQlxGSg2gxgHoEWeUc
{
}
