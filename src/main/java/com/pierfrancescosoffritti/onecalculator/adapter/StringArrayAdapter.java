/*
 * Supplies both list views and drop-down entries, each an inflated layout whose android.R.id.text1
 * TextView shows the toString of the item at that position in the public items list. itemLayout
 * and dropDownLayout must be set before any view is requested, because views are inflated from
 * those ids. Each inflated view is tagged with its kind, so a recycled view of the other kind is
 * inflated again rather than reused.
 */
package com.pierfrancescosoffritti.onecalculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StringArrayAdapter extends BaseAdapter {

    public List items = new ArrayList();

    public int itemLayout;
    public int dropDownLayout;

    private Context context;

    public StringArrayAdapter(Context context) {
        this.context = context;
    }

    /**
     * An out-of-range index yields an empty string instead of throwing; index 5 on a three-item
     * list shows "".
     */
    private String getItemText(int index) {
        return (index >= 0 && index < items.size()) ? items.get(index).toString() : "";
    }

    /**
     * Appends the items and then notifies observers. Changes made directly to items are not
     * announced, so callers must call notifyDataSetChanged themselves after such edits.
     */
    public final void addItems(Collection collection) {
        items.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        if(convertView == null || !convertView.getTag().toString().equals("DROPDOWN")) {
            convertView = LayoutInflater.from(context).inflate(dropDownLayout, parent, false);
            convertView.setTag("DROPDOWN");
        }

        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItemText(position));

        return convertView;
    }

    @Override
    public final Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The position doubles as the id, so an item's id changes when items are inserted before
        // it.
        return index;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
            convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
            convertView.setTag("NON_DROPDOWN");
        }

        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItemText(position));

        return convertView;
    }
}
