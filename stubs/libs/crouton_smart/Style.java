/*
 * Stand-in for the "crouton_smart" library's Style (not served by any registry): holds the background colour
 * and the configuration that CroutonSmart uses.
 */
package libs.crouton_smart;

public class Style {

	final int backgroundColorValue;
	final Configuration configuration;

	private Style(Builder builder) {
		backgroundColorValue = builder.backgroundColorValue;
		configuration = builder.configuration;
	}

	public static class Builder {
		private int backgroundColorValue;
		private Configuration configuration;

		public Builder setBackgroundColorValue(int color) {
			backgroundColorValue = color;
			return this;
		}

		public Builder setConfiguration(Configuration configuration) {
			this.configuration = configuration;
			return this;
		}

		public Style build() {
			return new Style(this);
		}
	}
}
