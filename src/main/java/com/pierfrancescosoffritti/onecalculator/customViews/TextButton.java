/*
 * Key with a centred primary label for a click and a top-end label for a secondary action. The
 * primary id becomes the button's own view id. The secondary id is set on the secondary TextView
 * and decides whether a secondary action exists: EMPTY_ID and HIDE_ID mean none. In advanced mode,
 * a key with a secondary shows its label and a long click sends the secondary TextView to the
 * click listener. Otherwise long clicks fall back to BaseButton.
 */
package com.pierfrancescosoffritti.onecalculator.customViews;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import it.meltania.R;

// a key with a primary text (click) and a secondary text (long click, shown in advanced mode)
public class TextButton extends BaseButton {

    private final TextView primary;
    private final TextView secondary;

    public TextButton(Context context) {
        super(context);
        primary = new TextView(context);
        secondary = new TextView(context);
        addView(primary, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(secondary, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Hidden until setAdvanced finds advanced mode and a real secondary id.
        secondary.setVisibility(View.GONE);
    }

    public void setPrimaryText(String text) {
        primary.setText(text);
    }

    public void setSecondaryText(String text) {
        secondary.setText(text);
    }

    public void setPrimaryId(int id) {
        setId(id);
    }

    public void setSecondaryId(int id) {
        secondary.setId(id);
    }

    public void setPrimaryTextSize(float size) {
        // The size is taken in raw pixels, not scaled sp.
        primary.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setAdvanced(boolean advanced) {
        super.setAdvanced(advanced);
        // Visibility is computed only here, so setSecondaryId has to be called before setAdvanced
        // for the label to show.
        secondary.setVisibility(advanced && hasSecondary() ? View.VISIBLE : View.GONE);
    }

    private boolean hasSecondary() {
        return secondary.getId() != R.id.EMPTY_ID && secondary.getId() != R.id.HIDE_ID;
    }

    @Override
    public boolean onLongClick(View view) {
        if (advanced && hasSecondary() && clickListener != null) {
            // The listener gets the secondary TextView, whose id names the action, instead of the
            // button itself.
            clickListener.onClick(secondary);
            return true;
        }
        return super.onLongClick(view);
    }
}
