/*
 * Starts the app's two background services: the camera monitor, by way of the block manager, and
 * the new-install notification service.
 */
package com.dalralin.camblockerantispyware.settings;

import android.content.Context;
import android.content.Intent;

import com.dalralin.camblockerantispyware.f.CameraBlockManager;
import com.dalralin.camblockerantispyware.services.InstallNewAppNotificationService;

/**
 * Starts the app's background services.
 */
public class ServiceLauncher {

    public static void startMonitorService(Context context) {
        // The false marks this start as not coming from the notification launchers. The
        // main-screen test checks that the service intent carries is_from_notification_launchers
        // as false, so camera releases are only logged and do not block the camera again.
        new CameraBlockManager(context).startAccessManagerService(false);
    }

    public static void startNotificationService(Context context) {
        context.startService(new Intent(context, InstallNewAppNotificationService.class));
    }
}
