/*
 * Defers starting an Animation until this Runnable runs, so a caller can post it to a queue
 * instead of starting the animation immediately.
 */
package com.dalralin.camblockerantispyware;

import android.view.animation.Animation;

/**
 * Runnable to start animation.
 */
class AnimationStartRunnable implements Runnable {
    
    private final AppStatDetailActivity activity;
    private final Animation animation;
    
    AnimationStartRunnable(AppStatDetailActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }
    
    @Override
    public void run() {
        animation.start();
    }
}
