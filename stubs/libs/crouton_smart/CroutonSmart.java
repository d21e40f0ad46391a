package libs.crouton_smart;

import android.app.Activity;

public class CroutonSmart {
	public static CroutonSmart makeText(Activity activity, String text, Style style, int viewGroupResId) { return new CroutonSmart(); }
	public void show() {}
	public void hide() {}
	public boolean isShowing() { return false; }
	public void setText(String text) {}
}
