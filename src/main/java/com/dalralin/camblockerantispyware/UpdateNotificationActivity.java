/*
 * Activity with no layout that does one job per launch and then finishes. A boot-receiver extra
 * shows the notification, and a block-receiver extra shows the block notification. Otherwise, with
 * admin rights, it flips the camera state. On unblocking it either schedules an alarm that starts
 * CameraDisableService after the configured delay or just refreshes the notification.
 */
package com.dalralin.camblockerantispyware;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalralin.camblockerantispyware.services.CameraDisableService;
import com.dalralin.camblockerantispyware.settings.AppPreferences;

import java.util.Calendar;

public class UpdateNotificationActivity extends AppCompatBaseActivitiy {

    @Override
    public void cancelAutoBlockAlarm() {
        Intent camera_block_intent = new Intent(this,
                CameraDisableService.class);
        // The request code 1005 and an intent for the same service must match
        // scheduleCameraBlock's PendingIntent, or cancel would not find the alarm.
        PendingIntent camera_block_pending = PendingIntent.getService(this,
                1005, camera_block_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(camera_block_pending);
    }

    public void scheduleCameraBlock() {
        cancelAutoBlockAlarm();
        Calendar c = Calendar.getInstance();
        // If getAutoBlockTimeSeconds returns 300, the alarm is set for five minutes from now.
        c.add(Calendar.SECOND,
                AppPreferences.getInstance(this)
                        .getAutoBlockTimeSeconds());
        Intent camera_block_intent = new Intent(this,
                CameraDisableService.class);
        PendingIntent camera_block_pending = PendingIntent.getService(this,
                1005, camera_block_intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(camera_block_pending);
        // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(),
                camera_block_pending);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("isFromBootReceiver", false)) {
            showNotification(getIntent().getBooleanExtra("shouldTicker", true));
            // Replacing the intent drops the boot extras, so later getIntent reads do not see the
            // boot flag again.
            setIntent(new Intent());
        } else if (getIntent().getBooleanExtra("isFromBlockReceiver", false)) {
            showBlockNotification(true, true);
        } else {
            if (isDeviceAdmin()) {
                if (isCameraDisabled()) {
                    unblockCamera();
                    boolean isAutoBlocking = preferences
                            .isAutomaticCameraBlock();
                    if (isAutoBlocking) {
                        scheduleCameraBlock();
                        showBlockNotification(true, true);
                    } else {
                        updateNotification();
                    }
                } else {

                    blockCamera();
                    updateNotification();
                }


            }

        }
        // Every branch ends here, so the activity never stays on screen.
        finish();
    }
}
