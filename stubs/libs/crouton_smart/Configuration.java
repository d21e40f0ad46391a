/*
 * Stand-in for the "crouton_smart" library's Configuration (not served by any registry): how long a message
 * is meant to stay; the caller (MainActivity.showCrouton) hides it itself after that time.
 */
package libs.crouton_smart;

public class Configuration {

	final int durationInMilliseconds;

	private Configuration(int durationInMilliseconds) {
		this.durationInMilliseconds = durationInMilliseconds;
	}

	public static class Builder {
		private int durationInMilliseconds;

		public Builder setDuration(int duration) {
			durationInMilliseconds = duration;
			return this;
		}

		public Configuration build() {
			return new Configuration(durationInMilliseconds);
		}
	}
}
