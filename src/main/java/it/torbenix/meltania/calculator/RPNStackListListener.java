/*
 * Connects the RPN stack list to the main display and the RPN calculator. A tap copies a row's
 * value, the text after its ":" label, into the display with the cursor at the end. A long tap
 * removes the entry at that list position from the calculator and then asks the fragment to
 * refresh the stack list.
 */
package it.torbenix.meltania.calculator;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.finalCalculator.RPNCalculator;
import it.torbenix.meltania.main.MainDisplay;

	public class RPNStackListListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    
		private CalculatorFragment context;
		private MainDisplay mainDisplay;
		private String emptyStackString;
		private RPNCalculator rpnCalc;
		
		public RPNStackListListener(CalculatorFragment context, RPNCalculator rpnCalc, MainDisplay mainDisplay, String emptyStackString) {
			this.context = context;
			this.mainDisplay = mainDisplay;
			this.emptyStackString = emptyStackString;
			this.rpnCalc = rpnCalc;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			TextView  viewResult = (TextView) v.findViewById(R.id.textViewFullOperations);
            String value = viewResult.getText().toString();
            if(value.replace(" ", "").equals(emptyStackString.replace(" ", ""))) return;
            // Keeps the part after the first ":" without surrounding spaces: "1: 42" becomes "42".
            value = value.substring(value.indexOf(":")+1).trim();
            context.setEStatoSpintoUguale(false);
            mainDisplay.setTextThousandSeparatorSafe(value);
        	mainDisplay.setSelection(value.length());

		}

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
			// The list position is used directly as the calculator's value index, so the list
			// order must match the stack order.
			rpnCalc.removeValue(position);
        	context.updateRPNStack();
            return true;
		}

	}
