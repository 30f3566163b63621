/*
 * Shows each frame of an integer ValueAnimator as text in the detail activity's tvRunningServices
 * view; a non-Integer animated value fails the cast.
 */
package com.dalralin.camblockerantispyware;

import android.animation.ValueAnimator;

class ScoreCounterListener implements ValueAnimator.AnimatorUpdateListener {

	final AppStatDetailActivity activity;

	ScoreCounterListener(AppStatDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		activity.tvRunningServices.setText(""
				+ (Integer) valueAnimator.getAnimatedValue());

	}

}
