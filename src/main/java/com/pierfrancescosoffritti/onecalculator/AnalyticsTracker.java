package com.pierfrancescosoffritti.onecalculator;

import android.app.Application;

public final class AnalyticsTracker {
  public static void trackScreen(Application app, String screenName) {
    if (!(app instanceof AnalyticsApplication)) {
      throw new AssertionError();
    }
    com.google.android.gms.analytics.r tracker = ((AnalyticsApplication)app).getTracker();
    tracker.a(screenName);
    tracker.a(new com.google.android.gms.analytics.o().a());
  }

  public static void trackEvent(Application app, String category, String action) {
    if (!(app instanceof AnalyticsApplication)) {
      throw new AssertionError();
    }
    ((AnalyticsApplication)app).getTracker().a(new com.google.android.gms.analytics.l().a(category).b(action).a());
  }
}
