package com.dalralin.camblockerantispyware.widget;

import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.res.ResourcesCompat;
import android.widget.RemoteViews;

import com.dalralin.camblockerantispyware.MainCamBlockerActivity;
import com.dalralin.camblockerantispyware.R;
import com.dalralin.camblockerantispyware.settings.AppPreferences;
import com.dalralin.camblockerantispyware.receivers.DeviceAdminMainReceiver;
import com.dalralin.camblockerantispyware.receivers.UpdateNotificationReceiver;

/**
 * Home screen widget showing the camera block state; its tap action depends on device admin and
 * the admin prompt setting.
 */
public class BlockUnblockWidgetTransparent extends AppWidgetProvider {

    protected DevicePolicyManager devicePolicyManager;
    protected ComponentName adminComponent;

    // Settings instance
    private AppPreferences settings;

    /**
     * Method to update widget layout
     * @param context : The context of the app
     * @param views : The remote view to set different views
     * @param camState : The state of camera
     *                 true - Blocked
     *                 false - Unblocked
     */
    private void updateWidgetViews(Context context, RemoteViews views, boolean camState) {

        // If camera is blocked
        if(camState) {
            // Both states use white text; only the icon and label change.
            views.setImageViewResource(R.id.btnCameraBlockWidget,
                    R.drawable.blocked_small_widget);
            views.setTextColor(R.id.tvBlockWidget,
                    ResourcesCompat
                            .getColor(context.getResources()
                                    , R.color.white, null));
            views.setTextViewText(R.id.tvBlockWidget
                    , context.getResources().getString(R.string.text_block));
        }

        else {
            views.setImageViewResource(R.id.btnCameraBlockWidget,
                    R.drawable.unblocked_small_widget);
            views.setTextColor(R.id.tvBlockWidget,
                    ResourcesCompat
                            .getColor(context.getResources()
                                    , R.color.white, null));
            views.setTextViewText(R.id.tvBlockWidget
                    , context.getResources().getString(R.string.text_unblock));
        }
    }

    /**
     * Reports unblocked whenever admin is inactive. Needs devicePolicyManager and adminComponent,
     * which are only set in onUpdate.
     */
    protected boolean isCameraBlocked() {
        if(isAdminActive())
            return devicePolicyManager.getCameraDisabled(adminComponent);
        else
            return false;
    }

    protected boolean isAdminActive() {
        return devicePolicyManager.isAdminActive(adminComponent);
    }

    /**
     * Every activity PendingIntent here uses request code 1 with FLAG_UPDATE_CURRENT, so all
     * widgets share one and the extras built last apply to every widget's tap. The broadcast to
     * UpdateNotificationReceiver carries no extras, so that receiver takes its toggle path.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Initializaing the policy manager and component name
        devicePolicyManager = (DevicePolicyManager) context.getSystemService
                (Context.DEVICE_POLICY_SERVICE);
        // Both fields must be set before the loop, since isAdminActive and isCameraBlocked use
        // them.
        adminComponent = new ComponentName(context, DeviceAdminMainReceiver.class);

        // Initializing settings instance
        settings = AppPreferences.getInstance(context);

        // An empty id array updates nothing.
        for(int i = 0; i < appWidgetIds.length; i++) {

            // Current widget id
            int widgetId = appWidgetIds[i];

            // Layout View
            RemoteViews views = new RemoteViews(context.getPackageName()
                    , R.layout.widget_layout_trans);

            // Declaring pending intent
            PendingIntent pendingIntent;

            // Checking for device admin
            if(!isAdminActive()) {

                // Update the widget view
                updateWidgetViews(context, views, false);

                // Checking for single tap handler
                if(settings.isInAppDone()) {

                    // Setting the main activity launch intent
                    Intent mainAppIntent = new Intent(context, MainCamBlockerActivity.class);
                    // activate_admin is true only when admin is inactive and the prompt setting is
                    // on; otherwise single_tap_widget_off is true.
                    mainAppIntent.putExtra("activate_admin", true);
                    mainAppIntent.putExtra("single_tap_widget_off", false);
                    mainAppIntent.putExtra("is_single_tap_off", false);
                    // CLEAR_TOP with SINGLE_TOP delivers the intent to an existing instance in the
                    // task through onNewIntent, clearing activities above it, instead of
                    // recreating it.
                    mainAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // Setting the pending intent
                    pendingIntent = PendingIntent.getActivity(context, 1,
                            mainAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                }
                else {

                    // Setting the main activity launch intent
                    Intent mainAppIntent = new Intent(context, MainCamBlockerActivity.class);
                    mainAppIntent.putExtra("activate_admin", false);
                    mainAppIntent.putExtra("single_tap_widget_off", true);
                    mainAppIntent.putExtra("is_single_tap_off", false);
                    mainAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // Setting the pending intent
                    pendingIntent = PendingIntent.getActivity(context, 1,
                            mainAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                }
            }

            else {


                // Running action if camera is already blocked :
                if(isCameraBlocked()) {
                    // Show the blocked state
                    updateWidgetViews(context, views, true);
                }

                // Running action if camera is unblocked
                else {
                    // Show the unblocked state
                    updateWidgetViews(context, views, false);
                }

                // Checking for single tap handler
                if(settings.isInAppDone()) {

                    // Setting up the pending intent instance to block and unblock camera
                    pendingIntent = PendingIntent.getBroadcast(context,1
                            , new Intent(context, UpdateNotificationReceiver.class),
                            PendingIntent.FLAG_UPDATE_CURRENT);

                }
                else {

                    // Setting the main activity launch intent
                    Intent mainAppIntent = new Intent(context, MainCamBlockerActivity.class);
                    // Same extras as the inactive-admin branch with the prompt off.
                    mainAppIntent.putExtra("single_tap_widget_off", true);
                    mainAppIntent.putExtra("is_single_tap_off", false);
                    mainAppIntent.putExtra("activate_admin", false);
                    mainAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    // Setting the pending intent
                    pendingIntent = PendingIntent.getActivity(context, 1,
                            mainAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                }
            }

            // Setting the on click listener
            views.setOnClickPendingIntent(R.id.llWidgetLayout, pendingIntent);

            // Applying the updates to the widget
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }
}
