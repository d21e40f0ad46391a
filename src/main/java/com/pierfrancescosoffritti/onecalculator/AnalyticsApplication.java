/*
 * Keeps one lazily built analytics tracker for the whole app, with exception reporting and
 * advertising ID collection turned on. At each app start it reads a launch count from private
 * preferences, raises it and saves it back.
 */
package com.pierfrancescosoffritti.onecalculator;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * <h3>AnalyticsApplication</h3>
 * This is an Android class extending {@link Application} that's used in order to track the analytics
 */
public class AnalyticsApplication extends Application {

    private Tracker tracker;

    int startCount;

    /**
     * Synchronized so that concurrent first callers share one tracker. The two enable calls run
     * only once, when it is created.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker();

            tracker.enableExceptionReporting(true);

            tracker.enableAdvertisingIdCollection(true);
        }

        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        SharedPreferences sp = getApplicationContext().getSharedPreferences("_APPLICATION_PREFERENCES_", MODE_PRIVATE);
        startCount = sp.getInt("_START_COUNT_KEY_",0);

        // The count stops rising after passing ten. A stored 10 becomes 11, and from then on 11 is
        // read and written back unchanged.
        if(startCount <= 10)
            startCount += 1;

        sp.edit().putInt("_START_COUNT_KEY_",startCount).apply();
    }
}
