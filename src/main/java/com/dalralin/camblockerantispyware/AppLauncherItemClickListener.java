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
        // The popup's anchor view decides which launcher slot is set. An anchor with another id
        // changes no setting but still goes through the refresh, dismiss and update below.
        switch(activity.appPickerPopup.getAnchorView().getId()) {
            case R.id.tvFirstAppLauncher:
                // Name and package both come from the same adapter position, so each slot stores a
                // matching pair.
                activity.settings.setFirstAppName(activity.appListAdapter.getItem(position).getName());
                activity.settings.setFirstAppPackage(activity.appListAdapter.getItem(position).getPackageName());
                activity.firstAppLabel.setText(activity.settings.getFirstAppLabel());
                break;
            case R.id.tvSecondAppLauncher:
                activity.settings.setSecondAppName(activity.appListAdapter.getItem(position).getName());
                activity.settings.setSecondAppPackage(activity.appListAdapter.getItem(position).getPackageName());
                activity.secondAppLabel.setText(activity.settings.getSecondAppLabel());
                break;
            case R.id.tvThirdAppLauncher:
                activity.settings.setThirdAppName(activity.appListAdapter.getItem(position).getName());
                activity.settings.setThirdAppPackage(activity.appListAdapter.getItem(position).getPackageName());
                activity.thirdAppLabel.setText(activity.settings.getThirdAppLabel());
                break;
            case R.id.tvFourthAppLauncher:
                activity.settings.setFourthAppName(activity.appListAdapter.getItem(position).getName());
                activity.settings.setFourthAppPackage(activity.appListAdapter.getItem(position).getPackageName());
                activity.thirdAppLabel.setText(activity.settings.getFourthAppLabel());
                break;
        }
        // This runs after every pick: labels refresh, the popup closes, then the UI updates.
        activity.refreshAppLabels();
        activity.appPickerPopup.dismiss();
        activity.updateUi();
    }
}
