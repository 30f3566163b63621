/*
 * Runs on the IntentService worker thread for package-change requests, such as those forwarded by
 * AppAddRemovedReceiver. It recounts the installed packages that hold the CAMERA permission and
 * stops if that number equals the count stored in AppPreferences. Otherwise it stores the new
 * count, may post a notification that opens the new app's statistics, and broadcasts
 * ACTION_UPDATE_COUNT unless device policy currently has the camera disabled. onCreate must set up
 * the scanner and the preferences before onHandleIntent uses them, and the packageName field
 * carries the current request into showNewAppNotification.
 */
package com.dalralin.camblockerantispyware.services;

import android.Manifest;
import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.dalralin.camblockerantispyware.AppStatDetailActivity;
import com.dalralin.camblockerantispyware.R;
import com.dalralin.camblockerantispyware.model.AppRecord;
import com.dalralin.camblockerantispyware.settings.AppPreferences;
import com.dalralin.camblockerantispyware.scanner.PackageScanner;
import com.dalralin.camblockerantispyware.receivers.DeviceAdminMainReceiver;

public class InstallNewAppNotificationService  extends IntentService {

    private PackageScanner packageScanner;
    private AppPreferences appSettings;
    /**
     * Set for each request in onHandleIntent; showNewAppNotification reads packageName from here
     * to build the title.
     */
    private String packageName;
    private String intentAction;

    public InstallNewAppNotificationService () {

        this ("InstallNewAppNotifService");

    }

    public InstallNewAppNotificationService ( String name )   {

        // The worker thread is named InstallNewAppNotifService whatever name is passed in.
        super("InstallNewAppNotifService");
    }


    private boolean isCameraDisabled ( Context context)  {

        DevicePolicyManager devicePolicyManager= (DevicePolicyManager) context.getSystemService( Context.DEVICE_POLICY_SERVICE);
        ComponentName adminComponent= new ComponentName(context, DeviceAdminMainReceiver.class);

        boolean disabled = false;
        // When the admin is inactive the camera is reported as not disabled, so the count
        // broadcast still goes out.
        if ( devicePolicyManager.isAdminActive(adminComponent) ) {
            disabled =  devicePolicyManager.getCameraDisabled(adminComponent);
        }
        return disabled;
    }


    private void showNewAppNotification ( Context context , AppRecord newAppInfo ) {

        // buildAppInfo gives no record for a package without the exact camera permission, and
        // without one there is no statistic to open.
        if ( newAppInfo == null )
            return;

        Intent intent = new Intent(context, AppStatDetailActivity.class);
        intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.putExtra("app_statstic",newAppInfo);
        NotificationManager notifManager= (NotificationManager ) context.getSystemService( Context.NOTIFICATION_SERVICE );


        TaskStackBuilder intentStack = TaskStackBuilder.create(context);

        intentStack.addParentStack(AppStatDetailActivity.class);
        intentStack.addNextIntent(intent);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so tapping opens the most recently notified app.
        PendingIntent pendingIntent=intentStack.getPendingIntent(1,PendingIntent.FLAG_UPDATE_CURRENT );


        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context)
                .setContentTitle(packageScanner.getAppLabel(packageName))
                .setContentText( context.getString( R.string.text_tap_here_to_see_stat))
                .setContentIntent( pendingIntent )
                .setTicker( context.getString( R.string.text_new_app_install))
              .setSmallIcon(R.drawable.notify_blocked);

        Notification notif = notifBuilder.build ();
        notif.sound = Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.notification_sound);
        // Assigning the field, rather than OR-ing into it, limits the defaults to lights, so no
        // default sound or vibration is added on top of the custom sound.
        notif.defaults = Notification.DEFAULT_LIGHTS ;

        // The notification is removed once the user taps it.
        notif.flags |= Notification.FLAG_AUTO_CANCEL;


        // With the fixed id 552, a later install notification replaces the previous one instead of
        // stacking beside it.
        notifManager.notify( 552, notif );
    }


    @Override
    public void onCreate ()  {
        super.onCreate ();
        packageScanner= new PackageScanner(this);
        appSettings = AppPreferences.getInstance(this);
    }

    @Override
    protected void onHandleIntent (Intent intent) {

        // Prefixing "" turns a missing extra into the text "null", which is not empty, so it
        // passes the isEmpty check below.
        packageName = "" + intent.getStringExtra("package_name");
        intentAction = "" + intent.getStringExtra("intent_action");

        int oldCameraCount=appSettings.getCameraCount();
        int newCameraCount = packageScanner.countPackagesWithPermission(Manifest.permission.CAMERA);

        // A change that leaves the camera-permission count the same, such as installing an app
        // without CAMERA, ends here with no notification and no broadcast.
        if (newCameraCount==oldCameraCount)
        return;

        appSettings.setCameraCount(newCameraCount);

        // Removals are left out because the removed package can no longer be looked up; for
        // example, a count going from 5 to 6 after an install, with the setting on, posts a
        // notification.
        if ( appSettings.isNotifyWhenNewAppInstalled() && !TextUtils.isEmpty ( packageName ) && !intentAction.equals( Intent.ACTION_PACKAGE_REMOVED)) {

            AppRecord appInfo = packageScanner.buildAppInfo( packageName , Manifest.permission.CAMERA ,(ActivityManager) getSystemService( Context.ACTIVITY_SERVICE ) );
            showNewAppNotification ( this , appInfo );
        }

        if ( !isCameraDisabled( this ) )  {

            Intent intentTemp = new Intent( "com.dalralin.camblockerantispyware.ACTION_UPDATE_COUNT");
            intentTemp.putExtra("shouldTicker",false);

            this.sendBroadcast( intentTemp );
                
        }
    }
}
