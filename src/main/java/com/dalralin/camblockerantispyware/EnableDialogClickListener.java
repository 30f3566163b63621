package com.dalralin.camblockerantispyware;

import android.content.DialogInterface;

/**
 * Opens the notification settings with the cart, then dismisses the activity's widget-off
 * dialog, whichever button this is attached to.
 */
class EnableDialogClickListener implements DialogInterface.OnClickListener {

    final MainCamBlockerActivity activity;

    EnableDialogClickListener(MainCamBlockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.openCameraNotification(true);
        activity.widgetDialog.dismiss();

    }
}
