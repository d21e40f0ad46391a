/*
 * Shows a view with a reveal effect and then fades it out again. On API 21 and later, reveal uses
 * a circular reveal that chains through DelayedFadeListener into a fade-out 300 ms longer than the
 * reveal. On older versions it uses an alpha fade-in that chains through FadeInChainListener into
 * a fade-out 200 ms longer. The caller's listener and offset are handed on to the fade-out step.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class RevealAnimations {

    public static void reveal(View view, int x, int y, int duration, int offset, int backgroundColor, Animation.AnimationListener listener) {
        // A null view is ignored, and no listener callback is made.
        if(view == null) return;

        // The colour is set before either animation, so the revealed area shows it from the first
        // frame.
        view.setBackgroundColor(backgroundColor);

        // lollipop or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            revealCircularL(view, x, y, duration, offset, listener);
        } else {
            revealFadeIn(view, duration, offset, listener);
        }
    }

    /**
     * x and y are the circle's centre in the view's coordinates; offset is not used by the reveal
     * itself, only by the later fade-out.
     */
    private static void revealCircularL(View view, int x, int y, int duration, int offset, Animation.AnimationListener listener) {
        if (view == null) return;

        DelayedFadeListener delayedFadeListener = new DelayedFadeListener(
                view, duration, offset, listener
        );

        // Repeats the caller's check, so calling this directly on an older version does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The end radius is the larger side, e.g. 1920 for a 1080 by 1920 view, which reaches
            // the far edges only from a centred origin.
            Animator animator = ViewAnimationUtils.createCircularReveal(view, x, y, 0.0f, Math.max(view.getWidth(), view.getHeight()));
            animator.setDuration(duration);
            animator.addListener(new AnimationListenerBridge(delayedFadeListener));
            // The view must be visible when the animator starts, or the reveal is not seen.
            view.setVisibility(View.VISIBLE);
            animator.start();
        }
    }

    private static void revealFadeIn(View view, int duration, int offset, Animation.AnimationListener listener) {
        if(view == null ) return;

        FadeInChainListener chainedListener = new FadeInChainListener(
                listener, view, duration, offset
        );

        // Fades from fully transparent to opaque over the given duration.
        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration(duration);
        alpha.setAnimationListener(chainedListener);
        view.startAnimation(alpha);
        view.setVisibility(View.VISIBLE);
    }

}
