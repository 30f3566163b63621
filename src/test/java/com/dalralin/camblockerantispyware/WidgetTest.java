/*
 * Robolectric tests of the two home-screen widget providers, plain and transparent. Each change of
 * the notification sends one update to each kind, carrying only its own widget id. The label shows
 * Blocked or Unblocked, and a tap either opens the main screen with one flag chosen by admin and
 * payment state, or toggles the block. The plain widget toggles through UpdateNotificationActivity
 * and the transparent one through a broadcast to UpdateNotificationReceiver.
 */
package com.dalralin.camblockerantispyware;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.widget.TextView;

import com.dalralin.camblockerantispyware.f.CameraBlockManager;
import com.dalralin.camblockerantispyware.receivers.UpdateNotificationReceiver;
import com.dalralin.camblockerantispyware.widget.BlockUnblockWidget;
import com.dalralin.camblockerantispyware.widget.BlockUnblockWidgetTransparent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WidgetTest extends AppTestCase {

    private ShadowAppWidgetManager widgets() {
        return shadowOf(AppWidgetManager.getInstance(app));
    }

    /**
     * Reads the label from the view the shadow manager holds for that widget id.
     */
    private String label(int widgetId) {
        return ((TextView) widgets().getViewFor(widgetId).findViewById(R.id.tvBlockWidget)).getText().toString();
    }

    /**
     * Taps the widget and returns what its tap started: an activity, or else a broadcast.
     */
    private Intent tap(int widgetId) {
        // Cleared first so that, when no activity starts, index 0 is this tap's broadcast.
        shadowOf(app).clearBroadcastIntents();
        widgets().getViewFor(widgetId).findViewById(R.id.llWidgetLayout).performClick();
        Intent started = nextStartedActivity();
        return started != null ? started : shadowOf(app).getBroadcastIntents().get(0);
    }

    /**
     * The named flag must be true and the other two false; a null extra expects all three false,
     * and each assertion is keyed so a failure names its flag.
     */
    private static void assertOpensMain(Intent tap, String extra) {
        assertEquals(MainCamBlockerActivity.class.getName(), tap.getComponent().getClassName());
        for (String key : new String[]{"activate_admin", "single_tap_widget_off", "is_single_tap_off"}) {
            assertEquals(key, key.equals(extra), tap.getBooleanExtra(key, false));
        }
    }

    @Test
    public void eachChangeOfTheNotificationUpdatesBothKindsOfWidget() {
        int plain = widgets().createWidget(BlockUnblockWidget.class, R.layout.widget_layout);
        int clear = widgets().createWidget(BlockUnblockWidgetTransparent.class, R.layout.widget_layout_trans);
        // Cleared after creating both widgets so broadcasts from their creation are not counted.
        shadowOf(app).clearBroadcastIntents();

        new CameraBlockManager(app).showCurrentNotification();

        // Expects exactly two updates, one per provider, each naming only the id of its own kind.
        int updates = 0;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(sent.getAction())) {
                boolean isPlain = sent.getComponent().getClassName().equals(BlockUnblockWidget.class.getName());
                assertArrayEquals(new int[]{isPlain ? plain : clear}, sent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
                updates++;
            }
        }
        assertEquals(2, updates);
    }

    /**
     * Updates one widget through its own provider, as the update broadcast that names it does.
     * (Robolectric hands a broadcast that names one provider to both, so it is not sent here.)
     */
    private void update(AppWidgetProvider provider, int id) {
        // Calls onUpdate directly with one id instead of broadcasting.
        provider.onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
    }

    /**
     * Without admin the widget shows unblocked and asks for admin only when paid; then, with the
     * camera blocked under admin, it shows blocked and its paid tap is returned.
     */
    private Intent paidTapUnderAdmin(AppWidgetProvider provider, int id) {
        // No admin and not paid: shows Unblocked and the tap opens main with
        // single_tap_widget_off.
        update(provider, id);
        assertEquals("Unblocked", label(id));
        assertOpensMain(tap(id), "single_tap_widget_off");
        // Paid but still no admin: the tap now opens main asking to activate admin.
        prefs().setInAppDone(true);
        update(provider, id);
        assertOpensMain(tap(id), "activate_admin");

        // Admin with the camera disabled: shows Blocked, and that paid tap is handed back to the
        // caller.
        makeAdmin();
        policy.setCameraDisabled(admin, true);
        update(provider, id);
        assertEquals("Blocked", label(id));
        return tap(id);
    }

    private void assertUnpaidTapUnderAdminOffersPro(AppWidgetProvider provider, int id) {
        // Payment is turned off again while admin is kept, so the tap must fall back to
        // single_tap_widget_off.
        prefs().setInAppDone(false);
        update(provider, id);
        assertOpensMain(tap(id), "single_tap_widget_off");
    }

    @Test
    public void plainWidgetFollowsTheBlockAndOpensOrTogglesByAdminAndPayment() {
        BlockUnblockWidget provider = new BlockUnblockWidget();
        int id = widgets().createWidget(BlockUnblockWidget.class, R.layout.widget_layout);

        // The plain widget's paid tap under admin starts UpdateNotificationActivity.
        assertEquals(UpdateNotificationActivity.class.getName(), paidTapUnderAdmin(provider, id).getComponent().getClassName());
        assertUnpaidTapUnderAdminOffersPro(provider, id);
    }

    @Test
    public void transparentWidgetFollowsTheBlockAndOpensOrTogglesByAdminAndPayment() {
        BlockUnblockWidgetTransparent provider = new BlockUnblockWidgetTransparent();
        int id = widgets().createWidget(BlockUnblockWidgetTransparent.class, R.layout.widget_layout_trans);

        Intent toggle = paidTapUnderAdmin(provider, id);
        // The transparent widget's tap is a broadcast to the receiver; idle lets it run and lift
        // the block.
        assertEquals(UpdateNotificationReceiver.class.getName(), toggle.getComponent().getClassName());
        idle();
        assertFalse("the toggle unblocked the camera", cameraDisabled());
        assertUnpaidTapUnderAdminOffersPro(provider, id);
        // After the toggle, the following update shows Unblocked.
        assertEquals("Unblocked", label(id));
    }
}
