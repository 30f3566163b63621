/*
 * Saves the app picked from the popup list into one of four launcher slots, then refreshes the
 * screen and the notification. The popup's anchor view id selects the slot. The adapter item at
 * the clicked position supplies the name and package written to preferences. Each slot's label is
 * then set from the stored name, not directly from the adapter.
 */
package com.dalralin.camblockerantispyware;

import android.view.View;

/**
 * OnItemClickListener for App Launcher picker.
 * Handles selection of an app for the launcher buttons.
 */
class AppLauncherItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    
    private final CameraNotificationActivity activity;
    
    AppLauncherItemClickListener(CameraNotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // Any anchor id other than the four launcher views skips every preference write, but the
        // refresh, dismiss and notification update below still run.
        switch(activity.appPickerPopup.getAnchorView().getId()) {
            case R.id.tvFirstAppLauncher:
                activity.preferences.setFirstAppName(activity.appListAdapter.getItemAt(position).getName());
                activity.preferences.setFirstAppPackage(activity.appListAdapter.getItemAt(position).getPackageName());
                activity.firstAppLabel.setText(activity.preferences.getFirstAppName());
                break;
            case R.id.tvSecondAppLauncher:
                activity.preferences.setSecondAppName(activity.appListAdapter.getItemAt(position).getName());
                activity.preferences.setSecondAppPackage(activity.appListAdapter.getItemAt(position).getPackageName());
                activity.secondAppLabel.setText(activity.preferences.getSecondAppName());
                break;
            case R.id.tvThirdAppLauncher:
                activity.preferences.setThirdAppName(activity.appListAdapter.getItemAt(position).getName());
                activity.preferences.setThirdAppPackage(activity.appListAdapter.getItemAt(position).getPackageName());
                activity.thirdAppLabel.setText(activity.preferences.getThirdAppName());
                break;
            case R.id.tvFourthAppLauncher:
                activity.preferences.setFourthAppName(activity.appListAdapter.getItemAt(position).getName());
                activity.preferences.setFourthAppPackage(activity.appListAdapter.getItemAt(position).getPackageName());
                activity.fourthAppLabel.setText(activity.preferences.getFourthAppName());
                break;
        }
        // These steps run after the write, so the labels and the notification show the slot just
        // saved.
        activity.refreshAppLabels();
        activity.appPickerPopup.dismiss();
        activity.updateNotification();
    }
}
