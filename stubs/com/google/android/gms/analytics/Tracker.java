// Stand-in for Google Analytics' Tracker (not served on Maven Central): keeps the screen name
// and drops the hits it is given, as no analytics service is reachable.
package com.google.android.gms.analytics;

import java.util.Map;

public final class Tracker {
	private String screenName;

	Tracker() {
	}

	public void enableExceptionReporting(boolean enable) {
	}

	public void enableAdvertisingIdCollection(boolean enable) {
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
	}
}
