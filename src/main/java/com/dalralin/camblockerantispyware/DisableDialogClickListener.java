package com.dalralin.camblockerantispyware;

import android.content.DialogInterface;

/**
 * Turns blocking off, then dismisses the activity's disable dialog, whichever button this is
 * attached to.
 */
class DisableDialogClickListener implements DialogInterface.OnClickListener {

    final MainCamBlockerActivity activity;

    DisableDialogClickListener(MainCamBlockerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.openCameraNotification(false);
        activity.singleTapDialog.dismiss();
    }

}
