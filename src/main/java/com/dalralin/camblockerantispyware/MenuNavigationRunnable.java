/*
 * Opens one main menu destination chosen by index. Three indices start screens for the app list,
 * notifications and auto block, two call the host's market and share methods, and one opens the
 * about screen. Any index outside 0 to 5 does nothing.
 */
package com.dalralin.camblockerantispyware;

import android.content.Intent;

/**
 * Runnable for menu navigation - handles delayed navigation to activities.
 */
class MenuNavigationRunnable implements Runnable {
    private final MainMenuClickListener listener;
    private final int index;
    
    MenuNavigationRunnable(MainMenuClickListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }
    
    @Override
    public void run() {
        // The caller subtracts one from the menu position, so menu position 1 arrives here as
        // index 0.
        switch (index) {
            case 0:
                listener.activity.startActivity(new Intent(listener.activity, CameraApplicationListActivity.class));
                break;
            case 1:
                listener.activity.startActivity(new Intent(listener.activity, CameraNotificationActivity.class));
                break;
            case 2:
                listener.activity.startActivity(new Intent(listener.activity, CameraAutoBlockActivity.class));
                break;
            case 3:
                listener.activity.openMarket();
                break;
            case 4:
                listener.activity.shareApp();
                break;
            case 5:
                listener.activity.startActivity(new Intent(listener.activity, AboutActivity.class));
                break;
        }
    }
}
