package libs.crouton_smart;

public class Configuration {
	public static class Builder {
		public Builder setDuration(int duration) { return this; }
		public Configuration build() { return new Configuration(); }
	}
}
