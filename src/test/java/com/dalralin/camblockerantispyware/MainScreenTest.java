package com.dalralin.camblockerantispyware;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dalralin.camblockerantispyware.receivers.DeviceAdminMainReceiver;
import com.dalralin.camblockerantispyware.services.CameraAccessManagerService;
import com.dalralin.camblockerantispyware.services.InstallNewAppNotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the main screen under Robolectric: the block toggle with and without device admin,
 * uninstalling while admin, the drawer rows, back handling, the buy menu item, the launch extras
 * that open dialogs or ask for admin, and the service starts. Each test opens the activity through
 * a controller, so pause, resume and new intents can be driven later. Admin requests are expected
 * with request code 111 and uninstall with 123.
 */
public class MainScreenTest extends AppTestCase {

    private ActivityController<MainCamBlockerActivity> controller;
    private MainCamBlockerActivity activity;

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(MainCamBlockerActivity.class, intent).setup();
        activity = controller.get();
        // setup leaves posted work queued; idling runs it, so dialogs and service starts from
        // onCreate are already in place when assertions run.
        idle();
    }

    private void open() {
        open(new Intent(app, MainCamBlockerActivity.class));
    }

    private ToggleButton toggle() {
        return (ToggleButton) activity.findViewById(R.id.btnCameraBlock);
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.tvCameraStatus)).getText().toString();
    }

    private Intent nextStartedForResult(int requestCode) {
        // Takes the next start-for-result off the queue; a null here makes the test fail with an
        // exception rather than pass.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started.intent;
    }

    private void assertAdminRequested() {
        Intent request = nextStartedForResult(111);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
    }

    private void assertOpened(Class<?> screen, boolean fromCart) {
        Intent started = nextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The cart flag defaults to false, so an intent without it counts as a plain open.
        assertEquals(fromCart, started.getBooleanExtra("is_clicked_on_cart", false));
    }

    @Test
    public void opensWithProtectionOffWhenNotDeviceAdmin() {
        open();

        assertFalse(toggle().isChecked());
        assertEquals("Camera is unblocked", status());
    }

    @Test
    public void toggleBlocksAndUnblocksWhileDeviceAdmin() {
        makeAdmin();
        open();

        // A click while admin blocks at once and rewrites notification 1 with the matching title;
        // the second click undoes both.
        toggle().performClick();
        assertTrue(cameraDisabled());
        assertEquals("Camera is blocked", status());
        assertEquals("Camera blocked", title(notification(1)));

        toggle().performClick();
        assertFalse(cameraDisabled());
        assertEquals("Camera is unblocked", status());
        assertEquals("Camera unblocked", title(notification(1)));
    }

    @Test
    public void toggleWithoutAdminBlocksOnlyOnceAdminIsGranted() {
        open();

        toggle().performClick();
        assertAdminRequested();
        // Three rounds: a cancel leaves the toggle off, and so does RESULT_OK while the shadow has
        // no active admin. Only OK with the admin really active checks the toggle and blocks, so
        // the screen checks the policy and not just the result code.
        shadowOf(activity).receiveResult(new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN), Activity.RESULT_CANCELED, null);
        assertFalse(toggle().isChecked());

        toggle().performClick();
        assertAdminRequested();
        shadowOf(activity).receiveResult(new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN), Activity.RESULT_OK, null);
        assertFalse("RESULT_OK without an active admin", toggle().isChecked());

        toggle().performClick();
        assertAdminRequested();
        makeAdmin();
        shadowOf(activity).receiveResult(new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN), Activity.RESULT_OK, null);
        assertTrue(toggle().isChecked());
        assertTrue(cameraDisabled());
        assertEquals("Camera is blocked", status());
    }

    @Test
    public void uninstallWhileAdminRemovesTheAdminThenOpensUninstallWhenItIsDisabled() {
        makeAdmin();
        open();
        toggle().performClick();

        // While admin, uninstall first removes the admin, turns the toggle off and shows a
        // progress dialog; the system uninstall waits for the receiver's onDisabled.
        activity.findViewById(R.id.btnUnInstall).performClick();
        assertFalse(policy.isAdminActive(admin));
        assertFalse(toggle().isChecked());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Calling onDisabled directly stands for the system's callback. After idling, the dialog
        // is closed and the uninstall is started for this package with request 123.
        new DeviceAdminMainReceiver().onDisabled(app, new Intent());
        idle();
        assertFalse(progress.isShowing());
        assertEquals("Camera is unblocked", status());
        Intent uninstall = nextStartedForResult(123);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + app.getPackageName(), uninstall.getDataString());
    }

    @Test
    public void uninstallWithoutAdminOpensUninstallAtOnce() {
        open();

        activity.findViewById(R.id.btnUnInstall).performClick();

        assertEquals(Intent.ACTION_DELETE, nextStartedForResult(123).getAction());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void drawerRowsCloseTheDrawerAndOpenTheirScreensInOrder() {
        open();
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.listViewDrawer);
        // Seven adapter items: each of rows 1 to 6 shows the menu label at position minus one, and
        // row 0 is not tapped here.
        assertEquals(7, drawer.getAdapter().getItemCount());

        tapDrawerRow(drawer, 1);
        assertOpened(CameraApplicationListActivity.class, false);

        tapDrawerRow(drawer, 2);
        assertOpened(CameraNotificationActivity.class, false);
        tapDrawerRow(drawer, 3);
        assertOpened(CameraAutoBlockActivity.class, false);
        tapDrawerRow(drawer, 4);
        Intent market = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Row 4 opens the store page for this package and row 5 a chooser that wraps a text share
        // of the description, a newline, the link and the package name.
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        tapDrawerRow(drawer, 5);
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.text_share_desc) + "\n" + app.getString(R.string.text_share_link)
                + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        tapDrawerRow(drawer, 6);
        assertOpened(AboutActivity.class, false);
    }

    private void tapDrawerRow(RecyclerView drawer, int position) {
        activity.drawerLayout.openDrawer(Gravity.LEFT, false);
        idle();
        // The row must be laid out for a view holder to exist; on a short screen this would be
        // null.
        View row = drawer.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(activity.getResources().getStringArray(R.array.menu_items)[position - 1],
                ((TextView) row.findViewById(R.id.tvMenuItem)).getText().toString());
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and up 50 ms apart at the row's centre go through the RecyclerView's own touch
        // handling, like a real tap.
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        // Nothing may start within 299 ms of the tap. runDrawerAnimation then advances enough time
        // for the delayed start and for the drawer to finish closing.
        assertNull("opens after its delay", shadowOf(app).peekNextStartedActivity());
        runDrawerAnimation();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }

    /**
     * The drawer slides on the frames that draw it; here they are a second of computeScroll calls.
     */
    private void runDrawerAnimation() {
        // 60 frames of 16 ms come to 960 ms, enough for the drawer to settle closed and for
        // delayed starts to run.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            activity.drawerLayout.computeScroll();
        }
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        open();
        activity.drawerLayout.openDrawer(Gravity.LEFT, false);
        idle();

        // The first back only closes the open drawer; the second, with it closed, finishes the
        // activity.
        activity.onBackPressed();
        runDrawerAnimation();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.LEFT));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyItemOpensTheCartAndHidesOncePurchased() {
        open();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The buy item shows only while the purchase flag is unset.
        assertTrue(toolbar.getMenu().findItem(R.id.action_buy).isVisible());

        shadowOf(activity).clickMenuItem(R.id.action_buy);
        assertOpened(CameraNotificationActivity.class, true);

        prefs().setInAppDone(true);
        // The menu is checked again on resume, so pause and resume are enough to hide the item
        // after the flag changes.
        controller.pause().resume();
        idle();
        assertFalse(toolbar.getMenu().findItem(R.id.action_buy).isVisible());
    }

    @Test
    public void singleTapOffExtraShowsADialogThatOpensNotificationSettings() {
        // The is_single_tap_off extra shows an alert whose positive button opens the notification
        // settings without the cart flag.
        open(new Intent(app, MainCamBlockerActivity.class).putExtra("is_single_tap_off", true));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertOpened(CameraNotificationActivity.class, false);
    }

    @Test
    public void widgetOffExtraShowsTheProDialogThatOpensTheCart() {
        // The single_tap_widget_off extra shows the pro dialog, whose positive button opens the
        // same screen but flagged as coming from the cart.
        open(new Intent(app, MainCamBlockerActivity.class).putExtra("single_tap_widget_off", true));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertOpened(CameraNotificationActivity.class, true);
    }

    @Test
    public void activateAdminExtraChecksTheToggleWhichAsksForAdmin() {
        // The activate_admin extra checks the toggle, which without admin goes on to ask for admin
        // rights.
        open(new Intent(app, MainCamBlockerActivity.class).putExtra("activate_admin", true));

        assertAdminRequested();
    }

    @Test
    public void newIntentExtrasAreHandledAsAtLaunch() {
        open();

        // Extras in a new intent go through the same handling as at launch, both for the admin
        // request and for the dialog.
        controller.newIntent(new Intent(app, MainCamBlockerActivity.class).putExtra("activate_admin", true));
        assertAdminRequested();

        controller.newIntent(new Intent(app, MainCamBlockerActivity.class).putExtra("single_tap_widget_off", true));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startStoresTheCameraAppCountAndStartsTheServices() {
        // Only the first package requests the camera, so the stored count must be 1.
        installApp("com.example.camera", "Camera", new String[]{Manifest.permission.CAMERA});
        installApp("com.example.notes", "Notes", new String[]{Manifest.permission.INTERNET});

        open();

        assertEquals(1, prefs().getCameraCount());
        Intent monitor = shadowOf(app).getNextStartedService();
        assertEquals(CameraAccessManagerService.class.getName(), monitor.getComponent().getClassName());
        // The default of true makes a missing extra fail here, so the monitor must be started
        // explicitly with the launcher flag false.
        assertFalse(monitor.getBooleanExtra("is_from_notification_launchers", true));
        // The monitor must start before the new-install notification service, in that order.
        assertEquals(InstallNewAppNotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
