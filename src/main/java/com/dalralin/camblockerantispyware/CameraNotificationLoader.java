/*
 * Builds a NotificationAppAdapter from the activity's getSupportedApps result, installs it on the
 * app picker popup and sets the static appListReady flag; PermissionCheckTask runs it on the UI
 * thread after its camera scan.
 */
package com.dalralin.camblockerantispyware;

import com.dalralin.camblockerantispyware.adapter.NotificationAppAdapter;

import java.util.ArrayList;

class CameraNotificationLoader implements Runnable {

    final PermissionCheckTask task;

    CameraNotificationLoader(PermissionCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ArrayList records = task.activity.getSupportedApps();
        task.activity.appListAdapter = new NotificationAppAdapter(task.activity, records);
        task.activity.appPickerPopup.setAdapter(task.activity.appListAdapter);
        CameraNotificationActivity.appListReady = true;
    }
}
