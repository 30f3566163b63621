/*
 * Single-method callback taking an Android Context, an event name and a Bundle.
 */
package com.google.android.gms.crypto;

import android.content.Context;
import android.os.Bundle;

public interface nl {
    void GIful83LlIcOOlmVyWx11apRJzNlimZw1ygUue4beZMa2PrU9z8xUQsGTCVt(Context context, String event, Bundle params);
}
