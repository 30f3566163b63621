/*
 * Declares an interface with no methods or constants.
 */
package com.google.ads.a.a;

public interface l57opyGGpiqqEqtIfAxV9GzuzgMEE7iY4w7jM3PjQUqj4tbfYTFuPX8lWQGC
{
}
