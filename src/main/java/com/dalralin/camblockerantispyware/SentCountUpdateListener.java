/*
 * Writes each value of the sent-count animator into the activity's tvDataSent; the int cast relies
 * on animateSentCount giving the animator int endpoints.
 */
package com.dalralin.camblockerantispyware;

import android.animation.ValueAnimator;

class SentCountUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AppStatDetailActivity activity;

    SentCountUpdateListener(AppStatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        activity.tvDataSent.setText("" + (int) valueAnimator.getAnimatedValue());
    }
}
