// Stand-in for Google Analytics (com.google.android.gms.analytics, not served on Maven Central):
// only the members AnalyticsApplication calls; its trackers send nothing anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
	private GoogleAnalytics() {
	}

	public static GoogleAnalytics getInstance(Context context) {
		return new GoogleAnalytics();
	}

	public Tracker newTracker() {
		return new Tracker();
	}
}
