package com.dalralin.camblockerantispyware;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;

/**
 * OnItemClickListener for Main Menu navigation.
 * Handles clicks on menu items.
 */
class MainMenuClickListener implements OnItemClickListener {
    
    final MainCamBlockerActivity activity;
    
    MainMenuClickListener(MainCamBlockerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(View view, int position) {
        // This runs for every position, including 0, before any delayed navigation is scheduled.
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
        // Position 0 opens nothing; other items are shifted by one
        if (position != 0) {
            // Navigation waits 300 ms. Position 1 becomes index 0 and position 6 becomes index 5.
            new Handler().postDelayed(new MenuNavigationRunnable(this, position - 1), 300L);
        }
    }
}
