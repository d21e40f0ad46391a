/*
 * Holder for a separator row. Its EditText carries the row's data as its tag and sends editor
 * actions, long clicks, focus changes and text edits to dedicated listeners.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v7.widget.RecyclerView;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import it.meltania.R;

final class SeparatorViewHolder extends RecyclerView.ViewHolder implements Tagged {
    protected EditText editText;

    public SeparatorViewHolder(View itemView) {
        super(itemView);

        editText = (EditText) itemView.findViewById(R.id.separator_tw);

        // Starts non-editable, and the focus listener sets TYPE_NULL again whenever focus is lost.
        editText.setInputType(InputType.TYPE_NULL);

        // One InputMethodManager is fetched once and passed to all three listeners below.
        InputMethodManager inputMethodManager = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        editText.setOnEditorActionListener(SeparatorEditorActionListener.create(this, inputMethodManager));

        editText.setOnLongClickListener(SeparatorLongClickListener.create(this, inputMethodManager));

        editText.setOnFocusChangeListener(SeparatorFocusChangeListener.create(this, inputMethodManager));

        editText.addTextChangedListener(new SeparatorTextWatcher(this));
    }

    @Override
    public final void setTag(Object object) {
        // Stored on the EditText, where SeparatorTextWatcher reads it back to update the Separator
        // label.
        editText.setTag(object);
    }

    @Override
    public final Object getTag() {
        return editText.getTag();
    }
}
