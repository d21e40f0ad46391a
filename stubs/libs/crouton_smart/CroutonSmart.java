/*
 * Stand-in for the "crouton_smart" library (a Crouton variant that can tell whether it is showing and change its
 * text): not served by any registry. A small working replacement: the message is a TextView with the style's
 * background, added on top of the ViewGroup given by its id and removed by hide().
 */
package libs.crouton_smart;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class CroutonSmart {

	private final Activity activity;
	private final int viewGroupResId;
	private final TextView view;

	private CroutonSmart(Activity activity, String text, Style style, int viewGroupResId) {
		this.activity = activity;
		this.viewGroupResId = viewGroupResId;
		view = new TextView(activity);
		view.setText(text);
		view.setBackgroundColor(style.backgroundColorValue);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding, padding, padding);
	}

	public static CroutonSmart makeText(Activity activity, String text, Style style, int viewGroupResId) {
		return new CroutonSmart(activity, text, style, viewGroupResId);
	}

	public void show() {
		ViewGroup group = (ViewGroup) activity.findViewById(viewGroupResId);
		group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void hide() {
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
	}

	public boolean isShowing() {
		return view.getParent() != null;
	}

	public void setText(String text) {
		view.setText(text);
	}
}
