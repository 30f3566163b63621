/*
 * Shows each animated value of a ValueAnimator as text in the activity's received counter.
 */
package com.dalralin.camblockerantispyware;

import android.animation.ValueAnimator;

/**
 * Animation update listener for Counter animation.
 * Applies counter animation to tvReceived.
 */
class CounterAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    
    private final AppStatDetailActivity activity;
    
    CounterAnimationUpdateListener(AppStatDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Integer values, for example one built with
        // ofInt. Concatenating with an empty string turns the int into text.
        activity.tvReceived.setText("" + ((Integer)animation.getAnimatedValue()).intValue());
    }
}
