package com.dalralin.camblockerantispyware;

import android.content.DialogInterface;

/**
 * Opens the notification settings, then dismisses the activity's single-tap-off dialog,
 * whichever button this is attached to.
 */
class DisableDialogClickListener implements DialogInterface.OnClickListener {

    final MainCamBlockerActivity activity;

    DisableDialogClickListener(MainCamBlockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.openCameraNotification(false);
        activity.singleTapDialog.dismiss();
    }

}
