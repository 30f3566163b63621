/*
 * Robolectric tests of the timed re-block, in which lifting the camera block schedules a timed
 * alarm that blocks the camera again. They cover the screen that picks and stores the re-block
 * delay, and launcher clicks that unblock the camera, schedule one alarm (request code 1005, aimed
 * at CameraDisableService) and open the stored app 200 ms later. They also cover firing that alarm
 * and the notification text that follows each state. Each test stores the app and grants admin
 * before clicking, since what the click does depends on both.
 */
package com.dalralin.camblockerantispyware;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalralin.camblockerantispyware.f.CameraBlockManager;
import com.dalralin.camblockerantispyware.services.CameraDisableService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TimedBlockTest extends AppTestCase {

    /**
     * Shadow of the application's AlarmManager, so tests can list pending alarms and fire one at
     * once instead of waiting for its time.
     */
    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Installs a camera-permission app with a launcher entry and stores it in the second slot, the
     * one the "second_luncher_clicked" action opens in these tests.
     */
    private void storeCameraAppInSecondSlot() {
        installApp("com.example.camera", "Camera", new String[]{Manifest.permission.CAMERA});
        addLauncher("com.example.camera");
        prefs().setSecondAppName("Camera");
        prefs().setSecondAppPackage("com.example.camera");
    }

    @Test
    public void autoBlockScreenMarksTheStoredDelayAndStoresATappedOne() {
        CameraAutoBlockActivity activity = Robolectric.setupActivity(CameraAutoBlockActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.lvCamBlockDuration);
        // Five delay rows, and row 1 reads "1 minute" and is marked before any tap, so the delay
        // stored at start shows as row 1.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("1 minute", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tvDuration)).getText());
        assertMarked(list, 1);

        // Tapping row 3 stores 300 seconds (5 minutes) and moves the mark from row 1 to row 3.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);

        assertEquals(300, prefs().getAutoBlockTimeSeconds());
        assertMarked(list, 3);
    }

    /**
     * Builds each row fresh from the adapter with no recycled view, so every check sees the
     * current state; only the marked row's tick may be VISIBLE, the rest must be INVISIBLE.
     */
    private static void assertMarked(ListView list, int marked) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View selected = list.getAdapter().getView(i, null, list).findViewById(R.id.ivSelected);
            assertEquals(i == marked ? View.VISIBLE : View.INVISIBLE, selected.getVisibility());
        }
    }

    @Test
    public void launcherUnblocksSchedulesTheReblockAndOpensTheAppWhileAdmin() {
        storeCameraAppInSecondSlot();
        prefs().setAutoBlockTimeSeconds(120);
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        // Taken before the click so the alarm's trigger time can be checked against it.
        long now = System.currentTimeMillis();

        clickLauncher("second_luncher_clicked");
        assertFalse(cameraDisabled());
        assertTrue(sent("com.dalralin.camblockerantispyware.ACTION_CAMERA_BLOCKED"));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(1005, shadowOf(scheduled.get(0).operation).getRequestCode());
        assertEquals(CameraDisableService.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());
        long delay = scheduled.get(0).triggerAtTime - now;
        // A 120-second delay puts the trigger near now + 120000 ms; the 1-second window on each
        // side absorbs the time between reading now and the click.
        assertTrue(delay >= 119_000 && delay <= 121_000);
        // No started intent may target the app yet, because its launch is posted to run 200 ms
        // after the click.
        for (Intent started : startedActivities()) {
            assertFalse("the app opens after 200 ms", "com.example.camera".equals(started.getPackage()));
        }

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals("com.example.camera", nextStartedActivity().getComponent().getPackageName());

        // A second click while a re-block is pending must still leave a single alarm, not add one.
        clickLauncher("second_luncher_clicked");
        assertEquals("one re-block pending at most", 1, alarms().getScheduledAlarms().size());
    }

    @Test
    public void cancellingTheReblockTakesTheCountdownOffTheNotification() {
        storeCameraAppInSecondSlot();
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        clickLauncher("second_luncher_clicked");
        // A manager made after the click still reports the alarm, so that state does not live only
        // in the object that set it.
        CameraBlockManager blockManager = new CameraBlockManager(app);
        assertTrue(blockManager.isDisableAlarmScheduled());

        blockManager.cancelScheduledBlock();
        // Rebuilt after cancelling, so the text checked below reflects the absence of a countdown.
        blockManager.showCurrentNotification();

        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(blockManager.isDisableAlarmScheduled());
        assertFalse(text(notification(1)).startsWith("Camera will be blocked again"));
    }

    @Test
    public void launcherWithoutAdminOnlyOpensTheApp() {
        storeCameraAppInSecondSlot();

        clickLauncher("second_luncher_clicked");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(sent("com.dalralin.camblockerantispyware.ACTION_CAMERA_BLOCKED"));
        assertEquals("com.example.camera", nextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void launcherOfAnAppWithoutLaunchIntentDoesNothing() {
        // Installed without a launcher entry, so it has no launch intent; the click must then
        // leave the camera blocked, schedule nothing and start nothing.
        installApp("com.example.hidden", "Hidden", new String[]{Manifest.permission.CAMERA});
        prefs().setFirstAppPackage("com.example.hidden");
        makeAdmin();
        policy.setCameraDisabled(admin, true);

        clickLauncher("first_luncher_clicked");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertTrue(cameraDisabled());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertNull(nextStartedActivity());
    }

    @Test
    public void launcherWithNoAppOpensNotificationSettingsOnItsParentStack() {
        // With no stored app the click starts two activities: the notification settings screen and
        // the main screen as its parent.
        clickLauncher("luncher_clicked_with_no_app");

        List<String> started = new ArrayList<>();
        for (Intent intent : startedActivities()) {
            started.add(intent.getComponent().getClassName());
        }
        assertEquals(2, started.size());
        assertTrue(started.contains(CameraNotificationActivity.class.getName()));
        assertTrue(started.contains(MainCamBlockerActivity.class.getName()));
    }

    @Test
    public void theAlarmBlocksTheCameraAndTheNotificationFollows() {
        storeCameraAppInSecondSlot();
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        clickLauncher("second_luncher_clicked");
        // The click also starts UpdateNotificationActivity flagged isFromBlockReceiver; running it
        // here builds the unblocked notification.
        Intent blockedBroadcast = lastStarted(UpdateNotificationActivity.class);
        assertTrue(blockedBroadcast.getBooleanExtra("isFromBlockReceiver", false));
        showUpdate(blockedBroadcast);
        assertEquals("Camera unblocked", title(notification(1)));
        // No delay is set in this test, so the countdown shows the 1-minute delay stored at start.
        assertEquals("Camera will be blocked again in 1 minute.", text(notification(1)));

        // Cleared so the next started service is the one the fired alarm starts.
        shadowOf(app).clearStartedServices();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        alarms().fireAlarm(alarm);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CameraDisableService.class.getName(), service.getComponent().getClassName());
        // Drives the service through create and one start command; idle then drains posted work
        // before the camera state is read.
        Robolectric.buildService(CameraDisableService.class, service).create().startCommand(0, 1);
        idle();

        assertTrue(cameraDisabled());
        showUpdate(lastStarted(UpdateNotificationActivity.class));
        assertEquals("Camera blocked", title(notification(1)));
    }

    /**
     * The activity does its work in onCreate and finishes itself, which isFinishing confirms.
     */
    private UpdateNotificationActivity showUpdate(Intent intent) {
        UpdateNotificationActivity activity = Robolectric.buildActivity(UpdateNotificationActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void updateWithoutExtrasTogglesTheBlock() {
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        prefs().setAutomaticCameraBlock(true);

        // With no extras the activity toggles: the first call unblocks and schedules a re-block
        // because automatic blocking is on, the second blocks again.
        showUpdate(new Intent(app, UpdateNotificationActivity.class));
        assertFalse(cameraDisabled());
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertTrue(text(notification(1)).startsWith("Camera will be blocked again in"));

        showUpdate(new Intent(app, UpdateNotificationActivity.class));
        assertTrue(cameraDisabled());
        assertEquals("Camera blocked", title(notification(1)));
    }
}
