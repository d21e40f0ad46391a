/*
 * Copies every edit of a separator's text into the Separator object stored as the tag of the
 * holder's EditText.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.pierfrancescosoffritti.onecalculator.model.Separator;

/**
 * Implementation of {@link TextWatcher} that updates the in-memory representation of a separator
 * every time it changes.
 */
final class SeparatorTextWatcher implements TextWatcher {
    final SeparatorViewHolder holder;

    SeparatorTextWatcher(SeparatorViewHolder separatorViewHolder) {
        this.holder = separatorViewHolder;
    }

    /**
     * Only the final text is used, so the before and during callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The tag is whatever object was last passed to the holder's setTag. Before any bind it is
        // null, and the edit is ignored.
        Separator separator = (Separator) holder.editText.getTag();
        if (separator != null) {
            separator.label = editable.toString();
        }
    }
}
