/*
 * Runs a CameraAccessManager inside a started service. onCreate builds the manager and registers a
 * local broadcast receiver for the access-manager app-updated action. Each onStartCommand calls
 * start with a label and the notification flag, and onDestroy releases the manager and unregisters
 * the receiver.
 */
package com.dalralin.camblockerantispyware.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.dalralin.camblockerantispyware.f.CameraAccessManager;

public class CameraAccessManagerService extends Service{
    private CameraAccessManager accessManager;

    /**
     * Keeps its last value between starts, because a null intent leaves it unchanged.
     */
    boolean fromNotification = false;
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        accessManager = new CameraAccessManager(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalralin.camblockerantispyware.ACCESS_MANAGER_APP_UPDATED");

        // This registration pairs with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        accessManager.release();
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(updateReceiver);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null) {
            fromNotification = intent.getBooleanExtra("is_from_notification_launchers", false);
        }

        if(!accessManager.
                start("Access Manager Service"
                        , fromNotification)) {

        }

        // START_STICKY has the system restart the service if it is killed, and such restarts may
        // pass a null intent.
        return START_STICKY;
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


        }
    };
}
