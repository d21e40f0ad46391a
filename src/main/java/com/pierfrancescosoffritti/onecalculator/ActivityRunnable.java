/*
 * Wraps MainActivity.runPostedAction in a Runnable so that the call can be handed to anything that
 * accepts one.
 */
package com.pierfrancescosoffritti.onecalculator;

final class ActivityRunnable implements Runnable {
    private final MainActivity activity;

    private ActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new ActivityRunnable(activity);
    }

    @Override
    public void run() {
        // This runs on whatever thread invokes run, and each run calls the activity method again.
        activity.runPostedAction();
    }
}
