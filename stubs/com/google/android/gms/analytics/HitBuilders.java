// Stand-in for Google Analytics' HitBuilders (not served on Maven Central): builds the hit
// as a map of its fields, as AnalyticsTracker calls them.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class HitBuilders {
	public static class ScreenViewBuilder {
		final Map<String, String> hit = new HashMap<>();

		public Map<String, String> build() {
			return new HashMap<>(hit);
		}
	}

	public static class EventBuilder extends ScreenViewBuilder {
		public EventBuilder setCategory(String category) {
			// Plain keys here; the real Google Analytics builder stores the category under "&ec"
			// and the action under "&ea".
			hit.put("category", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			hit.put("action", action);
			return this;
		}
	}
}
