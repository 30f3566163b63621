/*
 * Handles the launcher-button actions. For each of the four app actions it looks up the launch
 * intent of the package stored in AppPreferences. If device admin is active, it also unblocks the
 * camera, starts the access manager service and uses AlarmManager to schedule
 * CameraDisableService, which blocks the camera again after the auto-block delay; the app itself
 * starts 200 ms later through a Handler. The no-app action opens CameraNotificationActivity
 * instead, and every broadcast ends by closing system dialogs. onReceive must run before any
 * helper, because it sets the context, the policy manager and the admin component they use.
 */
package com.dalralin.camblockerantispyware.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.TaskStackBuilder;

import com.dalralin.camblockerantispyware.CameraNotificationActivity;
import com.dalralin.camblockerantispyware.f.CameraBlockManager;
import com.dalralin.camblockerantispyware.settings.AppPreferences;
import com.dalralin.camblockerantispyware.services.CameraDisableService;

import java.util.Calendar;

public class NotifEventBroadcastReceiver extends BroadcastReceiver {
    
    protected ComponentName adminComponent;
    protected DevicePolicyManager devicePolicyManager;

    private Context appContext;

    /**
     * Chosen again for each broadcast in onReceive and read later by LaunchIntentRunnable; while
     * it is null, nothing is launched.
     */
    Intent launchIntent = null;


  /** @see DevicePolicyManager  **/
  private void unblockCamera ()  {
      // setCameraDisabled throws a SecurityException for an admin that is not active, so the
      // method returns early in that case.
      if ( this.isAdminActive() == false ) {
          return;
      }

      devicePolicyManager.setCameraDisabled (adminComponent,false );
      Intent broadcast= new Intent("com.dalralin.camblockerantispyware.ACTION_CAMERA_BLOCKED");
      this.appContext.sendBroadcast(broadcast);
  }


  /** @see DevicePolicyManager  **/
  private boolean isAdminActive ()  {
      return devicePolicyManager.isAdminActive(adminComponent);
  }


  /** send an intent to start the auto-block service.
   Camera disabling will happen according to the set auto-block time.
   **/
  private void scheduleCameraBlock () {
      scheduleCameraDisable ();
  }

    /**  Cancel delayed intent to disable camera, it should be done prior to scheduling a new delayed intent
     *
     */
    public void cancelCameraDisableAlarm() {
        Intent intent = new Intent(appContext, CameraDisableService.class);

        // The same service intent and request code 1005 as in scheduleCameraDisable make this
        // PendingIntent match the scheduled alarm, so cancel removes it.
        PendingIntent pendingIntent = PendingIntent.getService (appContext,1005,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager =(AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);

        alarmManager.cancel(pendingIntent);

    }



    /**
     * Send an Intent to disable the Camera. This call schedules the
     * disabling of the camera after a specified delay
     */
    public void scheduleCameraDisable() {

        //  cancel previously scheduled camera disable
        cancelCameraDisableAlarm();

        Calendar cal = Calendar.getInstance();
        // With an auto-block time of 60 seconds, the alarm is set for the current wall-clock time
        // plus 60 000 ms.
        cal.add( Calendar.SECOND, AppPreferences.getInstance(appContext).getAutoBlockTimeSeconds());

        Intent intent = new Intent(appContext, CameraDisableService.class);
        PendingIntent pendingIntent = PendingIntent.getService (appContext,1005,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager =(AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);

        // RTC_WAKEUP below uses wall-clock time and wakes the device when it fires, so the block
        // happens even while the screen is off.
        alarmManager.cancel(pendingIntent);
        //  block the camera once the auto-block time has passed
        alarmManager.set( AlarmManager.RTC_WAKEUP , cal.getTimeInMillis() ,pendingIntent);

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // Kept in a field because the helper methods use appContext instead of taking a context
        // parameter.
        appContext = context;

        AppPreferences appPrefs = AppPreferences.getInstance(context);
        
        // Cleared so that a previous broadcast's target cannot be launched when this action
        // matches none of the app buttons.
        launchIntent = null;
        devicePolicyManager= (DevicePolicyManager)context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(context,DeviceAdminMainReceiver.class);

        if ( intent.getAction().equals("com.dalralin.camblockerantispyware.action_first_luncher_clicked") )   {
            // getLaunchIntentForPackage returns null if the stored package is not installed or has
            // no launcher activity, and that null skips the unblock-and-launch block.
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPrefs.getFirstAppPackage());
        }
        else if ( intent.getAction().equals("com.dalralin.camblockerantispyware.action_second_luncher_clicked") ) {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPrefs.getSecondAppPackage());
        }
        else if ( intent.getAction().equals("com.dalralin.camblockerantispyware.action_third_luncher_clicked") ) {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPrefs.getThirdAppPackage());
        }
        else if ( intent.getAction().equals("com.dalralin.camblockerantispyware.action_fourth_luncher_clicked" )) {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(appPrefs.getFourthAppPackage());
        } else if (intent.getAction().equals("com.dalralin.camblockerantispyware.action_luncher_clicked_with_no_app")) {

            launchIntent = null;

            Intent noAppIntent = new Intent(context,CameraNotificationActivity.class);
            // CLEAR_TOP brings an existing CameraNotificationActivity to the front instead of
            // stacking a new copy on top of it.
            noAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK	);
            noAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The parent stack places the activity's declared parents behind it, so Back returns
            // into this app rather than leaving it.
            TaskStackBuilder intentStack = TaskStackBuilder.create(context);
            intentStack.addParentStack(CameraNotificationActivity.class);


            intentStack.addNextIntent(noAppIntent);
            intentStack.startActivities();

        }
        // set launching app target depending on button clicked
            
            
        if ( launchIntent != null )   {

            // The unblock and the re-block alarm happen only with device admin active; without it,
            // the app still launches and the camera state stays unchanged.
            if ( this.isAdminActive() )   {
                unblockCamera ();
                new CameraBlockManager(context).startAccessManagerService(true);
            }

            //      Do, if device admin enabled

            if ( isAdminActive() ) {
                scheduleCameraBlock ();  //  Will block after specified time
            }


            Handler handler = new Handler ();
            // Because of the delay, the target app starts after the close-system-dialogs broadcast
            // below has already been sent.
            handler.postDelayed ( new LaunchIntentRunnable(this, context),200);

        }
        // perform a seamless panel auto-onClose()
        context.sendBroadcast( new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS ));
        return;
    }
}
