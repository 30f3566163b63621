/*
 * Exposes a View, a boolean flag and another instance of this interface.
 */
package com.google.android.gms.b;

import android.view.View;

public interface j {

    View sM();

    boolean sN();

    j sO();
}
