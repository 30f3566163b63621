/*
 * Starts the receiver's launchIntent, reading the field at the moment run executes rather than
 * when the runnable was built.
 */
package com.dalralin.camblockerantispyware.receivers;

import android.content.Context;

/**
 * Starts the launch intent chosen by the receiver.
 */
class LaunchIntentRunnable implements Runnable {

    final NotifEventBroadcastReceiver receiver;
    final Context appContext;

    LaunchIntentRunnable (NotifEventBroadcastReceiver receiver, Context appContext)  {
        this.receiver = receiver;
        this.appContext = appContext;
    }

    public void run()  {
        appContext.startActivity(receiver.launchIntent);
    }
}
