/*
 * When the pro upgrade dialog is confirmed, connects the billing helper and launches the pro
 * purchase, then closes the dialog.
 */
package com.dalralin.camblockerantispyware;

/**
 * OnClickListener for Confirm pro upgrade dialog.
 * Initiates the purchase process.
 */
class ConfirmDialogClickListener implements android.content.DialogInterface.OnClickListener {
    
    private final CameraNotificationActivity activity;
    
    ConfirmDialogClickListener(CameraNotificationActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // With no billing helper, no purchase starts, but the dialog still closes.
        if (activity.billingHelper != null) {
            activity.billingHelper.connect();
            activity.billingHelper.launchPurchase("fccamerablockerpro", 222);
        }
        activity.proDialog.dismiss();
    }
}
