package com.dalralin.camblockerantispyware.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalralin.camblockerantispyware.settings.AppPreferences;
import com.dalralin.camblockerantispyware.utils.CapabilityChecker;
import com.dalralin.camblockerantispyware.f.CameraBlockManager;

/**
 * This class responds to all broadcasts that belongs to change the update screen. It can be
 * triggered from the widget
 */
public class UpdateNotificationReceiver extends BroadcastReceiver{

    // The variables to hold the context reference and settings instances
    private Context mContext;
    private AppPreferences settings;

    /**
     * Boot extras win over block extras. An intent with neither, such as the widget's tap, toggles
     * the camera block, but only while device admin is active; the log event below runs on every
     * path.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Initialing the variables
        mContext = context;
        settings = AppPreferences.getInstance(mContext);
        CameraBlockManager blockManager = new CameraBlockManager(mContext);

        // Handling intents from boot receives
        if(intent.getBooleanExtra("isFromBootReceiver", false)) {
            // Missing ticker extras default to true, so senders that omit them get a ticker.
            blockManager.refreshNotification(intent.getBooleanExtra("shouldTicker", true));
        }

        else if(intent.getBooleanExtra("isFromBlockReceiver", false)) {
            blockManager.showNotification(intent.getBooleanExtra("is_from_time_blocked", true),
                    intent.getBooleanExtra("shouldTicker", true),
                    intent.getStringExtra("unblock_message"),
                    intent.getBooleanExtra("allow_single_block_unblock", true));
        }

        else {
            // Checking for device admin
            if(blockManager.isAdminActive()) {

                // If admin is active
                // Running action if camera is already blocked :
                if(blockManager.isCameraBlocked()) {
                    // Unblock the camera
                    blockManager.unblockCamera();

                    // Showing the notification
                    if(settings.isAutomaticCameraBlock()) {
                        // With timed blocking on, the saved blocked state is not cleared here;
                        // only the branch below sets it to false.
                        blockManager.scheduleCameraBlock();
                        blockManager.showNotification(true, true, "", true);
                    }
                    else {
                        settings.setCameraBlockedState(false);
                        blockManager.showCurrentNotification();
                    }

                }

                // Running action if camera is unblocked
                else {
                    // Block the Camera
                    blockManager.blockCamera();
                    // The saved state is written after blockCamera so it follows the policy
                    // change.
                    settings.setCameraBlockedState(true);

                    // refreshNotification is used only where CapabilityChecker reports support;
                    // elsewhere the current notification is shown.
                    if(CapabilityChecker.isSupported()) {
                        blockManager.refreshNotification(true);
                    }
                    else {
                        blockManager.showCurrentNotification();
                    }
                }
            }
        }


        // Logging
        blockManager.logEvent("Update Notification Screen");
    }
}
