package com.dalralin.camblockerantispyware.services;

import android.app.IntentService;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.dalralin.camblockerantispyware.settings.AppConstants;
import com.dalralin.camblockerantispyware.settings.LogUtil;
import com.dalralin.camblockerantispyware.receivers.DeviceAdminMainReceiver;

/**
 * An {@link IntentService} subclass that disables the camera when started.
 */
public class CameraDisableService extends  IntentService {

    //  Device Policy Manager service
    private DevicePolicyManager devicePolicyManager;

    //  Policy management component.
    protected ComponentName adminComponent;

    public CameraDisableService() {
        this ("CameraAutoBlockService");
    }


    /**
     * The given name is ignored, so the worker thread is always named CameraAutoBlockService.
     */
    public CameraDisableService ( String name )   {
        super("CameraAutoBlockService");
    }


    /** @see DevicePolicyManager  **/
    private void blockCamera ()  {
        // setCameraDisabled needs an active admin, so without one this does nothing.
        if ( this.isAdminActive() == false )   {
            return;
        }
        devicePolicyManager.setCameraDisabled(adminComponent,true);
    }


    /** @see DevicePolicyManager  **/
    private boolean isAdminActive ()  {
        return devicePolicyManager.isAdminActive(adminComponent);
    }




    @Override
    protected void onHandleIntent ( Intent intent )  {
        // The work is done in onStartCommand
    }

    /** Blocks the camera, announces it and stops the service.
     *
     */
    @Override
    public int onStartCommand (Intent intent, int flags , int startID ) {

        // Overriding onStartCommand without calling super means onHandleIntent never runs, so the
        // block happens here on the main thread.
        blockCamera();
        //  Stop once Camera has been disabled.
        LogUtil.info ( AppConstants.TAG,"camera blocked" );
        sendBroadcast( new Intent ("com.dalralin.camblockerantispyware.ACTION_CAMERA_BLOCKED"));
        stopSelf();
        return START_STICKY;
    }



    /*** Overrided Methods ****/

    @Override
    public IBinder onBind (Intent intent) {
        return null;
    }

    @Override
    public void onCreate () {
        super.onCreate ();
        //  Get Device Policy Manager Service from system and
        //  create adminComponent, only when service is first created
        devicePolicyManager= (DevicePolicyManager)getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent= new ComponentName(this, DeviceAdminMainReceiver.class);
    }


    @Override
    public void onDestroy ()  {
        // Blocks again when destroyed, so stopping the service also leaves the camera disabled.
        blockCamera();
        super.onDestroy ();
    }



}
