/*
 * When the pro dialog is declined, resets the activity's settings, passing false. The reset runs
 * before the dialog is dismissed.
 */
package com.dalralin.camblockerantispyware;

/**
 * OnClickListener for Dismiss pro dialog.
 * Dismisses the pro dialog.
 */
class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {
    
    private final CameraNotificationActivity activity;
    
    DismissDialogClickListener(CameraNotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        activity.resetSettings(false);
        activity.proDialog.dismiss();
    }
}
