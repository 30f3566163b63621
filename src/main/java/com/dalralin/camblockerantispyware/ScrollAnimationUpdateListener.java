package com.dalralin.camblockerantispyware;

import android.animation.ValueAnimator;

/**
 * Animation update listener for Scroll animation.
 * Scrolls the view vertically to the animated value.
 */
class ScrollAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    
    private final AppStatDetailActivity activity;
    
    ScrollAnimationUpdateListener(AppStatDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be an Integer, as from ValueAnimator.ofInt. A float animator
        // would throw ClassCastException here.
        activity.scrollView.scrollTo(0, (Integer) animation.getAnimatedValue());
    }
}
