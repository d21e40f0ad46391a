package it.torbenix.meltania.navigationDrawer;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class MyNavDrawerArrayAdapter extends ArrayAdapter<NavDrawerItem> {
	public MyNavDrawerArrayAdapter(Context context, int resource, ArrayList<NavDrawerItem> objects) {
		super(context, resource, objects);
	}
	public void selectItem(int position) {}
}
