package it.torbenix.meltania.calculator;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class RPNCustomAdapter extends ArrayAdapter<String> {
	public RPNCustomAdapter(Context context, int resource, ArrayList<String> objects) {
		super(context, resource, objects);
	}
}
