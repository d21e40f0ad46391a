package com.pierfrancescosoffritti.onecalculator;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import android.app.Application;

public final class AnalyticsTracker {
  public static void trackScreen(Application app, String screenName) {
    if (!(app instanceof AnalyticsApplication)) {
      throw new AssertionError();
    }
    Tracker tracker = ((AnalyticsApplication)app).getTracker();
    tracker.a(screenName);
    tracker.a(new HitBuilders.ScreenViewBuilder().a());
  }

  public static void trackEvent(Application app, String category, String action) {
    if (!(app instanceof AnalyticsApplication)) {
      throw new AssertionError();
    }
    ((AnalyticsApplication)app).getTracker().a(new HitBuilders.EventBuilder().a(category).b(action).a());
  }
}
