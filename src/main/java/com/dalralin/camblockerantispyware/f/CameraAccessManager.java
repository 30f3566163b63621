package com.dalralin.camblockerantispyware.f;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import com.dalralin.camblockerantispyware.settings.LogUtil;
import com.dalralin.camblockerantispyware.utils.CapabilityChecker;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches the cameras' availability: each open and release is logged under the caller's name,
 * and when started from the notification launchers a release blocks the camera again and
 * announces the block.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CameraAccessManager {

    private final Context context;
    private final Set<String> openedCameras = new HashSet<>();
    private CameraManager.AvailabilityCallback callback;

    public CameraAccessManager(Context context) {
        this.context = context;
    }

    /**
     * Returns false where the platform has no camera availability callbacks.
     */
    public boolean start(final String name, final boolean fromNotification) {
        if (!CapabilityChecker.isLollipop()) {
            return false;
        }
        release();
        callback = new CameraManager.AvailabilityCallback() {
            @Override
            public void onCameraUnavailable(String cameraId) {
                openedCameras.add(cameraId);
                LogUtil.info(name, "camera " + cameraId + " opened");
            }

            @Override
            public void onCameraAvailable(String cameraId) {
                // The first report of each camera after registering is its state, not a release.
                if (openedCameras.remove(cameraId)) {
                    LogUtil.info(name, "camera " + cameraId + " released");
                    if (fromNotification) {
                        new CameraBlockManager(context).blockCamera();
                        context.sendBroadcast(new Intent("com.dalralin.camblockerantispyware.ACTION_CAMERA_BLOCKED"));
                    }
                }
            }
        };
        getCameraManager().registerAvailabilityCallback(callback, null);
        return true;
    }

    public void release() {
        if (callback != null) {
            getCameraManager().unregisterAvailabilityCallback(callback);
            callback = null;
        }
    }

    private CameraManager getCameraManager() {
        return (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }
}
