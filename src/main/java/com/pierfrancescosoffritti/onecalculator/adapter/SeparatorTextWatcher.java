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

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Separator separator = (Separator) holder.editText.getTag();
        if (separator != null) {
            separator.label = editable.toString();
        }
    }
}
