/*
 * Home-screen widget provider that, on every update, reads the device-admin state and
 * camera-disabled policy, shows a blocked or unblocked icon and label, and sets a tap action.
 * onUpdate fills devicePolicyManager, adminComponent and settingsStore before its loop, and
 * isAdminActive and isCameraBlocked read those fields, so they only work once onUpdate has run. A
 * tap opens MainCamBlockerActivity with extras, except when the admin is active and isInAppDone is
 * true, which opens UpdateNotificationActivity instead.
 */
package com.dalralin.camblockerantispyware.widget;

import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dalralin.camblockerantispyware.MainCamBlockerActivity;
import com.dalralin.camblockerantispyware.R;
import com.dalralin.camblockerantispyware.UpdateNotificationActivity;
import com.dalralin.camblockerantispyware.settings.AppPreferences;
import com.dalralin.camblockerantispyware.receivers.DeviceAdminMainReceiver;

public class BlockUnblockWidget extends AppWidgetProvider {

	/**
	 * Null until onUpdate assigns it; the admin checks below dereference devicePolicyManager and
	 * pass this component.
	 */
	protected ComponentName adminComponent;
	protected DevicePolicyManager devicePolicyManager;
	private AppPreferences settingsStore;

	/**
	 * Passing true shows the blocked drawable with text_block, and false shows the unblocked one
	 * with text_unblock; the text colour is white either way.
	 */
	private void updateWidgetState(Context context, RemoteViews views, boolean state) {
		if (state) {
			views.setImageViewResource(R.id.btnCameraBlockWidget, R.drawable.blocked_small_widget);
			views.setTextColor(R.id.tvBlockWidget, context.getResources().getColor(R.color.white));
			views.setTextViewText(R.id.tvBlockWidget, context.getResources().getString(R.string.text_block));
		} else {
			views.setImageViewResource(R.id.btnCameraBlockWidget, R.drawable.unblocked_small_widget);
			views.setTextColor(R.id.tvBlockWidget, context.getResources().getColor(R.color.white));
			views.setTextViewText(R.id.tvBlockWidget, context.getResources().getString(R.string.text_unblock));
		}
	}

	protected boolean isAdminActive() {
		return devicePolicyManager.isAdminActive(adminComponent);
	}

	/**
	 * Returns false when the admin is not active, so the widget shows unblocked whenever the admin
	 * is inactive.
	 */
	protected boolean isCameraBlocked() {
		if (isAdminActive()) {
			return devicePolicyManager.getCameraDisabled(adminComponent);
		}
		return false;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		super.onUpdate(context, appWidgetManager, appWidgetIds);

		devicePolicyManager = (DevicePolicyManager) context
				.getSystemService(Context.DEVICE_POLICY_SERVICE);

		adminComponent = new ComponentName(context,
				DeviceAdminMainReceiver.class);

		settingsStore = AppPreferences.getInstance(context);

		// Each widget id gets a fresh RemoteViews, so nothing from an earlier update carries over.
		for (int appWidgetId : appWidgetIds) {

			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout);
			Intent intent = null;

			if (!isAdminActive()) {

				updateWidgetState(context, remoteViews, false);

				// With no active admin, isInAppDone true sends activate_admin=true and
				// single_tap_widget_off=false; false swaps those two values. is_single_tap_off is
				// false in both branches.
				if ( settingsStore.isInAppDone() ) {

					intent = new Intent(context, MainCamBlockerActivity.class);
					intent.putExtra("activate_admin", true); // activate-admin
					intent.putExtra("single_tap_widget_off", false);
					intent.putExtra("is_single_tap_off", false);
					intent.setFlags(
							Intent.FLAG_ACTIVITY_SINGLE_TOP
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);

				} else {

					intent = new Intent(context, MainCamBlockerActivity.class);
					intent.putExtra("activate_admin", false);
					intent.putExtra("single_tap_widget_off", true);
					intent.putExtra("is_single_tap_off", false);
					intent.setFlags(
							Intent.FLAG_ACTIVITY_SINGLE_TOP
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
			} else { // admin-active

				if (isCameraBlocked()) {

					updateWidgetState(context, remoteViews, true);
				} else {

					updateWidgetState(context, remoteViews, false);
				}

				// In this branch the intent carries no extras; only the flags are set.
				if (settingsStore.isInAppDone() ) {
					intent = new Intent(context, UpdateNotificationActivity.class);
					intent.setFlags(
							Intent.FLAG_ACTIVITY_SINGLE_TOP
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);

				} else {

					intent = new Intent(context, MainCamBlockerActivity.class);
					intent.putExtra("single_tap_widget_off", true);
					intent.putExtra("is_single_tap_off", false);
					intent.putExtra("activate_admin", false);
					intent.setFlags(
							Intent.FLAG_ACTIVITY_SINGLE_TOP
									| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
			}

			// Every widget id uses request code 1 with the same target, so they match one
			// PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the latest ones.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);

			// The click is bound to the root layout, so a tap anywhere on the widget fires the
			// intent.
			remoteViews.setOnClickPendingIntent(R.id.llWidgetLayout,
					pendingIntent);
			appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
		}
	}
}
