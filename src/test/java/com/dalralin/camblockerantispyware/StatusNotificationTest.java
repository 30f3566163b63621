/*
 * Robolectric tests for the ongoing status notification built by CameraBlockManager, and for the
 * receivers, activity and intent service that refresh it or announce new apps. Tests set
 * preferences and device-admin state, call showCurrentNotification or showNotification, then read
 * notification 1 for title, text, tap intent and the launcher slots of its big view. Broadcast
 * tests send intents to named receivers and follow the chain by taking the next started activity
 * or service and running it by hand, since Robolectric only records such starts. The new-app path
 * runs from AppAddRemovedReceiver to InstallNewAppNotificationService, which updates the stored
 * camera count, posts the alert read as notification(552) and, while the camera is not blocked,
 * broadcasts ACTION_UPDATE_COUNT.
 */
package com.dalralin.camblockerantispyware;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalralin.camblockerantispyware.f.CameraBlockManager;
import com.dalralin.camblockerantispyware.receivers.AppAddRemovedReceiver;
import com.dalralin.camblockerantispyware.receivers.BootUpdateNotificationReceiver;
import com.dalralin.camblockerantispyware.receivers.UpdateAppCountReceiver;
import com.dalralin.camblockerantispyware.receivers.UpdateNotificationReceiver;
import com.dalralin.camblockerantispyware.model.AppRecord;
import com.dalralin.camblockerantispyware.services.InstallNewAppNotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatusNotificationTest extends AppTestCase {

    private CameraBlockManager manager() {
        return new CameraBlockManager(app);
    }

    /**
     * Reads the intent saved in the notification's PendingIntent, that is, what a tap would send
     * or start.
     */
    private Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * Inflates the big content view of notification 1 so tests can read and click its launcher
     * slots.
     */
    private View launchers() {
        return notification(1).bigContentView.apply(app, null);
    }

    @Test
    public void withoutAdminTheNotificationCountsSpyingAppsAndAsksForAdminOrSingleTap() {
        // Without admin the title says unblocked, the text uses the stored count (7), the tap
        // intent carries is_single_tap_off, and the notification is ongoing.
        prefs().setCameraCount(7);

        manager().showCurrentNotification();
        assertEquals("Camera unblocked", title(notification(1)));
        assertEquals("7 apps can spy on you right now", text(notification(1)));
        assertTrue(tapIntent(notification(1)).getBooleanExtra("is_single_tap_off", false));
        assertTrue((notification(1).flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Single tap on but still no admin: the tap opens MainCamBlockerActivity with
        // activate_admin.
        prefs().setSingleTapBlockOn(true);
        manager().showCurrentNotification();
        Intent tap = tapIntent(notification(1));
        assertEquals(MainCamBlockerActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("activate_admin", false));
    }

    @Test
    public void blockedTheNotificationSaysSoAndShowsTheLaunchers() {
        // Admin plus a disabled camera gives the blocked state; one launcher is stored, the second
        // is empty and the third is switched off.
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        prefs().setFirstAppName("Camera");
        prefs().setFirstAppPackage("com.example.camera");
        prefs().setThirdNotificationLauncherOn(false);

        manager().showCurrentNotification();

        assertEquals("Camera blocked", title(notification(1)));
        assertEquals("No app can use the camera.", text(notification(1)));
        View launchers = launchers();
        assertEquals("Camera", ((TextView) launchers.findViewById(R.id.tvAppOne)).getText().toString());
        // An empty slot reads "Add app", a switched-off slot is GONE, and the untouched fourth
        // slot stays visible.
        assertEquals("Add app", ((TextView) launchers.findViewById(R.id.tvAppTwo)).getText().toString());
        assertEquals(View.GONE, launchers.findViewById(R.id.layoutAppThree).getVisibility());
        assertEquals(View.VISIBLE, launchers.findViewById(R.id.layoutAppFour).getVisibility());

        // Clicking slots fires their pending broadcasts: a filled slot sends the first-launcher
        // action, an empty one the no-app action.
        launchers.findViewById(R.id.layoutAppOne).performClick();
        launchers.findViewById(R.id.layoutAppTwo).performClick();
        assertTrue(sent("com.dalralin.camblockerantispyware.action_first_luncher_clicked"));
        assertTrue(sent("com.dalralin.camblockerantispyware.action_luncher_clicked_with_no_app"));
    }

    @Test
    public void unblockedUnderAdminTheTextIsTheMessageTheCountdownOrTheCount() {
        makeAdmin();
        prefs().setCameraCount(2);

        // A non-empty third argument becomes the text; an empty one falls back to the count (2). A
        // true first argument asks for the countdown text instead.
        manager().showNotification(false, false, "Chat is using the camera", true);
        assertEquals("Camera unblocked", title(notification(1)));
        assertEquals("Chat is using the camera", text(notification(1)));
        assertTrue(tapIntent(notification(1)).getBooleanExtra("is_single_tap_off", false));

        manager().showNotification(false, false, "", true);
        assertEquals("2 apps can spy on you right now", text(notification(1)));

        // The stored delay becomes the countdown text: 45 stays in seconds, 60 reads 1 minute, and
        // 150 reads 2 minutes, so minutes are rounded down.
        int[] delays = {45, 60, 150};
        String[] countdowns = {"45 seconds", "1 minute", "2 minutes"};
        for (int i = 0; i < delays.length; i++) {
            prefs().setAutoBlockTimeSeconds(delays[i]);
            manager().showNotification(true, false, "", true);
            assertEquals("Camera will be blocked again in " + countdowns[i] + ".", text(notification(1)));
        }

        // Under admin with single tap on, the tap sends a broadcast to UpdateNotificationReceiver
        // instead of starting an activity.
        prefs().setSingleTapBlockOn(true);
        manager().showCurrentNotification();
        Intent tap = tapIntent(notification(1));
        assertTrue(shadowOf(notification(1).contentIntent).isBroadcast());
        assertEquals(UpdateNotificationReceiver.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void notificationsOffCancelThem() {
        // Posting first means the later call must remove the notification, not merely skip
        // posting.
        manager().showCurrentNotification();
        prefs().setNotificationOn(false);

        manager().showCurrentNotification();

        assertNull(notification(1));
    }

    @Test
    public void bootAndCountUpdatesShowTheNotificationThroughTheUpdateScreen() {
        // Boot goes through UpdateNotificationActivity: the receiver starts it with
        // isFromBootReceiver, and creating it by hand posts the notification.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootUpdateNotificationReceiver.class));
        idle();
        Intent boot = nextStartedActivity();
        assertEquals(UpdateNotificationActivity.class.getName(), boot.getComponent().getClassName());
        assertTrue(boot.getBooleanExtra("isFromBootReceiver", false));
        Robolectric.buildActivity(UpdateNotificationActivity.class, boot).create();
        assertEquals("Camera unblocked", title(notification(1)));

        // The count receiver starts the same screen flagged from boot with shouldTicker false; the
        // default of true makes the assert fail if the extra is missing.
        app.sendBroadcast(new Intent("com.dalralin.camblockerantispyware.ACTION_UPDATE_COUNT").setClass(app, UpdateAppCountReceiver.class));
        idle();
        Intent count = nextStartedActivity();
        assertTrue(count.getBooleanExtra("isFromBootReceiver", false));
        assertFalse(count.getBooleanExtra("shouldTicker", true));

        // With notifications off, boot starts no activity.
        prefs().setNotificationOn(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootUpdateNotificationReceiver.class));
        idle();
        assertNull("no notification wanted", nextStartedActivity());
    }

    /**
     * Sends the given extras to UpdateNotificationReceiver and drains the looper so its work is
     * done before the asserts.
     */
    private void update(Intent extras) {
        app.sendBroadcast(extras.setClass(app, UpdateNotificationReceiver.class));
        idle();
    }

    @Test
    public void updateReceiverRefreshesShowsTheMessageOrToggles() {
        makeAdmin();
        // The boot flag only redraws the notification.
        update(new Intent().putExtra("isFromBootReceiver", true));
        assertEquals("Camera unblocked", title(notification(1)));

        // The block-receiver flag with a message shows that message as the text.
        update(new Intent().putExtra("isFromBlockReceiver", true).putExtra("unblock_message", "Back soon")
                .putExtra("is_from_time_blocked", false));
        assertEquals("Back soon", text(notification(1)));

        // No extras toggles the camera: the first call blocks, the second unblocks and shows the
        // count, 0 since nothing was counted.
        update(new Intent());
        assertTrue(cameraDisabled());
        assertEquals("Camera blocked", title(notification(1)));

        update(new Intent());
        assertFalse(cameraDisabled());
        assertEquals("0 apps can spy on you right now", text(notification(1)));

        // With automatic blocking on, the two toggles block then unblock; the unblock schedules
        // the disable alarm and shows the countdown, 1 minute with no delay set in this test.
        prefs().setAutomaticCameraBlock(true);
        update(new Intent());
        update(new Intent());
        assertFalse(cameraDisabled());
        assertEquals("Camera will be blocked again in 1 minute.", text(notification(1)));
        assertTrue(manager().isDisableAlarmScheduled());
    }

    /**
     * Sends a package broadcast to AppAddRemovedReceiver, checks it started a service carrying the
     * package name and action, then runs that intent service with the same intent.
     */
    private void packageChanged(String action, String packageName) {
        app.sendBroadcast(new Intent(action, android.net.Uri.parse("package:" + packageName)).setClass(app, AppAddRemovedReceiver.class));
        idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(packageName, service.getStringExtra("package_name"));
        assertEquals(action, service.getStringExtra("intent_action"));
        Robolectric.buildIntentService(InstallNewAppNotificationService.class, service).create().handleIntent();
    }

    @Test
    public void aNewCameraAppIsCountedAndAnnouncedWithItsStatistics() {
        // Camera and internet requested, so the install is counted and raises the alert.
        installApp("com.example.camera", "Camera", new String[]{Manifest.permission.CAMERA, Manifest.permission.INTERNET});

        packageChanged(Intent.ACTION_PACKAGE_ADDED, "com.example.camera");

        assertEquals(1, prefs().getCameraCount());
        // The alert has the app label as title, the bundled notification sound, and a tap stack
        // whose last intent opens AppStatDetailActivity with the app's record.
        Notification alert = notification(552);
        assertEquals("Camera", title(alert));
        assertEquals("Tap here to see its statistics", text(alert));
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.notification_sound, alert.sound.toString());
        Intent[] stack = shadowOf(alert.contentIntent).getSavedIntents();
        Intent statistics = stack[stack.length - 1];
        assertEquals(AppStatDetailActivity.class.getName(), statistics.getComponent().getClassName());
        assertEquals("com.example.camera", ((AppRecord) statistics.getSerializableExtra("app_statstic")).getPackageName());
        assertTrue(sent("com.dalralin.camblockerantispyware.ACTION_UPDATE_COUNT"));
    }

    @Test
    public void theStatusNotificationOffLeavesTheNewAppAlert() {
        // The status notification being off must not stop the new-app alert, even after the update
        // screen started by the chain is created.
        prefs().setNotificationOn(false);
        installApp("com.example.camera", "Camera", new String[]{Manifest.permission.CAMERA});

        packageChanged(Intent.ACTION_PACKAGE_ADDED, "com.example.camera");
        idle();
        Robolectric.buildActivity(UpdateNotificationActivity.class, nextStartedActivity()).create();

        assertEquals("Camera", title(notification(552)));
    }

    @Test
    public void anAppCountedWithoutTheExactCameraPermissionRaisesNoAlert() {
        // The permission name contains CAMERA, so the app is counted (1), but no alert is posted
        // because it lacks the exact CAMERA permission.
        installApp("com.example.watcher", "Watcher", new String[]{"android.permission.CAMERA_OPEN_CLOSE_LISTENER"});

        packageChanged(Intent.ACTION_PACKAGE_ADDED, "com.example.watcher");

        assertEquals(1, prefs().getCameraCount());
        assertNull(notification(552));
    }

    @Test
    public void otherInstallsRemovalsAndABlockedCameraAreQuieter() {
        // An app without camera leaves the count at 0 and sends no count update.
        installApp("com.example.notes", "Notes", new String[]{Manifest.permission.INTERNET});
        packageChanged(Intent.ACTION_PACKAGE_ADDED, "com.example.notes");
        assertEquals(0, prefs().getCameraCount());
        assertFalse(sent("com.dalralin.camblockerantispyware.ACTION_UPDATE_COUNT"));

        // A removal recounts installed apps, so the stored 3 drops to 0; with the camera blocked,
        // neither an alert nor a count broadcast follows.
        prefs().setCameraCount(3);
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        packageChanged(Intent.ACTION_PACKAGE_REMOVED, "com.example.camera");
        assertEquals(0, prefs().getCameraCount());
        assertNull(notification(552));
        assertFalse("the camera is blocked", sent("com.dalralin.camblockerantispyware.ACTION_UPDATE_COUNT"));
    }
}
