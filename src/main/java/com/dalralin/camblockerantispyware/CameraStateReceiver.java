/*
 * Redraws the main activity's toggle and status text on every broadcast, ignoring the intent's
 * contents: protection shows as on only when the activity is device admin and reports the camera
 * disabled.
 */
package com.dalralin.camblockerantispyware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CameraStateReceiver extends BroadcastReceiver {

	private final MainCamBlockerActivity activity;

	CameraStateReceiver(MainCamBlockerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.isDeviceAdmin()) {
			boolean isCameraDisabled = activity.isCameraDisabled();
			if (isCameraDisabled) {
				activity.updateStatus(true);
			} else {
				activity.updateStatus(false);
			}
		} else {
			activity.updateStatus(false);
		}

	}

}
