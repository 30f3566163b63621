package com.dalralin.camblockerantispyware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalralin.camblockerantispyware.settings.ProFeatures;

/**
 * BroadcastReceiver for main activity state updates.
 */
class MainStateReceiver extends BroadcastReceiver {
    
    private final MainCamBlockerActivity activity;
    
    MainStateReceiver(MainCamBlockerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // The admin was removed for the uninstall: the progress closes and the status shows off
        // before the uninstall screen opens.
        ProFeatures.dismissProgress();
        activity.refreshAdminStatus();
        activity.updateStatus(false);
        activity.uninstallPackage(activity.getPackageName());
    }
}
