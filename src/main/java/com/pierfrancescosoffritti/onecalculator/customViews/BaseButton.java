/*
 * Base key view that is its own click and long-click listener and forwards both. A click first
 * runs the optional additional behaviour and then the custom listener. A long click goes only to
 * the custom listener. Subclasses read clickListener and advanced directly, and TextButton
 * overrides the long click.
 */
package com.pierfrancescosoffritti.onecalculator.customViews;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.onecalculator.ViewActionListener;
import com.pierfrancescosoffritti.onecalculator.utils.ClickAndLongClickListener;

// a key of the keyboards: clicks go to the custom listener, after the additional behaviour (feedback)
public abstract class BaseButton extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    protected ClickAndLongClickListener clickListener;
    private ViewActionListener additionalBehaviour;
    protected boolean advanced;

    public BaseButton(Context context) {
        super(context);
        // Registering in the constructor means every subclass gets click routing with no extra
        // setup.
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public void setCustomClickListener(ClickAndLongClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setAdditionalBehaviour(ViewActionListener additionalBehaviour) {
        this.additionalBehaviour = additionalBehaviour;
    }

    public void setAdvanced(boolean advanced) {
        this.advanced = advanced;
    }

    @Override
    public void onClick(View view) {
        // The additional behaviour runs before the listener acts, and either may be absent.
        if (additionalBehaviour != null) additionalBehaviour.onViewClicked(this);
        if (clickListener != null) clickListener.onClick(this);
    }

    @Override
    public boolean onLongClick(View view) {
        // With no listener this returns false, so the long click is not consumed and the view's
        // default handling goes on.
        return clickListener != null && clickListener.onLongClick(this);
    }
}
