/*
 * Tracks whether a view animation is running by setting a public flag from its start and end
 * callbacks. The listener also stores the fragment it was created for.
 */
package com.pierfrancescosoffritti.onecalculator;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener that tracks whether a view animation is currently running
 * for a fragment.
 */
public final class AnimationStateListener implements Animation.AnimationListener {

    /**
     * The flag starts false. onAnimationStart sets it to true and only onAnimationEnd clears it.
     */
    public boolean animating;
    final AbstractDisplayFragment fragment;

    public AnimationStateListener(AbstractDisplayFragment displayFragment) {
        this.fragment = displayFragment;
        this.animating = false;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animating = true;
    }
    @Override
    public void onAnimationRepeat(Animation animation) { }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.animating = false;
    }

}
