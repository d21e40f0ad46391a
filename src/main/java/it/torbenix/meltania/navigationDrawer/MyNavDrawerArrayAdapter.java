/*
 * Drawer adapter that fills each row with the item's icon and text and sets the selected row in
 * bold. selectItem stores the position and asks the list to redraw.
 */
package it.torbenix.meltania.navigationDrawer;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.meltania.R;

import java.util.ArrayList;

// adapter della lista del navigation drawer: icona e nome di ogni strumento,
// con l'elemento selezionato evidenziato
public class MyNavDrawerArrayAdapter extends ArrayAdapter<NavDrawerItem> {

	private int resource;
	/**
	 * Starts at 0, so the first row is bold until selectItem is called.
	 */
	private int selectedItem;

	public MyNavDrawerArrayAdapter(Context context, int resource, ArrayList<NavDrawerItem> objects) {
		super(context, resource, objects);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are; every field is set below, typeface included, so no
		// old state remains.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);

		NavDrawerItem item = getItem(position);
		((ImageView) convertView.findViewById(R.id.nav_drawer_item_icon)).setImageResource(item.getImageId());
		TextView text = (TextView) convertView.findViewById(R.id.nav_drawer_item_text);
		text.setText(item.getText());
		text.setTypeface(null, position == selectedItem ? Typeface.BOLD : Typeface.NORMAL);

		return convertView;
	}

	// evidenzia l'elemento selezionato
	public void selectItem(int position) {
		selectedItem = position;
		// Without this, rows already drawn would keep the old bold one.
		notifyDataSetChanged();
	}
}
