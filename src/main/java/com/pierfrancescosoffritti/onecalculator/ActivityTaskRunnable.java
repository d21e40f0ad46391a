/*
 * Packages MainActivity.runScheduledTask as a Runnable so that the call can be passed to any API
 * that takes a Runnable.
 */
package com.pierfrancescosoffritti.onecalculator;

final class ActivityTaskRunnable implements Runnable {
    private final MainActivity activity;

    private ActivityTaskRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(MainActivity activity) {
        return new ActivityTaskRunnable(activity);
    }

    @Override
    public void run() {
        // This executes on the calling thread and repeats the activity call on every run.
        activity.runScheduledTask();
    }
}
