/*
 * Shows past calculator operations as rows in a list, reusing row views when the list hands one
 * back. On a row's first build, its two text views are looked up once and kept in a holder stored
 * as the view's tag, so later binds skip the lookups. A normal entry is written as "operation =
 * result", the text format the click listener splits on. The entry whose operation equals the
 * no-operations string is written without the equals sign.
 */
package it.torbenix.meltania.calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.meltania.R;
import it.torbenix.meltania.pastOperations.PastOperation;

import java.util.ArrayList;

	//These adapters are used to provide a view for the ListView. 
	//They cycle through a list of data, typically stored in an array, and provide a view to be appended to a list.
	public class PastOperationListCustomAdapter extends ArrayAdapter<PastOperation> {
		
		/**
		 * Passes the data list straight to ArrayAdapter, which serves it back through getItem.
		 */
		public PastOperationListCustomAdapter(Context context, int textViewResourceId, ArrayList<PastOperation> objects) {
			super(context, textViewResourceId, objects);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getViewOptimize(position, convertView, parent);
		}
	    
	   	/**
	   	 * Caches the row's text views so a recycled row needs no repeated findViewById calls.
	   	 */
	   	private class ViewHolder {
	   		public TextView operation;
	   		public TextView separator;
	   	}
	   
		public View getViewOptimize(int position, View convertView, ViewGroup parent) {
			//ViewHolder
        	View v = convertView;
        	ViewHolder viewHolder;
        	// A null convertView means there is no row to recycle, so a new one is inflated and
        	// its holder is attached as the tag.
        	if (v == null) {
        		LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);          
	            v = vi.inflate(R.layout.past_operation_layout_in_calculator_fragment, null);
	            viewHolder = new ViewHolder();
	            viewHolder.operation = (TextView) v.findViewById(R.id.textViewFullOperations);
	            viewHolder.separator = (TextView) v.findViewById(R.id.textViewFullOperationSeparator);
	            v.setTag( viewHolder );
	        }
        	else {
        	    viewHolder = ( ViewHolder ) v.getTag();
        	}
        	
        	// A recycled row may still show the separator from an earlier item, so it is hidden
        	// first and shown again only for separator entries.
        	viewHolder.separator.setVisibility(View.GONE);
        	
        	PastOperation pastOperation = getItem(position);
        	String noOperationsString = getContext().getString(R.string.no_operations);
        	
        	//If there are operations
            if( !pastOperation.getOperation().equals(noOperationsString) ) {
    			// For operation "2+3" and result "5", this shows "2+3 = 5".
    			viewHolder.operation.setText(pastOperation.getOperation() + " = " + pastOperation.getResult());
    			if(pastOperation.isSeparator())
        			viewHolder.separator.setVisibility(View.VISIBLE);
            } else {
            	viewHolder.operation.setText(pastOperation.getOperation() + " " + pastOperation.getResult());
            }
            
            
            return v;
		}
	}
