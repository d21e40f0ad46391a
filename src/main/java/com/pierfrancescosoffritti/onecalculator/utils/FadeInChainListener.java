/*
 * Listener for the alpha fade-in path of RevealAnimations. When the fade-in ends, it chains a
 * fade-out of the same view through ViewFader, passing the caller's listener along. Start events
 * are forwarded.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.view.View;
import android.view.animation.Animation;

final class FadeInChainListener
  implements Animation.AnimationListener
{
  final Animation.AnimationListener listener;
  final View view;
  final int duration;
  final int offset;

  FadeInChainListener(Animation.AnimationListener listener, View view, int duration, int offset)
  {
    this.listener = listener;
    this.view = view;
    this.duration = duration;
    this.offset = offset;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    // The fade-out gets 200 ms more than the fade-in, e.g. 400 ms becomes 600 ms.
    ViewFader.fadeOut(view, duration + 200, offset, listener);
  }


  @Override
  public final void onAnimationRepeat(Animation animation) {}


  @Override
  public final void onAnimationStart(Animation animation)
  {
    if (listener != null) {
      listener.onAnimationStart(animation);
    }
  }
}
