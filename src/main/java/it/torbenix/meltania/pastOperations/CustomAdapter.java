/*
 * Adapter for past operation rows. It caches each row's three text views in a holder kept as the
 * view tag, then fills the operation, the result and the separator from the item, so a result of 4
 * reads "= 4".
 */
package it.torbenix.meltania.pastOperations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.meltania.R;

import java.util.ArrayList;

/*
 * Adapter delle righe delle operazioni passate (PastOperationsListActivity e dialog di ANS):
 * operazione, "= risultato" e, se l'operazione è un separatore, il suo messaggio
 */
public class CustomAdapter extends ArrayAdapter<PastOperation> {

	private int resource;

	public CustomAdapter(Context context, int resource, ArrayList<PastOperation> objects) {
		super(context, resource, objects);
		this.resource = resource;
	}

	private class ViewHolder {
		public TextView operation;
		public TextView result;
		public TextView separator;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder viewHolder;
		if (v == null) {
			v = LayoutInflater.from(getContext()).inflate(resource, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.operation = (TextView) v.findViewById(R.id.textViewOperations);
			viewHolder.result = (TextView) v.findViewById(R.id.textViewResult);
			viewHolder.separator = (TextView) v.findViewById(R.id.separator);
			// The holder stored in the tag lets recycled rows skip the lookups; the else branch
			// reads it back.
			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}

		PastOperation pastOperation = getItem(position);
		viewHolder.operation.setText(pastOperation.getOperation());
		//l'elemento "nessuna operazione" non ha risultato
		if (pastOperation.getResult().isEmpty())
			viewHolder.result.setText("");
		else
			viewHolder.result.setText("= " + pastOperation.getResult());

		if (pastOperation.isSeparator()) {
			String message = pastOperation.getSeparatorMessage();
			// NO_MESSAGE is swapped for the generic separator string, so the marker itself is
			// never displayed.
			if (message.equals(PastOperation.NO_MESSAGE))
				message = getContext().getString(R.string.separator);
			viewHolder.separator.setText(message);
			viewHolder.separator.setVisibility(View.VISIBLE);
		} else {
			// Cleared and hidden because the row may be a recycled separator row.
			viewHolder.separator.setText("");
			viewHolder.separator.setVisibility(View.GONE);
		}
		return v;
	}
}
