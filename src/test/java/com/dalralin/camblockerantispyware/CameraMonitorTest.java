package com.dalralin.camblockerantispyware;

import android.Manifest;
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

/**
 * Tests the camera monitor service against Robolectric's camera manager. Removing and re-adding
 * camera 0 plays one open and one release to the registered availability callback. A start from
 * the main screen only logs those events. A start after a notification launcher tap blocks the
 * camera again on release, stops the service and brings up the notification update screen.
 */
public class CameraMonitorTest extends AppTestCase {

    private CameraManager cameras() {
        return (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Robolectric's camera manager reports the camera taken by another app, then given back.
     */
    private void useCamera() {
        shadowOf(cameras()).removeCamera("0");
        // Removing the camera reports it unavailable (logged as opened); adding it back reports it
        // available (logged as released).
        shadowOf(cameras()).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
    }

    private List<String> log() {
        List<String> messages = new ArrayList<>();
        // Reads only entries logged under this tag, which is the name the service passes to the
        // monitor.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Access Manager Service")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Runs the monitor service that was just started, with the camera free at its start.
     */
    private ServiceController<CameraAccessManagerService> runStartedMonitor() {
        // The camera is present before the service registers, so the callback's first report is
        // availability; the monitor has not seen that camera open, so the report is not taken as a
        // release.
        shadowOf(cameras()).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CameraAccessManagerService.class.getName(), start.getComponent().getClassName());
        ServiceController<CameraAccessManagerService> service = Robolectric.buildService(CameraAccessManagerService.class, start);
        // create registers nothing by itself; startCommand, with no flags and start id 1, passes
        // on the intent with its launcher flag.
        service.create().startCommand(0, 1);
        return service;
    }

    @Test
    public void theMonitorLogsEachOpenAndReleaseUntilItIsDestroyed() {
        makeAdmin();
        // The false marks this as a start from the main screen, so a camera release must only be
        // logged.
        new CameraBlockManager(app).startAccessManagerService(false);
        ServiceController<CameraAccessManagerService> service = runStartedMonitor();

        useCamera();
        // Exactly two entries, in order, show that the initial availability report was not logged
        // as a release.
        assertEquals(2, log().size());
        assertTrue(log().get(0).contains("opened"));
        assertTrue(log().get(1).contains("released"));
        assertFalse("started from the main screen, a release leaves the camera", cameraDisabled());

        // Destroying the service unregisters the callback, so later camera events add nothing to
        // the log.
        service.destroy();
        useCamera();
        assertEquals("the callback went with the service", 2, log().size());
    }

    @Test
    public void afterALauncherTapTheReleaseBlocksTheCameraAndTheNotificationFollows() {
        installApp("com.example.camera", "Camera", new String[]{Manifest.permission.CAMERA});
        addLauncher("com.example.camera");
        // The first launcher opens the app stored as first_app_package, so the package needs the
        // launcher added above.
        prefs().setFirstAppPackage("com.example.camera");
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        // Starting from a blocked camera, the tap must unblock it and start the monitor in
        // launcher mode.
        clickLauncher("first_luncher_clicked");
        assertFalse(cameraDisabled());
        runStartedMonitor();
        // Drains the activities started by the tap, so lastStarted below sees only what the
        // release caused.
        startedActivities();

        useCamera();
        // Running the looper delivers the blocked broadcast and the work it triggers: the stop of
        // the service and the start of the notification update screen.
        idle();

        assertTrue(cameraDisabled());
        assertEquals(CameraAccessManagerService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Creating that screen from the intent it was started with is what rewrites notification 1
        // with the blocked title.
        Robolectric.buildActivity(UpdateNotificationActivity.class, lastStarted(UpdateNotificationActivity.class)).create();
        assertEquals("Camera blocked", title(notification(1)));
    }
}
