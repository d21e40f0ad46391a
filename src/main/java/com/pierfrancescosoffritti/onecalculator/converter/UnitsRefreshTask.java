/*
 * A Runnable that calls access$400 on the fragment it was built with; since the constructor is
 * private, instances come only from create.
 */
package com.pierfrancescosoffritti.onecalculator.converter;

final class UnitsRefreshTask implements Runnable {
    private final UnitsConverterDisplayFragment fragment;
    private UnitsRefreshTask(UnitsConverterDisplayFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(UnitsConverterDisplayFragment fragment) {
        return new UnitsRefreshTask(fragment);
    }

    @Override public void run() {
        UnitsConverterDisplayFragment.access$400(fragment);
    }
}
