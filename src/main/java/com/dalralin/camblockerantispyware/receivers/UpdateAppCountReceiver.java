/*
 * Opens UpdateNotificationActivity each time it receives a broadcast, marking the start with
 * isFromBootReceiver and passing on shouldTicker. Unlike the boot and block receivers, it does not
 * check the notification preference.
 */
package com.dalralin.camblockerantispyware.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalralin.camblockerantispyware.UpdateNotificationActivity;

public class UpdateAppCountReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

            // If the extra is missing, this defaults to false; the count-update broadcast sent by
            // InstallNewAppNotificationService also sets it to false explicitly.
            boolean shouldTicker   = intent.getBooleanExtra("shouldTicker",false);

            Intent intentTemp = new Intent(context, UpdateNotificationActivity.class);
            intentTemp.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
            intentTemp.putExtra("isFromBootReceiver", true);
            intentTemp.putExtra("shouldTicker",shouldTicker);
            context.startActivity(intentTemp);

    }
}
