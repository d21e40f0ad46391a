// Stand-in for android.support.percent.PercentLayoutHelper (percent-support-lib, not served on
// Maven Central): only what the com fragments use, the percent sizes a percent layout's child
// carries in its layout params.
package android.support.percent;

public class PercentLayoutHelper {
	public interface PercentLayoutParams {
		PercentLayoutInfo getPercentLayoutInfo();
	}

	public static class PercentLayoutInfo {
		public float widthPercent = -1f;
		public float heightPercent = -1f;
	}
}
