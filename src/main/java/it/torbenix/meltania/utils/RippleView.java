/*
 * Declares ripple toggle, color and duration setters, plus the typeface and text color setters a
 * TextView already has.
 */
package it.torbenix.meltania.utils;

import android.content.res.ColorStateList;
import android.graphics.Typeface;

public interface RippleView {
	void enableRipple(boolean enableRipple);
	void setRippleColor(int color);
	void setRippleDuration(int duration);
	void setTypeface(Typeface typeface);
	void setTextColor(ColorStateList textSelectionColorStateList);
}
