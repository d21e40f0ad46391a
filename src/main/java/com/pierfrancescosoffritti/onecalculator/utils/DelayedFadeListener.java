/*
 * Listener for the circular reveal in RevealAnimations. When that animation ends, it starts a
 * fade-out of the same view, passing the wrapped listener on to ViewFader.fadeOut. Start and
 * repeat events go straight to the wrapped listener when one is given.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.view.View;
import android.view.animation.Animation;

final class DelayedFadeListener
  implements Animation.AnimationListener
{
  final View view;
  final int duration;
  final int offset;
  final Animation.AnimationListener listener;
  
  DelayedFadeListener(View view, int duration, int offset, Animation.AnimationListener listener)
  {
    this.view = view;
    this.duration = duration;
    this.offset = offset;
    this.listener = listener;
  }
  
  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // The fade-out runs 300 ms longer than the reveal, e.g. a 500 ms reveal gives an 800 ms fade;
    // the end event is not forwarded here.
    ViewFader.fadeOut(view, duration + 300, offset, listener);
  }
  
  @Override
  public final void onAnimationRepeat(Animation animation)
  {
    if (listener != null) {
      listener.onAnimationRepeat(animation);
    }
  }
  
  @Override
  public final void onAnimationStart(Animation animation)
  {
    if (listener != null) {
      listener.onAnimationStart(animation);
    }
  }
}
