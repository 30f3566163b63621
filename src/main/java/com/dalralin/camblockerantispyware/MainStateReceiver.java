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
        // Pro status and settings are refreshed before updateUi, so the UI reflects the current
        // state.
        ProFeatures.refreshProStatus();
        activity.refreshSettings();
        activity.updateUi();
        // The service is switched off if either the service flag or accessibility is off.
        if (!activity.isServiceEnabled() || !activity.isAccessibilityEnabled()) {
            activity.setServiceEnabled(false);
        }
        activity.forceStopApp(activity.getPackageName());
    }
}
