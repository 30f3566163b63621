package com.dalralin.camblockerantispyware;

import android.Manifest;

import com.dalralin.camblockerantispyware.scanner.PackageScanner;

/**
 * Scans for apps with the camera permission into activity.appRecords off the UI thread. It then
 * hands CameraNotificationLoader to the UI thread, because that step touches views.
 */
class PermissionCheckTask implements Runnable {

    final CameraNotificationActivity activity;

    PermissionCheckTask(CameraNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
       PackageScanner packageScanner = new PackageScanner(activity);
        packageScanner.collectAppsWithPermission(activity.appRecords, Manifest.permission.CAMERA);
        activity.runOnUiThread(new CameraNotificationLoader(this));
    }
}
