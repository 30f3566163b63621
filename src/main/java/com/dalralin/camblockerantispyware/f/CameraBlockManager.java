/*
 * Controls the device camera through the device-admin policy API and keeps the ongoing
 * notification, the home-screen widgets and a delayed block alarm in step with that policy.
 * blockCamera and unblockCamera change the policy only while DeviceAdminMainReceiver is an active
 * admin. scheduleCameraBlock arms an alarm that starts CameraDisableService after the configured
 * number of seconds, and isDisableAlarmScheduled detects it through the request-code-1005
 * PendingIntent. showNotification reads admin state, camera state, that alarm flag and
 * AppPreferences to build notification id 1, then refreshes both widget providers. Policy changes
 * do not redraw the notification themselves; it reflects state only when showNotification runs,
 * directly or through refreshNotification or showCurrentNotification.
 */
package com.dalralin.camblockerantispyware.f;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.dalralin.camblockerantispyware.MainCamBlockerActivity;
import com.dalralin.camblockerantispyware.R;
import com.dalralin.camblockerantispyware.settings.AppPreferences;
import com.dalralin.camblockerantispyware.utils.CapabilityChecker;
import com.dalralin.camblockerantispyware.receivers.DeviceAdminMainReceiver;
import com.dalralin.camblockerantispyware.receivers.NotifEventBroadcastReceiver;
import com.dalralin.camblockerantispyware.receivers.UpdateNotificationReceiver;
import com.dalralin.camblockerantispyware.services.CameraAccessManagerService;
import com.dalralin.camblockerantispyware.services.CameraDisableService;
import com.dalralin.camblockerantispyware.widget.BlockUnblockWidget;
import com.dalralin.camblockerantispyware.widget.BlockUnblockWidgetTransparent;

import java.util.Calendar;

/**
 * Keeps no block state of its own: every answer about admin or camera state is asked of
 * DevicePolicyManager at call time, so several instances built on the same Context agree with each
 * other.
 */
public class CameraBlockManager {
    private Context mContext;
    /**
     * Identifies DeviceAdminMainReceiver to the policy manager; each policy read or write passes
     * it and is first guarded by isAdminActive, because DevicePolicyManager rejects policy calls
     * from a component that is not an active admin.
     */
    private ComponentName adminComponent;
    private DevicePolicyManager devicePolicyManager;

    /**
     * Resolves the policy service and the admin component once; the Context is kept for every
     * later service lookup, preference read and broadcast.
     */
    public CameraBlockManager(Context mContext) {
        this.mContext = mContext;
        this.devicePolicyManager = (DevicePolicyManager) mContext.
                getSystemService(Context.DEVICE_POLICY_SERVICE);
        this.adminComponent = new ComponentName(mContext, DeviceAdminMainReceiver.class);
    }

    /**
     * Has the same effect as cancelScheduledBlock; showNotification calls it when it finds the
     * camera already blocked, so the pending CameraDisableService start is dropped.
     */
    private void cancelDisableAlarm() {
        Intent intent = new Intent(mContext, CameraDisableService.class);
        // Request code 1005 with an explicit CameraDisableService intent is the identity every
        // alarm method here relies on. scheduleCameraBlock, cancelScheduledBlock and
        // isDisableAlarmScheduled must all build the same pair, or they stop finding each other's
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 1005, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // The alarm is removed first and the PendingIntent itself is then cancelled, so a later
        // FLAG_NO_CREATE lookup in isDisableAlarmScheduled returns null.
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();

    }

