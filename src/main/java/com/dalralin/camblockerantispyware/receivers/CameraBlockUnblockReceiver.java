/*
 * Opens UpdateNotificationActivity with isFromBlockReceiver set when it receives its broadcast,
 * but only if notifications are turned on in AppPreferences.
 */
package com.dalralin.camblockerantispyware.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalralin.camblockerantispyware.UpdateNotificationActivity;
import com.dalralin.camblockerantispyware.settings.AppPreferences;

public class CameraBlockUnblockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (AppPreferences.getInstance(context).isNotificationOn()) {
            Intent intentTemp = new Intent(context, UpdateNotificationActivity.class);
            intentTemp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This extra is what tells the activity the start came through this receiver, since
            // the other receivers set isFromBootReceiver instead.
            intentTemp.putExtra("isFromBlockReceiver", true);
            context.startActivity(intentTemp);
        }
    }
}
