/*
 * Sends screen-view and event hits through the tracker held by the application object, which must
 * be an AnalyticsApplication; either method fails with an AssertionError otherwise, before
 * anything is sent.
 */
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
    // The name is stored on the shared tracker before sending, so the screen-view hit built next
    // picks it up.
    tracker.setScreenName(screenName);
    tracker.send(new HitBuilders.ScreenViewBuilder().build());
  }

  public static void trackEvent(Application app, String category, String action) {
    if (!(app instanceof AnalyticsApplication)) {
      throw new AssertionError();
    }
    ((AnalyticsApplication)app).getTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
  }
}
