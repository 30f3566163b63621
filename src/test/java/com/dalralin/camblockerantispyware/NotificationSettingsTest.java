/*
 * Robolectric tests for the notification settings screen: each test seeds stored preferences,
 * builds CameraNotificationActivity through open(), then clicks rows, pickers and dialog buttons
 * and checks the stored preferences, the dialogs shown and the status notification. Billing is
 * steered by replacing the activity's billingHelper with a PaidStore, which reports a chosen
 * product as owned and bought; with the helper left as the activity builds it, the store answers
 * unpaid. The helpers share the activity field, so open() or a direct build must come before box,
 * click, becomePaid or buyThrough. The helpers run idle() after each action so queued main-looper
 * work is done before the asserts.
 */
package com.dalralin.camblockerantispyware;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.billing.inapp.util.BillingCallback;
import com.billing.inapp.util.BillingHelper;
import com.billing.inapp.util.Inventory;
import com.billing.inapp.util.Purchase;
import com.dalralin.camblockerantispyware.f.CameraBlockManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationSettingsTest extends AppTestCase {

    /**
     * The billing stand-in made to answer paid, for these tests alone: the store reports the given
     * product as owned and sells it.
     */
    static class PaidStore extends BillingHelper {
        /**
         * The product id this store puts in both the inventory and any purchase; the activity
         * grants pro only when it is the pro product, as aPurchaseGrantsProOnlyForTheProProduct
         * shows.
         */
        private final String product;

        PaidStore(Activity activity, BillingCallback callback, String product) {
            super(activity, callback);
            this.product = product;
        }

        /**
         * Reports exactly one owned purchase, so running setup makes the activity see the given
         * product as already bought.
         */
        @Override
        protected Inventory queryInventory() {
            Inventory inventory = new Inventory();
            inventory.addPurchase(new Purchase(product));
            return inventory;
        }

        /**
         * Ignores the requested sku and returns a purchase of the configured product, so a buy
         * click succeeds with whatever product this store was built with.
         */
        @Override
        protected Purchase purchase(String sku) {
            return new Purchase(product);
        }
    }

    /**
     * Set by open(), or directly by tests that build the activity through their own controller.
     */
    private CameraNotificationActivity activity;

    /**
     * setup() creates, starts and resumes the activity; the loop then polls the static
     * appListReady flag, sleeping 10 ms and draining the looper each round, for at most 500 rounds
     * (about 5 seconds). If the list never becomes ready it returns anyway, and later asserts fail
     * rather than this call.
     */
    private CameraNotificationActivity open(Intent intent) throws InterruptedException {
        activity = Robolectric.buildActivity(CameraNotificationActivity.class, intent).setup().get();
        for (int tries = 0; tries < 500 && !CameraNotificationActivity.appListReady; tries++) {
            Thread.sleep(10);
            idle();
        }
        return activity;
    }

    private CameraNotificationActivity open() throws InterruptedException {
        return open(new Intent(app, CameraNotificationActivity.class));
    }

    /**
     * Runs setup with an empty key; the activity is passed as the billing callback, so the
     * inventory answer goes straight into its pro handling.
     */
    private void becomePaid(String product) {
        activity.billingHelper = new PaidStore(activity, activity, product);
        activity.billingHelper.startSetup("");
        idle();
    }

    private CheckBox box(int id) {
        return (CheckBox) activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads the body text of a dialog through the platform message view id.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Casts the most recent dialog Robolectric recorded, so it throws ClassCastException if that
     * dialog is a ProgressDialog.
     */
    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void boxesShowTheStoredSettingsAndStoreEachChange() throws Exception {
        // Two settings are stored off before opening; the untouched notification and
        // second-launcher boxes are expected checked, and the auto-block box stays disabled
        // because single tap is off.
        prefs().setFirstNotificationLauncherOn(false);
        prefs().setNotifyWhenNewAppInstalled(false);
        open();
        assertTrue(box(R.id.cbNotification).isChecked());
        assertFalse(box(R.id.cbFirstNotification).isChecked());
        assertTrue(box(R.id.cbSecondNotification).isChecked());
        assertFalse(box(R.id.cbNotificationNewAppInstall).isChecked());
        assertTrue(box(R.id.cbNotifBlockUnblock).isEnabled());
        assertFalse("auto-block needs single tap on", box(R.id.cbNotifAutoBlock).isEnabled());

        // Each row click flips its box and stores the result: first launcher and new-app go from
        // off to on, the fourth launcher goes from on to off.
        click(R.id.layoutFirstNotificationLaunch);
        assertTrue(prefs().isFirstNotificationLauncherOn());
        click(R.id.layoutNewAppInstallNotification);
        assertTrue(prefs().isNotifyWhenNewAppInstalled());
        click(R.id.layoutForthNotificationLaunch);
        assertFalse(prefs().isFourthNotificationLauncherOn());

        // Notification 1 must exist before the click, so the null check afterwards shows the click
        // cancelled it rather than it never being posted.
        assertTrue(notification(1) != null);
        click(R.id.layoutShowNotification);
        assertFalse(prefs().isNotificationOn());
        assertNull("notifications off cancels the status notification", notification(1));
        // With notifications off, both pro rows are disabled, not only auto-block.
        assertFalse(box(R.id.cbNotifBlockUnblock).isEnabled());
        assertFalse(box(R.id.cbNotifAutoBlock).isEnabled());
    }

    @Test
    public void theCartShowsProgressUntilTheStoreAnswersUnpaidThenTheFailedPurchase() {
        // Only create() runs here, with is_clicked_on_cart set, and a ProgressDialog must already
        // be up; it stays up until start, resume and idle let the store answer.
        ActivityController<CameraNotificationActivity> controller = Robolectric.buildActivity(CameraNotificationActivity.class,
                new Intent(app, CameraNotificationActivity.class).putExtra("is_clicked_on_cart", true)).create();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());

        controller.start().resume();
        idle();
        activity = controller.get();
        assertFalse(progress.isShowing());
        // The unpaid answer dismisses the progress and shows the buy dialog held in proDialog,
        // worded with the pro features text.
        AlertDialog buy = latestDialog();
        assertSame(activity.proDialog, buy);
        assertEquals(activity.getString(R.string.text_pro_version_features), message(buy));

        // The helper the activity built itself is still in place, so buying fails: a Purchase
        // Failed toast, and inAppDone stays false.
        buy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(buy.isShowing());
        assertEquals("Purchase Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().isInAppDone());
    }

    @Test
    public void cancelOfTheBuyDialogResetsTheProSettings() throws Exception {
        // Pro settings stored before opening; the unpaid store answer during open resets single
        // tap, as the first assert checks.
        prefs().setSingleTapBlockOn(true);
        prefs().setAutomaticCameraBlock(true);
        prefs().setSecondAppName("Chat");
        prefs().setSecondAppPackage("com.example.chat");
        open();
        assertFalse("the store said unpaid", prefs().isSingleTapBlockOn());
        // Stored after open, so only the reset triggered by the negative button can clear it.
        prefs().setThirdAppName("Camera");

        // For a free user a pro picker click opens the buy dialog instead of the picker.
        click(R.id.tvSecondAppLauncher);
        AlertDialog buy = latestDialog();
        buy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        assertFalse(buy.isShowing());
        assertNull(prefs().getThirdAppName());
        assertFalse(prefs().isAutomaticCameraBlock());
    }

    @Test
    public void theStoreAnsweringUnpaidTakesTheClearedLaunchersOffTheNotification() throws Exception {
        // Starts paid, with a second launcher stored and the camera blocked, so the notification
        // posted before open carries that launcher; the store then answers unpaid during open.
        prefs().setInAppDone(true);
        prefs().setSecondAppName("Chat");
        prefs().setSecondAppPackage("com.example.chat");
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        new CameraBlockManager(app).showCurrentNotification();

        open();

        assertFalse(prefs().isInAppDone());
        // Rebuilding the big view shows the second slot back at its empty label, so the unpaid
        // answer both cleared the launcher and reposted the notification.
        TextView slot = (TextView) notification(1).bigContentView.apply(app, null).findViewById(R.id.tvAppTwo);
        assertEquals("Add app", slot.getText().toString());
    }

    @Test
    public void freeUsersGetTheBuyDialogInsteadOfProRowsAndPickers() throws Exception {
        open();

        // The single-tap row is pro: the click shows the buy dialog and leaves the box unchecked.
        click(R.id.layoutNotifiCamBlockUnblock);
        assertTrue(activity.proDialog.isShowing());
        assertFalse(box(R.id.cbNotifBlockUnblock).isChecked());
        activity.proDialog.dismiss();
        // Each pro picker, second to fourth, must show the buy dialog and not the app picker;
        // dismissing between clicks ties each check to the click just made.
        for (int picker : new int[]{R.id.tvSecondAppLauncher, R.id.tvThirdAppLauncher, R.id.tvFourthAppLauncher}) {
            click(picker);
            assertTrue(activity.proDialog.isShowing());
            assertFalse(activity.appPickerPopup.isShowing());
            activity.proDialog.dismiss();
        }
        assertFalse(prefs().isSingleTapBlockOn());
    }

    @Test
    public void theFreePickerStoresTheChosenCameraAppAndRefreshesTheNotification() throws Exception {
        // Two camera apps, but only one has a launcher entry, so the adapter lists one app; the
        // blocked camera gives the notification its launcher slots.
        installApp("com.example.camera", "Camera", new String[]{Manifest.permission.CAMERA});
        addLauncher("com.example.camera");
        installApp("com.example.scanner", "Scanner", new String[]{Manifest.permission.CAMERA});
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        open();
        assertEquals("only launchable camera apps", 1, activity.appListAdapter.getCount());

        // The first picker is free, so it opens the popup directly; picking item 0 stores name and
        // package, updates the row text and icon, and reposts notification 1 with the name in slot
        // one.
        click(R.id.tvFirstAppLauncher);
        assertTrue(activity.appPickerPopup.isShowing());
        activity.appPickerPopup.performItemClick(0);
        idle();

        assertFalse(activity.appPickerPopup.isShowing());
        assertEquals("Camera", prefs().getFirstAppName());
        assertEquals("com.example.camera", prefs().getFirstAppPackage());
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.tvFirstAppLauncher)).getText().toString());
        assertTrue(((ImageView) activity.findViewById(R.id.ivFirstAppIcon)).getDrawable() instanceof ColorDrawable);
        TextView slot = (TextView) notification(1).bigContentView.apply(app, null).findViewById(R.id.tvAppOne);
        assertEquals("Camera", slot.getText().toString());
    }

    @Test
    public void aPaidUserUsesProRowsAndPickers() throws Exception {
        // One installed app with a launcher gives the paid user's picker a single entry.
        installApp("com.example.chat", "Chat", new String[]{Manifest.permission.CAMERA});
        addLauncher("com.example.chat");
        open();
        // Setup reports the pro product owned, which sets inAppDone and shows the purchase-restore
        // message.
        becomePaid("fccamerablockerpro");
        assertTrue(prefs().isInAppDone());
        assertEquals(activity.getString(R.string.text_purchase_restore), message(latestDialog()));

        // As paid, the single-tap row toggles directly and enables the auto-block row, whose click
        // then turns automatic blocking on.
        click(R.id.layoutNotifiCamBlockUnblock);
        assertTrue(prefs().isSingleTapBlockOn());
        assertTrue(box(R.id.cbNotifAutoBlock).isEnabled());
        click(R.id.layoutNotifiCamAutoBlock);
        assertTrue(prefs().isAutomaticCameraBlock());

        // The third picker is pro but opens for a paid user; item 0 is the chat app, and no idle
        // runs before the assert, so the package is stored during the item click itself.
        click(R.id.tvThirdAppLauncher);
        activity.appPickerPopup.performItemClick(0);
        assertEquals("com.example.chat", prefs().getThirdAppPackage());
    }

    /**
     * The click builds the buy dialog; the store is swapped in before the positive button is
     * pressed, so the purchase goes through the given store.
     */
    private void buyThrough(PaidStore store) {
        click(R.id.tvSecondAppLauncher);
        activity.billingHelper = store;
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aPurchaseGrantsProOnlyForTheProProduct() throws Exception {
        open();

        // Buying another product leaves the user free and shows the settings-reset message;
        // dismissing it makes the next latestDialog belong to the second round.
        buyThrough(new PaidStore(activity, activity, "another.product"));
        assertFalse(prefs().isInAppDone());
        assertEquals(activity.getString(R.string.text_settings_reset), message(latestDialog()));
        latestDialog().dismiss();

        // The pro product grants pro, turns single tap on and checks its box, and shows the
        // pro-user message.
        buyThrough(new PaidStore(activity, activity, "fccamerablockerpro"));
        assertTrue(prefs().isInAppDone());
        assertTrue(prefs().isSingleTapBlockOn());
        assertTrue(box(R.id.cbNotifBlockUnblock).isChecked());
        assertEquals(activity.getString(R.string.text_pro_user_msg), message(latestDialog()));
    }
}
