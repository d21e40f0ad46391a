package it.torbenix.meltania.pastOperations;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<PastOperation> {
	public CustomAdapter(Context context, int resource, ArrayList<PastOperation> objects) {
		super(context, resource, objects);
	}
}
