package com.dalralin.camblockerantispyware;

import android.app.ActivityManager;

import com.dalralin.camblockerantispyware.scanner.PackageScanner;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Fills activity.cameraApps in place, then posts CameraAppListUpdater to the UI thread. The list
 * should be read only after that post runs.
 */
class AppLoadTask implements Runnable {

	final CameraApplicationListActivity activity;
	final ActivityManager activityManager;
	final AVLoadingIndicatorView loadingView;

	AppLoadTask(CameraApplicationListActivity activity,
			ActivityManager activityManager,
			AVLoadingIndicatorView loadingView) {
		this.activity = activity;
		this.activityManager = activityManager;
		this.loadingView = loadingView;
	}

	@Override
	public void run() {
		new PackageScanner(activity).collectAppsWithServices(activity.cameraApps,
				android.Manifest.permission.CAMERA, activityManager);
		activity.runOnUiThread(new CameraAppListUpdater(this));

	}

}
