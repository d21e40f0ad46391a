/*
 * Caches the icon, card, title, description and action views of one support card, each looked up
 * once when the holder is built. It also holds the SupportAction most recently bound to the card:
 * SupportAdapter sets it on each bind and reads it when the card is tapped.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.support.SupportAction;

import it.meltania.R;

public final class SupportViewHolder extends RecyclerView.ViewHolder {

    final SupportAdapter adapter;
    public final ImageView icon;
    public final CardView card;
    public final TextView title;
    public final TextView description;
    public final TextView action;
    public SupportAction item;

    public SupportViewHolder(SupportAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;

        icon = (ImageView) view.findViewById(R.id.support_item_icon);
        card = (CardView) view.findViewById(R.id.card_view);
        title = (TextView) view.findViewById(R.id.support_item_title);
        description = (TextView) view.findViewById(R.id.support_item_description);
        action = (TextView) view.findViewById(R.id.support_item_action);
    }

    @Override
    public final String toString() {
        // Appends the current description text in single quotes to the default holder description,
        // for example "... 'Rate the app'".
        return super.toString() + " '" + description.getText() + "'";
    }

}
