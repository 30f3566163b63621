/*
 * Opens UpdateNotificationActivity with isFromBootReceiver set when it receives its broadcast, but
 * only if notifications are turned on in AppPreferences.
 */
package com.dalralin.camblockerantispyware.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalralin.camblockerantispyware.UpdateNotificationActivity;
import com.dalralin.camblockerantispyware.settings.AppPreferences;

public class BootUpdateNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppPreferences.getInstance(context).isNotificationOn()) {
            Intent intentTemp = new Intent(context, UpdateNotificationActivity.class);
            // NEW_TASK is needed because the receiver's context is not an activity, and starting
            // an activity from a non-activity context requires it.
            intentTemp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentTemp.putExtra("isFromBootReceiver", true);
            context.startActivity(intentTemp);
        }
    }

}
