package com.dalralin.camblockerantispyware.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;

import com.dalralin.camblockerantispyware.R;

/**
 * The please-wait progress shared by the screens, and what the pro features need of the platform.
 */
public class ProFeatures {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Activity activity, String title, String message, boolean cancelable) {
        dismissProgress();
        progressDialog = ProgressDialog.show(activity, title, message, true, cancelable);
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Custom notification views (the app launchers) need Jelly Bean or later.
     */
    public static boolean isNotificationSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Shows the progress while the billing setup restores the purchase state; the setup's end
     * (onConsumeFinished) closes it.
     */
    public static void startPurchase(Activity activity, boolean cancelable) {
        showProgressDialog(activity, activity.getString(R.string.text_please_wait),
                activity.getString(R.string.text_checking_purchase), cancelable);
    }
}
