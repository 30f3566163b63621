package com.dalralin.camblockerantispyware;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;

import com.dalralin.camblockerantispyware.f.CameraBlockManager;
import com.dalralin.camblockerantispyware.services.CameraAccessManagerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CameraMonitorTest extends AppTestCase {

    private CameraManager cameras() {
        return (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Robolectric's camera manager reports the camera taken by another app, then given back.
     */
    private void useCamera() {
        shadowOf(cameras()).removeCamera("0");
        shadowOf(cameras()).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    private List<String> log() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Access Manager Service")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private ServiceController<CameraAccessManagerService> startMonitor(boolean fromNotification) {
        shadowOf(cameras()).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        new CameraBlockManager(app).startAccessManagerService(fromNotification);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CameraAccessManagerService.class.getName(), start.getComponent().getClassName());
        ServiceController<CameraAccessManagerService> service = Robolectric.buildService(CameraAccessManagerService.class, start);
        service.create().startCommand(0, 1);
        return service;
    }

    @Test
    public void theMonitorLogsEachOpenAndReleaseUntilItIsDestroyed() {
        makeAdmin();
        ServiceController<CameraAccessManagerService> service = startMonitor(false);

        useCamera();
        assertEquals(2, log().size());
        assertTrue(log().get(0).contains("opened"));
        assertTrue(log().get(1).contains("released"));
        assertFalse("started from the main screen, a release leaves the camera", cameraDisabled());

        service.destroy();
        useCamera();
        assertEquals("the callback went with the service", 2, log().size());
    }

    @Test
    public void fromTheLaunchersAReleaseBlocksTheCameraAndStopsTheMonitor() {
        makeAdmin();
        startMonitor(true);

        useCamera();

        assertTrue(cameraDisabled());
        assertEquals(CameraAccessManagerService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
