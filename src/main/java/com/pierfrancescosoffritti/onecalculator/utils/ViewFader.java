/*
 * Starts alpha animations that fade a view in or out. Both methods ignore a null view and set the
 * end visibility right after starting the animation, so the view keeps that state once the fade
 * ends.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class ViewFader
{

    public static void fadeIn(View view, int offset)
    {
        if(view != null) {

            AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);

            // Fade-in length is fixed at 600 ms, and callers choose only the delay.
            alpha.setDuration(600L);
            alpha.setStartOffset(offset);
            alpha.setAnimationListener(new EmptyAnimationListener());
            view.startAnimation(alpha);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void fadeOut(View view, int duration, int offset, Animation.AnimationListener listener)
    {
        if(view == null) return;

        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);

        alpha.setDuration(duration);
        alpha.setStartOffset(offset);
        alpha.setAnimationListener(new DelegatingAnimationListener(listener));

        view.startAnimation(alpha);
        // Hidden at once rather than in a callback, so the listener is not needed to hide the
        // view.
        view.setVisibility(View.INVISIBLE);
    }
}
