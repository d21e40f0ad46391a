package com.pierfrancescosoffritti.onecalculator;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * <h3>AnalyticsApplication</h3>
 * This is an Android class extending {@link Application} that's used in order to track the analytics
 */
public class AnalyticsApplication extends Application {

    private com.google.android.gms.analytics.r tracker;

    int startCount;

    synchronized public com.google.android.gms.analytics.r getTracker() {
        if (tracker == null) {
            com.google.android.gms.analytics.h analytics = com.google.android.gms.analytics.h.a(this);
            tracker = analytics.b();

            tracker.b();

            tracker.a(true);
        }

        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        SharedPreferences sp = getApplicationContext().getSharedPreferences("_APPLICATION_PREFERENCES_", MODE_PRIVATE);
        startCount = sp.getInt("_START_COUNT_KEY_",0);

        if(startCount <= 10)
            startCount += 1;

        sp.edit().putInt("_START_COUNT_KEY_",startCount).apply();
    }
}
