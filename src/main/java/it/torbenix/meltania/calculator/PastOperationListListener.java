/*
 * Handles taps on the past-operations list by putting part of a row's shown text into the main
 * display. A short tap takes the text after "=" and a long tap takes the text before it. Either
 * way the text is read back from the row view rather than from the data item. Rows whose text
 * matches the no-operations string, ignoring spaces, are skipped.
 */
package it.torbenix.meltania.calculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import it.meltania.R;
import it.torbenix.meltania.main.MainDisplay;

	public class PastOperationListListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    
		private CalculatorFragment context;
		private MainDisplay mainDisplay;
		/**
		 * The characters counted as digits when deciding whether the cursor sits right after a
		 * number.
		 */
		private String NUMBERS;
		private String noOperationsString;
		
		public PastOperationListListener(CalculatorFragment context, MainDisplay mainDisplay, String NUMBERS, String noOperationsString) {
			this.context = context;
			this.mainDisplay = mainDisplay;
			this.NUMBERS = NUMBERS;
			this.noOperationsString = noOperationsString;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			TextView  viewResult = (TextView) v.findViewById(R.id.textViewFullOperations);
            String op = viewResult.getText().toString();
            // Spaces are removed from both sides before comparing, so spacing differences in the
            // placeholder row do not matter.
            if(op.replace(" ", "").equals(noOperationsString.replace(" ", ""))) return;
            int index = op.indexOf("=");
            // Keeps everything after the first "="; with no "=", indexOf gives -1 and the whole
            // text is kept.
            op = op.substring(index+1);
            if( mainDisplay.getText()!=null && !mainDisplay.getText().toString().isEmpty() ) {
                //posizione cursore
            	context.setEStatoSpintoUguale(false);
                int posizioneCursore = mainDisplay.getSelectionStart();
                String currentText = mainDisplay.getText().toString();
                //Se la parte di stringa precedente al cursore finisce con un valore, il display viene sostituito dal risultato
                String primaParteStringa = currentText.subSequence(0, posizioneCursore).toString();
                String secondaparteStringa = currentText.subSequence(posizioneCursore, currentText.length()).toString();
                // If the character before the cursor is a digit, the result would run into that
                // number, so the whole display is replaced instead.
                if(posizioneCursore!=0 && isNumber( primaParteStringa.charAt(primaParteStringa.length()-1) )) {
                	mainDisplay.setTextThousandSeparatorSafe(op);
                	mainDisplay.setSelection(op.length());
                } else {
                	// Otherwise the result is inserted at the cursor: with "2+" and the cursor at
                	// 2, inserting "5" gives "2+5" and the cursor moves to 3.
                	primaParteStringa = primaParteStringa + op;
                	mainDisplay.setTextThousandSeparatorSafe(primaParteStringa+secondaparteStringa);
                	mainDisplay.setSelection(op.length()+posizioneCursore);
                }
            } else {
            	mainDisplay.setTextThousandSeparatorSafe(op);
            	mainDisplay.setSelection(op.length());
            }
		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
			TextView viewResult = (TextView) v.findViewById(R.id.textViewFullOperations);
            String op = viewResult.getText().toString();
            if(op.replace(" ", "").equals(noOperationsString.replace(" ", ""))) return true;
            context.setEStatoSpintoUguale(false);
            int index = op.indexOf("=");
            // Keeps the text before "=", then drops its last character, the space written before
            // "=": "2+3 = 5" becomes "2+3 " and then "2+3".
            op = op.substring(0,index);
            op = op.substring(0, op.length() - 1);
			if(op!=null && !op.isEmpty()) {
            	mainDisplay.setTextThousandSeparatorSafe(op);
            	mainDisplay.setSelection(op.length());
            }
            // Returning true marks the long click as consumed.
            return true;
		}
		
		private boolean isNumber(char charAt) {
			return NUMBERS.contains(charAt + "");
		}

	}
