/*
 * Wraps a fragment so that running the returned Runnable calls its showTutorial; instances come
 * only from the static factory of, since the constructor is private.
 */
package com.pierfrancescosoffritti.onecalculator;

/**
 * Implementation of {@link Runnable} that calls
 * {@link AbstractViewBaseFragment#showTutorial()}.
 */
final class FragmentRunnable2 implements Runnable {

  private final AbstractViewBaseFragment fragment;

  private FragmentRunnable2(AbstractViewBaseFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable of(AbstractViewBaseFragment fragment) {
    return new FragmentRunnable2(fragment);
  }

  @Override
  public final void run() {
    fragment.showTutorial();
  }
}
