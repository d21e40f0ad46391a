/*
 * ViewGroup that lays its children out in a grid of equal cells. onMeasure and onLayout both take
 * the cell size from the container's size divided by maxItemPerRow columns and by the number of
 * rows that the visible children need. Children set to GONE take no cell and don't count toward
 * the rows. Keys can be swapped by id while keeping their index, and can be enabled or hidden by
 * id.
 */
package com.pierfrancescosoffritti.onecalculator.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

// lays the keys out in a grid of maxItemPerRow columns, every key the same size
public class ButtonsContainer extends ViewGroup {

    /**
     * Number of columns; it must be at least 1, because it divides the widths and the row count.
     */
    private int maxItemPerRow = 1;

    public ButtonsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxItemPerRow(int maxItemPerRow) {
        this.maxItemPerRow = maxItemPerRow;
        requestLayout();
    }

    // puts button in the place of the key with the given id
    public void replaceButton(int id, BaseButton button) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                // A view can have only one parent, so button is detached from its current one
                // first; addView would throw IllegalStateException otherwise.
                if (button.getParent() != null) ((ViewGroup) button.getParent()).removeView(button);
                removeViewAt(i);
                // Re-adding at the same index keeps the key's grid position. If no child has the
                // id, nothing changes.
                addView(button, i);
                return;
            }
        }
    }

    public void replaceView(int id, BaseButton button) {
        replaceButton(id, button);
    }

    public void setButtonEnabled(int id, boolean enabled) {
        View button = findViewById(id);
        // Unknown ids are ignored. findViewById also searches nested views, not only the direct
        // children.
        if (button != null) button.setEnabled(enabled);
    }

    public void setButtonVisible(int id, boolean visible) {
        View button = findViewById(id);
        if (button != null) button.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private int rows() {
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i).getVisibility() != View.GONE) visible++;
        // Ceiling division, for example 10 visible keys with 4 per row give (10 + 3) / 4 = 3 rows.
        // The floor of 1 keeps an empty container from dividing its height by zero.
        return Math.max(1, (visible + maxItemPerRow - 1) / maxItemPerRow);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each child, GONE ones included, is measured to the same exact cell. For example, 1080 px
        // over 4 columns gives 270 px cells, and any remainder of the integer division stays
        // unused.
        int w = MeasureSpec.makeMeasureSpec(width / maxItemPerRow, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height / rows(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(w, h);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = (r - l) / maxItemPerRow;
        int h = (b - t) / rows();
        int n = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            // n counts only visible children, so a hidden key leaves no hole. For example, n = 5
            // with 4 columns lands in column 1 of row 1.
            int x = (n % maxItemPerRow) * w;
            int y = (n / maxItemPerRow) * h;
            child.layout(x, y, x + w, y + h);
            n++;
        }
    }
}
