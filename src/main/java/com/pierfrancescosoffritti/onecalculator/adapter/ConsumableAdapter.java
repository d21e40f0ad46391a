/*
 * ListView adapter that shows each Consumable in the backing list as a row with a title,
 * description and price. It inflates a row only when no recycled view is offered. Every call
 * rewrites all three text fields, so a reused row never keeps old text.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pierfrancescosoffritti.onecalculator.model.Consumable;

import it.meltania.R;

import java.util.List;

public final class ConsumableAdapter extends BaseAdapter {

    private Context context;
    private List items;

    public ConsumableAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public final Consumable getConsumable(int position) {
        // Every element must be a Consumable, otherwise the cast throws ClassCastException.
        return (Consumable) items.get(position);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getConsumable(position);
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position itself, so an id changes whenever rows move.
        return (long) i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View returnedView = convertView;
        if (returnedView == null) {
            returnedView = LayoutInflater.from(this.context).inflate(R.layout.consumable_item, parent, false);
        }

        ((TextView) returnedView.findViewById(R.id.title)).setText(((Consumable) this.items.get(position)).getTitle());

        ((TextView) returnedView.findViewById(R.id.description)).setText(((Consumable) this.items.get(position)).getDescription());

        ((TextView) returnedView.findViewById(R.id.price)).setText(((Consumable) this.items.get(position)).getPrice());

        return returnedView;
    }
}
