package com.dalralin.camblockerantispyware;

/**
 * This button listener ignores the click, so only the dialog's default button handling happens.
 */
class NoOpDialogClickListener2 implements android.content.DialogInterface.OnClickListener {
    private final CameraNotificationActivity activity;

    NoOpDialogClickListener2(CameraNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // No-operation
    }
}
