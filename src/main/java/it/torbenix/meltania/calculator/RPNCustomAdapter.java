package it.torbenix.meltania.calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.meltania.R;

import java.util.ArrayList;

	//Adapter della lista dello stack RPN: ogni riga mostra "livello: valore", il livello 1 è la cima dello stack (l'ultima riga)
	public class RPNCustomAdapter extends ArrayAdapter<String> {

		private int resource;

		public RPNCustomAdapter(Context context, int resource, ArrayList<String> objects) {
			super(context, resource, objects);
			this.resource = resource;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				v = LayoutInflater.from(getContext()).inflate(resource, parent, false);
			}
			TextView value = (TextView) v.findViewById(R.id.textViewFullOperations);
			v.findViewById(R.id.textViewFullOperationSeparator).setVisibility(View.GONE);

			String item = getItem(position);
			//lo stack vuoto è mostrato così com'è
			if (item.equals(getContext().getString(R.string.empty_stack)))
				value.setText(item);
			else
				value.setText((getCount() - position) + ": " + item);
			return v;
		}
	}
