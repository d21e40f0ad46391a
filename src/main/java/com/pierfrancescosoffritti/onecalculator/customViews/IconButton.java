/*
 * Key that shows a single image: an ImageView is added in the constructor and setImage loads a
 * drawable resource into it, while click routing comes from BaseButton.
 */
package com.pierfrancescosoffritti.onecalculator.customViews;

import android.content.Context;
import android.widget.ImageView;

// a key showing an image (delete, arrows ...)
public class IconButton extends BaseButton {

    private final ImageView image;

    public IconButton(Context context) {
        super(context);
        image = new ImageView(context);
        addView(image);
    }

    public void setImage(int resId) {
        image.setImageResource(resId);
    }
}
