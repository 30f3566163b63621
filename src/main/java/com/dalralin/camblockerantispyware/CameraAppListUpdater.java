/*
 * Installs a CameraAppAdapter over the activity's cached cameraApps list, then hides the task's
 * loading view and shows the list; it touches views, so it must run on the UI thread.
 */
package com.dalralin.camblockerantispyware;

import android.view.View;

import com.dalralin.camblockerantispyware.adapter.CameraAppAdapter;

class CameraAppListUpdater implements Runnable {

    final AppLoadTask task;

    CameraAppListUpdater(AppLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        CameraAppAdapter appListAdapter = new CameraAppAdapter(task.activity, task.activity
                .cameraApps);
        task.activity.appListView.setAdapter(appListAdapter);
        task.loadingView.setVisibility(View.GONE);
        task.activity.appListView.setVisibility(View.VISIBLE);
    }

}
