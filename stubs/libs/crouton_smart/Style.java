package libs.crouton_smart;

public class Style {
	public static class Builder {
		public Builder setBackgroundColorValue(int color) { return this; }
		public Builder setConfiguration(Configuration configuration) { return this; }
		public Style build() { return new Style(); }
	}
}
