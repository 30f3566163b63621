/*
 * Relays device-admin deactivation to listeners in the same process through LocalBroadcastManager,
 * and does nothing on activation.
 */
package com.dalralin.camblockerantispyware.receivers;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Handles receiving device admin notifications.
 */
public class DeviceAdminMainReceiver extends DeviceAdminReceiver {

    @Override
    public void onDisabled(Context context, Intent intent) {
        // The incoming intent is reused under the app's own action so local listeners can filter
        // for it without the broadcast leaving the process.
        intent.setAction("com.dalralin.camblockerantispyware.ACTION_ADMIN_STATE_CHANGED_DISABLE");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }

    @Override
    public void onEnabled(Context context, Intent intent) {
    }


}
