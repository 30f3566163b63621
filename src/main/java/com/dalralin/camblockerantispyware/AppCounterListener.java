/*
 * Shows each frame of an integer ValueAnimator as text in the detail activity's tvTotalService
 * view; a non-Integer animated value fails the cast.
 */
package com.dalralin.camblockerantispyware;

import android.animation.ValueAnimator;

class AppCounterListener implements ValueAnimator.AnimatorUpdateListener {

	final AppStatDetailActivity activity;

	AppCounterListener(AppStatDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		activity.tvTotalService.setText(""
				+ (Integer) valueAnimator.getAnimatedValue());

	}

}
