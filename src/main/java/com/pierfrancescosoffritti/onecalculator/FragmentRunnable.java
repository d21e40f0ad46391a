/*
 * Packages AbstractButtonsFragment.setEnabledForVisibleButtons as a Runnable for any API that
 * takes one. Each run repeats the call on the same fragment.
 */
package com.pierfrancescosoffritti.onecalculator;

final class FragmentRunnable implements Runnable {
    private final AbstractButtonsFragment fragment;

    private FragmentRunnable(AbstractButtonsFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(AbstractButtonsFragment fragment) {
        return new FragmentRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.setEnabledForVisibleButtons();
    }
}