    /**
     * Asks each widget provider to redraw, using an explicit ACTION_APPWIDGET_UPDATE broadcast
     * that carries that provider's own instance ids.
     */
    private void updateWidgets() {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this.mContext);
        // getAppWidgetIds is per provider ComponentName, so the opaque and transparent widgets are
        // looked up and updated separately; a provider with no placed instances gets no broadcast.
        int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(this.mContext, BlockUnblockWidget.class));
        if (widgetIds.length > 0) {
            Intent intent = new Intent(this.mContext, BlockUnblockWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            this.mContext.sendBroadcast(intent);

        }
        widgetIds = widgetManager.getAppWidgetIds(new ComponentName(this.mContext, BlockUnblockWidgetTransparent.class));
        if (widgetIds.length > 0) {
            Intent intent = new Intent(this.mContext, BlockUnblockWidgetTransparent.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
            this.mContext.sendBroadcast(intent);

        }
    }

    /**
     * blockCamera and unblockCamera call this after each successful policy change, so any body
     * added here runs at those points with "camera_blocked" or "camera_unblocked".
     */
    public void logCameraEvent(String msg) {
        // Does nothing.
    }

    public void logEvent(String msg) {
        // Does nothing.
    }

    /**
     * Every launcher PendingIntent uses request code 0 and no flags, so they are told apart only
     * by action string; slots sharing the no-app action share one PendingIntent, while each filled
     * slot gets its own.
     */
    private PendingIntent createActionPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, NotifEventBroadcastReceiver.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    /**
     * Returns the icon's own bitmap when it is a BitmapDrawable holding one; otherwise it draws
     * the icon onto a new ARGB_8888 bitmap at the icon's intrinsic size. For example, a 48 by 48
     * vector icon yields a 48 by 48 bitmap. Returns null when the package is not installed, and
     * that null is passed on to setImageViewBitmap.
     */
    private Bitmap getAppIconBitmap(String packageName) {
        Bitmap bitmap = null;
        try {
            Drawable icon = mContext.getPackageManager().getApplicationIcon(packageName);
            if (icon instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) icon;
                if (bitmapDrawable.getBitmap() != null) {
                    return bitmapDrawable.getBitmap();
                }
            }

            // Drawables with no natural size, such as a ColorDrawable, report -1, and
            // Bitmap.createBitmap rejects sizes of zero or less, so a 1 by 1 bitmap is used and
            // the whole icon is drawn into that single pixel.
            if (icon.getIntrinsicWidth() <= 0 || icon.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
            } else {
                bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable renders into empty bounds and leaves
            // the bitmap transparent.
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Sends an implicit, application-wide broadcast carrying only an action and two extras. The
     * same action string is sent through LocalBroadcastManager in showNotification, but local
     * receivers do not see this global send, and the reverse is also true.
     */
    public void sendBootNotificationUpdate(boolean playSound) {
        Intent intent = new Intent();
        intent.setAction("com.dalralin.camblockerantispyware.ACTION_NOTFICATION_UPDATED");
        intent.putExtra("isFromBootReceiver", true);
        intent.putExtra("shouldTicker", playSound);
        mContext.sendBroadcast(intent);
    }

    /**
     * Forwards the request to UpdateNotificationReceiver as an explicit broadcast, and only while
     * notifications are enabled. When they are off nothing is sent and an existing notification is
     * left alone; cancelling it is done in showNotification. isCounter travels under the key
     * is_from_time_blocked.
     */
    public void sendNotificationUpdate(boolean playSound, boolean isCounter, String message, boolean allowSingleBlockUnblock) {
        if (AppPreferences.getInstance(mContext).isNotificationOn()) {
            Intent updateIntent = new Intent(mContext, UpdateNotificationReceiver.class);
            updateIntent.putExtra("isFromBlockReceiver", true);
            updateIntent.putExtra("shouldTicker", playSound);
            updateIntent.putExtra("unblock_message", message);
            updateIntent.putExtra("allow_single_block_unblock", allowSingleBlockUnblock);
            updateIntent.putExtra("is_from_time_blocked", isCounter);
            mContext.sendBroadcast(updateIntent);

        }
    }

    /**
     * The flag reaches CameraAccessManagerService as is_from_notification_launchers; blockCamera
     * stops the same service through stopAccessManagerService.
     */
    public void startAccessManagerService(boolean fromNotification) {
        Intent cameraServiceIntent = new Intent(mContext, CameraAccessManagerService.class);
        cameraServiceIntent.putExtra("is_from_notification_launchers", fromNotification);
        mContext.startService(cameraServiceIntent);
    }

    /**
     * Three cases set the text, icons and tap action: admin inactive, which always shows the
     * unblocked look with the app count; admin active with the camera blocked; and admin active
     * with the camera unblocked. remainingUnblockCounter picks the countdown text and callers pass
     * isDisableAlarmScheduled for it. withSingleTapUnblock picks whether a tap does anything. When
     * notifications are off, id 1 is cancelled instead; the widgets are refreshed in both cases.
     */
    public void showNotification(boolean remainingUnblockCounter, boolean playSound, String message, boolean withSingleTapUnblock) {
        NotificationManager notificationManager = (NotificationManager) mContext.
                getSystemService(Context.NOTIFICATION_SERVICE);
        AppPreferences appSettings = AppPreferences.getInstance(mContext);
        if (appSettings.isNotificationOn()) {
            String contentText;
            String headerText;
            String titleText;
            int smallIcon;
            int largeIcon;
            PendingIntent pendingIntent;
            // This default color is applied only on the isLollipop path; the branches below
            // replace it with the unblocked color where needed.
            int color = ResourcesCompat.getColor(this.mContext.getResources(), R.color.ColorPrimary, null);
            // Without an active admin the camera cannot be blocked, so the unblocked title is
            // shown whatever the policy is, and a tap is routed to the app to set up the admin.
            if (!isAdminActive()) {
                titleText = mContext.getString(R.string.camera_unblock_notification);
                contentText = appSettings.getCameraCount() +
                        " " + mContext.getString(R.string.text_total_apps_spying_you_right_now);
                headerText = titleText + " - " + contentText;
                if (CapabilityChecker.isLollipop()) {
                    smallIcon = R.drawable.silhoutte_unblocked;
                    largeIcon = R.drawable.ic_launcher_ub;
                    color = ResourcesCompat.getColor(this.mContext.getResources(), R.color.color_text_ub, null);
                } else {
                    smallIcon = R.drawable.notify_unblocked_2;
                    largeIcon = R.drawable.ic_launcher_ub;
                }


                if (withSingleTapUnblock) {
                    Intent intent = null;
                    // With single tap on, the activity gets activate_admin; otherwise it gets
                    // is_single_tap_off. Both use CLEAR_TOP and SINGLE_TOP, so an existing
                    // MainCamBlockerActivity on top is reused rather than stacked.
                    if (appSettings.isSingleTapBlockOn()) {
                        intent = new Intent(mContext, MainCamBlockerActivity.class);
                        intent.putExtra("activate_admin", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    } else {
                        intent = new Intent(mContext, MainCamBlockerActivity.class);
                        intent.putExtra("is_single_tap_off", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                    // Each activity PendingIntent here uses request code 0, and extras do not
                    // count when PendingIntents are matched, so FLAG_UPDATE_CURRENT is what swaps
                    // in the current extras instead of reusing stale ones.
                    pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    // When the caller turns off single tap, the content intent wraps an empty
                    // Intent with no component or action.
                    Intent intent = new Intent();
                    pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } else {
                // Showing the blocked state also clears the CameraDisableService alarm, so after
                // this branch isDisableAlarmScheduled returns false even if a block had been
                // scheduled.
                if (isCameraBlocked()) {
                    titleText = mContext.getString(R.string.camera_block_notification);
                    contentText = mContext.getString(R.string.camera_block_desc);
                    if (CapabilityChecker.isLollipop()) {
                        smallIcon = R.drawable.silhoutte_blocked;
                        color = ResourcesCompat.getColor(this.mContext.getResources(), R.color.ColorPrimary, null);
                    } else {
                        smallIcon = R.drawable.notify_blocked;
                    }
                    largeIcon = R.drawable.ic_launcher;
                    cancelDisableAlarm();
                    headerText = titleText;
                } else {
                    titleText = mContext.getString(R.string.camera_unblock_notification);
                    int timeInSeconds;
                    String timeInWhatUnit;

                    // A non-empty caller message takes priority over both the countdown and the
                    // app count. The refresh helpers pass an empty string, so this path is reached
                    // only by callers that pass their own text.
                    if (!TextUtils.isEmpty(message)) {
                        contentText = message;
                        headerText = titleText + " - " + contentText;

                    } else {
                        if (!remainingUnblockCounter) {
                            contentText = appSettings.getCameraCount() +
                                    " " + mContext.getString(R.string.text_total_apps_spying_you_right_now);
                            headerText = titleText + " - " + contentText;
                        } else {
                            // Seconds are shown under a minute and whole minutes from 60 upward,
                            // using integer division. For example, 45 gives "45" plus
                            // text_seconds, 60 gives "1" plus text_minute, and 150 gives "2" plus
                            // text_minutes, because the 30 leftover seconds are dropped. Zero or
                            // negative values take the seconds branch.
                            timeInSeconds = appSettings.getAutoBlockTimeSeconds();
                            timeInWhatUnit = "";

                            if (timeInSeconds < 60) {
                                timeInWhatUnit = timeInSeconds + " " + mContext.getString(R.string.text_seconds);
                            } else if (timeInSeconds == 60) {
                                timeInWhatUnit = (timeInSeconds / 60) + " " + mContext.getString(R.string.text_minute);
                            } else if (timeInSeconds > 60) {
                                timeInWhatUnit = (timeInSeconds / 60) + " " + mContext.getString(R.string.text_minutes);
                            }
                            contentText = mContext.getString(R.string.text_camera_will_unblock_at_x_time) +
                                    " " + timeInWhatUnit + ".";
                            headerText = titleText + " - " + contentText;
                        }
                    }


                    if (CapabilityChecker.isLollipop()) {
                        smallIcon = R.drawable.silhoutte_unblocked;
                        largeIcon = R.drawable.ic_launcher_ub;
                        color = ResourcesCompat.getColor(this.mContext.getResources(), R.color.color_text_ub, null);
                    } else {
                        smallIcon = R.drawable.notify_unblocked_2;
                        largeIcon = R.drawable.ic_launcher_ub;
                    }
                }

                // With an active admin, single tap on sends a broadcast to
                // UpdateNotificationReceiver with no extras, and single tap off opens the activity
                // with is_single_tap_off. A broadcast and an activity PendingIntent with request
                // code 0 are different kinds, so they never replace each other.
                if (!withSingleTapUnblock) {
                    Intent intent = new Intent();
                    pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                } else {
                    if (appSettings.isSingleTapBlockOn()) {
                        Intent intent = new Intent(mContext, UpdateNotificationReceiver.class);
                        pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    } else {
                        Intent intent = new Intent(mContext, MainCamBlockerActivity.class);
                        intent.putExtra("is_single_tap_off", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        pendingIntent = PendingIntent.getActivity(mContext, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                }


            }

            // The custom launcher layout is always filled in but is attached only at the end, when
            // a launcher slot is enabled and the camera is blocked; otherwise the standard title
            // and text layout is used.
            RemoteViews notificationView = new RemoteViews(mContext.getPackageName(), R.layout.notification_app_launcher);
            // setWhen(0L) gives the notification a fixed timestamp, so reposting id 1 does not
            // show a new time. BigTextStyle lets a long countdown or custom message show in full
            // when expanded.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext)
                    .setContentTitle(titleText)
                    .setContentText(contentText)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setWhen(0L)
                    .setSmallIcon(smallIcon)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(contentText));
            notificationView.setTextViewText(R.id.tvTitle, titleText);
            if (CapabilityChecker.isLollipop()) {
                // When CapabilityChecker.isLollipop is true, playSound only sets an empty
                // vibration pattern; on the other path it sets the ticker to headerText instead.
                if (playSound) {
                    notificationBuilder.setVibrate(new long[]{});
                }
                notificationBuilder.setColor(color);
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), largeIcon));
                notificationView.setTextColor(R.id.tvTitle, ResourcesCompat.getColor(this.mContext.getResources(), R.color.black, null));
                notificationView.setViewVisibility(R.id.ivNotificationLollipop, View.VISIBLE);
                notificationView.setViewVisibility(R.id.ivNotification, View.GONE);
            } else {
                if (playSound) {
                    notificationBuilder.setTicker(headerText);
                }
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), largeIcon));
                notificationView.setViewVisibility(R.id.ivNotification, View.VISIBLE);
                notificationView.setViewVisibility(R.id.ivNotificationLollipop, View.GONE);
                // RemoteViews.setTextViewTextSize exists only from API 16, so older devices keep
                // the layout's own title size.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    notificationView.setTextViewTextSize(R.id.tvTitle, TypedValue.COMPLEX_UNIT_SP, 18);
                }
            }
            notificationView.setTextViewText(R.id.tvDesc, contentText);

            // All twelve slot views start hidden so that the layout's default visibility does not
            // matter; only the enabled slots below are made visible again.
            notificationView.setViewVisibility(R.id.tvAppOne, View.GONE);
            notificationView.setViewVisibility(R.id.tvAppTwo, View.GONE);
            notificationView.setViewVisibility(R.id.tvAppThree, View.GONE);
            notificationView.setViewVisibility(R.id.tvAppFour, View.GONE);

            notificationView.setViewVisibility(R.id.ivAppOne, View.GONE);
            notificationView.setViewVisibility(R.id.ivAppTwo, View.GONE);
            notificationView.setViewVisibility(R.id.ivAppThree, View.GONE);
            notificationView.setViewVisibility(R.id.ivAppFour, View.GONE);

            notificationView.setViewVisibility(R.id.layoutAppOne, View.GONE);
            notificationView.setViewVisibility(R.id.layoutAppTwo, View.GONE);
            notificationView.setViewVisibility(R.id.layoutAppThree, View.GONE);
            notificationView.setViewVisibility(R.id.layoutAppFour, View.GONE);

            // Each of the four slots follows the same pattern with its own ids, preferences and
            // action. An empty app name shows text_add_app in gray with the shared no-app action.
            // A stored app shows its name, its icon and a slot-specific action, with black text on
            // the isLollipop path and white text otherwise.
            if (appSettings.isFirstNotificationLauncherOn()) {
                notificationView.setViewVisibility(R.id.tvAppOne, View.VISIBLE);
                notificationView.setViewVisibility(R.id.ivAppOne, View.VISIBLE);
                notificationView.setViewVisibility(R.id.layoutAppOne, View.VISIBLE);
                if (TextUtils.isEmpty(appSettings.getFirstAppName())) {
                    notificationView.setTextViewText(R.id.tvAppOne, mContext.getString(R.string.text_add_app));
                    notificationView.setTextColor(R.id.tvAppOne, ResourcesCompat.getColor(this.mContext.getResources(), R.color.gray, null));
                    notificationView.setOnClickPendingIntent(R.id.layoutAppOne, createActionPendingIntent(mContext,
                            "com.dalralin.camblockerantispyware.action_luncher_clicked_with_no_app"));
                } else {
                    notificationView.setTextViewText(R.id.tvAppOne, appSettings.getFirstAppName());
                    if (CapabilityChecker.isLollipop()) {
                        notificationView.setTextColor(R.id.tvAppOne, ResourcesCompat.getColor(this.mContext.getResources(), R.color.black, null));
                    } else {
                        notificationView.setTextColor(R.id.tvAppOne, ResourcesCompat.getColor(this.mContext.getResources(), R.color.white, null));
                    }
                    // If the stored package has been uninstalled, getAppIconBitmap returns null
                    // and the slot keeps its name with no usable icon.
                    notificationView.setImageViewBitmap(R.id.ivAppOne, getAppIconBitmap(appSettings.getFirstAppPackage()));
                    notificationView.setOnClickPendingIntent(R.id.layoutAppOne, createActionPendingIntent(mContext,
                            "com.dalralin.camblockerantispyware.action_first_luncher_clicked"));
                }
            }
            if (appSettings.isSecondNotificationLauncherOn()) {
                notificationView.setViewVisibility(R.id.tvAppTwo, View.VISIBLE);
                notificationView.setViewVisibility(R.id.ivAppTwo, View.VISIBLE);
                notificationView.setViewVisibility(R.id.layoutAppTwo, View.VISIBLE);
                if (TextUtils.isEmpty(appSettings.getSecondAppName())) {
                    notificationView.setTextViewText(R.id.tvAppTwo, mContext.getString(R.string.text_add_app));
                    notificationView.setTextColor(R.id.tvAppTwo, ResourcesCompat.getColor(this.mContext.getResources(), R.color.gray, null));
                    notificationView.setOnClickPendingIntent(R.id.layoutAppTwo, createActionPendingIntent(mContext,
                            "com.dalralin.camblockerantispyware.action_luncher_clicked_with_no_app"));
                } else {
                    notificationView.setTextViewText(R.id.tvAppTwo, appSettings.getSecondAppName());
                    if (CapabilityChecker.isLollipop()) {
                        notificationView.setTextColor(R.id.tvAppTwo, ResourcesCompat.getColor(this.mContext.getResources(), R.color.black, null));
                    } else {
                        notificationView.setTextColor(R.id.tvAppTwo, ResourcesCompat.getColor(this.mContext.getResources(), R.color.white, null));
                    }
                    notificationView.setImageViewBitmap(R.id.ivAppTwo, getAppIconBitmap(appSettings.getSecondAppPackage()));
                    notificationView.setOnClickPendingIntent(R.id.layoutAppTwo, createActionPendingIntent(mContext,
                            "com.dalralin.camblockerantispyware.action_second_luncher_clicked"));
                }
            }
            if (appSettings.isThirdNotificationLauncherOn()) {
                notificationView.setViewVisibility(R.id.tvAppThree, View.VISIBLE);
                notificationView.setViewVisibility(R.id.ivAppThree, View.VISIBLE);
                notificationView.setViewVisibility(R.id.layoutAppThree, View.VISIBLE);
                if (TextUtils.isEmpty(appSettings.getThirdAppName())) {
                    notificationView.setTextViewText(R.id.tvAppThree, mContext.getString(R.string.text_add_app));
                    notificationView.setTextColor(R.id.tvAppThree, ResourcesCompat.getColor(this.mContext.getResources(), R.color.gray, null));
                    notificationView.setOnClickPendingIntent(R.id.layoutAppThree, createActionPendingIntent(mContext,
                            "com.dalralin.camblockerantispyware.action_luncher_clicked_with_no_app"));
                } else {
                    notificationView.setTextViewText(R.id.tvAppThree, appSettings.getThirdAppName());
                    if (CapabilityChecker.isLollipop()) {
                        notificationView.setTextColor(R.id.tvAppThree, ResourcesCompat.getColor(this.mContext.getResources(), R.color.black, null));
                    } else {
                        notificationView.setTextColor(R.id.tvAppThree, ResourcesCompat.getColor(this.mContext.getResources(), R.color.white, null));
                    }
                    notificationView.setImageViewBitmap(R.id.ivAppThree, getAppIconBitmap(appSettings.getThirdAppPackage()));
                    notificationView.setOnClickPendingIntent(R.id.layoutAppThree, createActionPendingIntent(mContext,
                            "com.dalralin.camblockerantispyware.action_third_luncher_clicked"));
                }
            }
            if (appSettings.isFourthNotificationLauncherOn()) {
                notificationView.setViewVisibility(R.id.tvAppFour, View.VISIBLE);
                notificationView.setViewVisibility(R.id.ivAppFour, View.VISIBLE);
                notificationView.setViewVisibility(R.id.layoutAppFour, View.VISIBLE);
                if (TextUtils.isEmpty(appSettings.getFourthAppName())) {
                    notificationView.setTextViewText(R.id.tvAppFour, mContext.getString(R.string.text_add_app));
                    notificationView.setTextColor(R.id.tvAppFour, ResourcesCompat.getColor(this.mContext.getResources(), R.color.gray, null));
                    notificationView.setOnClickPendingIntent(R.id.layoutAppFour, createActionPendingIntent(mContext,
                            "com.dalralin.camblockerantispyware.action_luncher_clicked_with_no_app"));
                } else {
                    notificationView.setTextViewText(R.id.tvAppFour, appSettings.getFourthAppName());
                    if (CapabilityChecker.isLollipop()) {
                        notificationView.setTextColor(R.id.tvAppFour, ResourcesCompat.getColor(this.mContext.getResources(), R.color.black, null));
                    } else {
                        notificationView.setTextColor(R.id.tvAppFour, ResourcesCompat.getColor(this.mContext.getResources(), R.color.white, null));
                    }
                    notificationView.setImageViewBitmap(R.id.ivAppFour, getAppIconBitmap(appSettings.getFourthAppPackage()));
                    notificationView.setOnClickPendingIntent(R.id.layoutAppFour, createActionPendingIntent(mContext,
                            "com.dalralin.camblockerantispyware.action_fourth_luncher_clicked"));
                }
            }

            if (appSettings.isAnyNotificationLauncherOn() && isCameraBlocked()) {
                // If CapabilityChecker.supportsBigContent is true, the launcher row goes into the
                // expanded view and the collapsed view keeps the builder's text; otherwise it
                // replaces the collapsed content entirely.
                if (CapabilityChecker.supportsBigContent()) {
                    notificationBuilder.setCustomBigContentView(notificationView);
                } else {
                    notificationBuilder.setContent(notificationView);
                }
            }
            Notification notification = notificationBuilder.build();
            // NO_CLEAR together with ONGOING_EVENT stops the user from swiping the notification
            // away, so only cancel(1) below removes it. Id 1 must stay the same in both places.
            notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
            notificationManager.notify(1, notification);
            // After posting, in-process listeners registered with LocalBroadcastManager are told
            // the notification changed; receivers registered through the global Context do not get
            // this send.
            Intent notifUpdateIntent = new Intent();
            notifUpdateIntent.setAction("com.dalralin.camblockerantispyware.ACTION_NOTFICATION_UPDATED");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(notifUpdateIntent);

        } else {
            notificationManager.cancel(1);
        }
        updateWidgets();
    }

    /**
     * FLAG_NO_CREATE returns null when no matching PendingIntent exists, so this reports whether
     * the 1005 PendingIntent is still alive, not when the alarm will fire.
     */
    public boolean isDisableAlarmScheduled() {
        Intent intent = new Intent(mContext, CameraDisableService.class);
        PendingIntent pendingIntent = PendingIntent.getService(mContext,
                1005, intent, PendingIntent.FLAG_NO_CREATE);
        return pendingIntent != null;
    }

    /**
     * Same as refreshNotification(true): alarm state sets the countdown, with no custom message
     * and single tap enabled.
     */
    public void showCurrentNotification() {
        showNotification(isDisableAlarmScheduled(), true, "", true);
    }

    /**
     * setExact was added in API 19, and the call is gated at run time by
     * CapabilityChecker.supportsExactAlarms.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void scheduleCameraBlock() {
        // Any earlier block alarm is dropped first, so at most one is pending and the delay
        // restarts from now.
        cancelScheduledBlock();
        Calendar calendar = Calendar.getInstance();
        // The block time is wall-clock now plus the configured delay; for example, 30 seconds set
        // at 12:00:00 fires at about 12:00:30. RTC_WAKEUP wakes a sleeping device to deliver it.
        calendar.add(Calendar.SECOND, AppPreferences.getInstance(mContext).getAutoBlockTimeSeconds());
        Intent intent = new Intent(mContext, CameraDisableService.class);
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 1005, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);

        // From API 19 on, AlarmManager.set may be batched and delayed, so setExact is used where
        // it is available to keep the countdown shown in the notification accurate.
        if (CapabilityChecker.supportsExactAlarms()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Rebuilds the notification from current state, with the countdown shown only while the block
     * alarm is pending.
     */
    public void refreshNotification(boolean playSound) {
        showNotification(isDisableAlarmScheduled(), playSound, "", true);
    }

    /**
     * Does nothing without an active admin, and touches neither the alarm nor the notification;
     * callers refresh those themselves.
     */
    public void unblockCamera() {
        if (isAdminActive()) {
            devicePolicyManager.setCameraDisabled(adminComponent, false);
            logCameraEvent("camera_unblocked");
        }
    }

    public void cancelScheduledBlock() {
        Intent intent = new Intent(mContext, CameraDisableService.class);
        // FLAG_UPDATE_CURRENT creates the PendingIntent if it is missing; cancelling it too makes
        // isDisableAlarmScheduled return false after this call.
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 1005, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    /**
     * True only while DeviceAdminMainReceiver is enabled as a device admin; each policy method
     * here checks this first.
     */
    public boolean isAdminActive() {
        return devicePolicyManager.isAdminActive(adminComponent);
    }

    /**
     * Reports only this admin's own camera setting, and false when the admin is inactive, even if
     * some other admin has disabled the camera.
     */
    public boolean isCameraBlocked() {
        if (isAdminActive()) {
            return devicePolicyManager.getCameraDisabled(adminComponent);
        }
        return false;
    }

    /**
     * After disabling the camera, CameraAccessManagerService is stopped. Without an active admin
     * nothing happens, and the service keeps running.
     */
    public void blockCamera() {
        if (isAdminActive()) {
            devicePolicyManager.setCameraDisabled(adminComponent, true);
            stopAccessManagerService();
            logCameraEvent("camera_blocked");
        }
    }

    /**
     * stopService does nothing if the service is not running, so this can be called at any time.
     */
    public void stopAccessManagerService() {
        mContext.stopService(new Intent(mContext, CameraAccessManagerService.class));
    }
}
