package com.dalralin.camblockerantispyware;

import android.content.DialogInterface;

/**
 * Turns blocking on, then dismisses the activity's enable dialog, whichever button this is
 * attached to.
 */
class EnableDialogClickListener implements DialogInterface.OnClickListener {

    final MainCamBlockerActivity activity;

    EnableDialogClickListener(MainCamBlockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.openCameraNotification(true);
        activity.widgetDialog.dismiss();

    }
}
