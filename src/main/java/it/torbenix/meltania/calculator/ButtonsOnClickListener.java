/*
 * Routes taps and long presses from the calculator, grapher and converter keypads to one
 * ButtonsListener callback. Most tap branches in onClick first play a pop-up animation through
 * AnimationsFactory, then vibrate for the configured duration, then pass a token string or a
 * dedicated command to the callback; many function keys also call swapView afterwards. onLongClick
 * maps some of the same button ids to other actions and reports whether any of them matched. An
 * instance keeps two pieces of state: the angle-mode flag, read from SharedPreferences only by the
 * calculator constructor, and isGrapher, which changes how a few function keys behave.
 */
package it.torbenix.meltania.calculator;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import it.meltania.R;
import it.torbenix.meltania.converter.NumberBaseConverterFragment;
import it.torbenix.meltania.converter.UnitConverterFragment;
import it.torbenix.meltania.grapher.AbstractGrapherButtonsFragment;
import it.torbenix.meltania.main.ButtonsListener;
import it.torbenix.meltania.utils.AnimationsFactory;

public class ButtonsOnClickListener implements View.OnClickListener, View.OnLongClickListener{
	
	/**
	 * Receives every command this listener produces; for bottone_clear_stack it is cast to
	 * CalculatorFragment, so that key only works when the callback is one.
	 */
	private ButtonsListener parentFragment;
	/**
	 * Fragment that hosts the buttons: it supplies the activity for animations, the string
	 * resources for tokens and, for the angle key, the view tree in which the button is looked up.
	 */
	private Fragment context;
	/**
	 * Angle-mode flag flipped by the RAD/DEG key. Only the calculator constructor sets it, from
	 * the "DEG" preference with true as the default; the other constructors leave the Java default
	 * of false.
	 */
	private boolean DEG;
	/**
	 * True for the grapher and for both converter constructors. When true, log and pi skip
	 * swapView, and the e key inserts "exp(" rather than "e".
	 */
	private boolean isGrapher;
	private Vibrator myVibrator;
	private int vibrationDuration;

	/**
	 * Calculator keypad constructor, the only one that reads settings, so only calculator
	 * instances start with the stored angle mode.
	 */
	public ButtonsOnClickListener(AbstractCalculatorButtonsFragment context,ButtonsListener mCallback, Vibrator myVibrator, int vibrationDuration, SharedPreferences settings){
		parentFragment=mCallback;
		this.context=context;
		this.DEG=settings.getBoolean("DEG", true);
		this.myVibrator=myVibrator;
		this.vibrationDuration=vibrationDuration;
		isGrapher=false;
	}

	/**
	 * Grapher keypad constructor; sets isGrapher and leaves DEG false.
	 */
	public ButtonsOnClickListener(AbstractGrapherButtonsFragment context,ButtonsListener mCallback, Vibrator myVibrator, int vibrationDuration){
		parentFragment=mCallback;
		this.context=context;
		this.myVibrator=myVibrator;
		this.vibrationDuration=vibrationDuration;
		isGrapher=true;
	}
	
	/**
	 * Number-base converter constructor; it also sets isGrapher to true, so it takes the grapher
	 * paths for log, pi and e.
	 */
	public ButtonsOnClickListener(NumberBaseConverterFragment context, ButtonsListener mCallback, Vibrator myVibrator, int vibrationDuration){
		parentFragment=mCallback;
		this.context=context;
		this.myVibrator=myVibrator;
		this.vibrationDuration=vibrationDuration;
		isGrapher=true;
	}

	/**
	 * Unit converter constructor; like the other converter one, it sets isGrapher to true.
	 */
	public ButtonsOnClickListener(UnitConverterFragment context, ButtonsListener mCallback, Vibrator myVibrator, int vibrationDuration){
		parentFragment=mCallback;
		this.context=context;
		this.myVibrator=myVibrator;
		this.vibrationDuration=vibrationDuration;
		isGrapher=true;
	}
	
	/**
	 * Compares the view id against each branch in turn and runs the first match. An id with no
	 * branch does nothing, with no animation and no vibration.
	 */
	@Override
	public void onClick(View v) {
		
		int id=v.getId();
		
		// Digit keys pass the string resource for the digit, not a literal, to
		// onButtonPressedNumero, so what gets inserted is whatever the resource holds.
		if(id == R.id.bottone_zero){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.zero));
		}else if(id == R.id.bottone_uno){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.uno));
		}else if(id == R.id.bottone_due){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.due));
		}else if(id == R.id.bottone_tre){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.tre));
		}else if(id == R.id.bottone_quattro){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.quattro));
		}else if(id == R.id.bottone_cinque){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.cinque));
		}else if(id == R.id.bottone_sei){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.sei));
		}else if(id == R.id.bottone_sette){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.sette));
		}else if(id == R.id.bottone_otto){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.otto));
		}else if(id == R.id.bottone_nove){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.nove));
		}else if(id == R.id.bottone_MC){
			// Memory keys call their own callbacks with no argument; the callback decides what to
			// do with the current value.
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonMC();
		}else if(id == R.id.bottone_MR){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonMR();
		}else if(id == R.id.bottone_MS){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonMS();
		}else if(id == R.id.bottone_M_piu){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonMPiu();
		}else if(id == R.id.bottone_M_meno){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonMMeno();
			
			
		//OPERATORI		
		}else if(id == R.id.bottone_somma || id == R.id.bottone_somma_converter_units 
				|| id == R.id.bottone_somma_converter_numbase || id == R.id.bottone_somma_grapher){
			// The plain, unit-converter, number-base and grapher variants of an operator key all
			// send the same resource string, so one operator behaves the same on every keypad.
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore(context.getString(R.string.somma));
		}else if(id == R.id.bottone_sottrazione || id == R.id.bottone_sottrazione_converter_units 
				|| id == R.id.bottone_sottrazione_converter_numbase || id == R.id.bottone_sottrazione_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore(context.getString(R.string.sottrazione));
		}else if(id == R.id.bottone_moltiplicazione || id == R.id.bottone_moltiplicazione_converter_units 
				|| id == R.id.bottone_moltiplicazione_converter_numbase || id == R.id.bottone_moltiplicazione_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore(context.getString(R.string.moltiplicazione));
		}else if(id == R.id.bottone_divisione || id == R.id.bottone_divisione_converter_units 
				|| id == R.id.bottone_divisione_converter_numberbase || id == R.id.bottone_divisione_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore(context.getString(R.string.divisione));
		}else if(id == R.id.bottone_potenza || id == R.id.bottone_potenza_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// Power, together with the four arithmetic operators, also has a long-press form that
			// sends the same string through onLongClickOperatore instead.
			parentFragment.onButtonPressedOperatore(context.getString(R.string.potenza));
		}else if(id == R.id.bottone_radice || id == R.id.bottone_radice_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// Root inserts the literal function call "sqrt(" and leaves the closing parenthesis
			// for the user to add; a long press inserts "nthRoot(" instead.
			parentFragment.onButtonPressedOperatore("sqrt(");
		}else if(id == R.id.bottone_percentuale){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore(context.getString(R.string.percentuale));
		}else if(id == R.id.bottone_coseno){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// Trigonometric keys insert the function name with an opening parenthesis and then
			// call swapView, the same call the "more" keys make on their own.
			parentFragment.onButtonPressedOperatore("cos(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_seno){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("sin(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_tangente){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("tan(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_arco_seno){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("aSin(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_arco_coseno){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("aCos(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_arco_tangente){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("aTan(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_cot){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("cot(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_logaritmo || id == R.id.bottone_logaritmo_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("log(");
			// Unlike the other function keys, log calls swapView only on the calculator keypad;
			// grapher and converter instances insert "log(" and stay put.
			if(!isGrapher) parentFragment.swapView();
		}else if(id == R.id.bottone_logaritmo_naturale){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("ln(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_fattoriale){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("!");
			parentFragment.swapView();
		}else if(id == R.id.bottone_p_greco || id == R.id.bottone_p_greco_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore(context.getString(R.string.p_greco));
			// Pi follows the same rule as log: swapView runs only when isGrapher is false.
			if(!isGrapher) parentFragment.swapView();
		}else if(id == R.id.bottone_esponenziale || id == R.id.bottone_esponenziale_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// The calculator inserts the constant "e", while grapher and converter instances
			// insert the function "exp(". Either way swapView runs afterwards, unlike log and pi.
			if(!isGrapher)
				parentFragment.onButtonPressedOperatore("e");
			else
				parentFragment.onButtonPressedOperatore("exp(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_coefficiente_binomiale){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// The binomial coefficient goes in as the single token "c", between its two operands,
			// in the same way an operator would.
			parentFragment.onButtonPressedOperatore("c");
			parentFragment.swapView();
		}else if( id == R.id.bottone_valore_assoluto || id == R.id.bottone_valore_assoluto_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("abs(");
			parentFragment.swapView();
		}else if( id == R.id.bottone_sommatoria){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// Aggregate functions open with "[" rather than "("; long-pressing the two key inserts
			// the matching "]", and the separator key places the divider between their arguments.
			parentFragment.onButtonPressedOperatore("sum[");
			parentFragment.swapView();
		}else if( id == R.id.bottone_mediaaritmetica){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("avg[");
			parentFragment.swapView();
		}else if( id == R.id.bottone_max){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("max[");
			parentFragment.swapView();
		}else if( id == R.id.bottone_min){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore("min[");
			parentFragment.swapView();
		}else if( id == R.id.bottone_integrale){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// A space and "[" are appended to the integral symbol resource, so the token is
			// symbol, space, bracket.
			parentFragment.onButtonPressedOperatore(context.getString(R.string.integrale)+" [");
			parentFragment.swapView();
		}else if( id == R.id.bottone_sep){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// The separator goes through its own callback rather than as a token string; a long
			// press on this key clears the history of past operations instead.
			parentFragment.addSeparator();
		}else if( id == R.id.bottone_more || id == R.id.bottone_more2 || id == R.id.bottone_more_grapher){
			// The "more" keys only run animation, vibration and swapView, and insert nothing into
			// the expression.
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.swapView();
		}else if( id == R.id.bottone_aperta_parentesi || id == R.id.bottone_aperta_parentesi_converter_units){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// Parenthesis keys send their resource strings; long presses add opening at the start
			// or close every open bracket.
			parentFragment.onButtonPressedOperatore(context.getString(R.string.aperta_parentesi));
		}else if( id == R.id.bottone_chiusa_parentesi || id == R.id.bottone_chiusa_parentesi_converter_units 
				|| id == R.id.bottone_chiusa_parentesi_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedOperatore(context.getString(R.string.chiusa_parentesi));

		}else if(id == R.id.bottone_piu_o_meno || id == R.id.bottone_piu_o_meno_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// Sign toggle and decimal point have dedicated callbacks because they change the
			// current number in place rather than appending a token.
			parentFragment.onButtonPiuOMeno();
		}else if(id == R.id.bottone_virgola){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonVirgola();
		}else if(id == R.id.bottone_RAD_DEG){
			// The angle key vibrates but plays no pop-up animation, and looks its button up in the
			// fragment view on every tap, so the fragment must have a view by then.
			myVibrator.vibrate(vibrationDuration);
			Button bottoneRadDeg=(Button) context.getView().findViewById(R.id.bottone_RAD_DEG);
			// animateDegRad receives the old flag before it flips. Example: DEG true, so the flag
			// becomes false and the label is set to the DEG string; tapping again sets the flag to
			// true and the label to the RAD string.
			if(DEG){
				AnimationsFactory.animateDegRad(context.getActivity(), DEG);
				DEG=false;
				bottoneRadDeg.setText(context.getString(R.string.DEG));
				// onButtonDEGPressed takes no argument, so the callback has to keep track of the
				// angle mode on its own side.
				parentFragment.onButtonDEGPressed();
			}else if(!DEG){
				AnimationsFactory.animateDegRad(context.getActivity(), DEG);
				DEG=true;
				bottoneRadDeg.setText(context.getString(R.string.RAD));
				parentFragment.onButtonDEGPressed();
			}
		}else if(id == R.id.bottone_i){
				AnimationsFactory.popUpOnClick(context.getActivity(), id);
				myVibrator.vibrate(vibrationDuration);
				// The imaginary unit is sent through the number path rather than the operator
				// path, and swapView follows, as it does for the function keys.
				parentFragment.onButtonPressedNumero("i");
				parentFragment.swapView();
		}else if(id == R.id.bottone_x || id == R.id.bottone_x_grapher){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// The variable x is inserted as an operator token and is not followed by swapView, so
			// the keypad page stays as it is.
			parentFragment.onButtonPressedOperatore("x");

		}else if(id == R.id.bottone_ANS || id == R.id.bottone_ANS_converter_units 
				|| id == R.id.bottone_ANS_converter_numbase){
			// ANS is shared by the calculator and both converters; a long press on any of them
			// goes to onLongClickANS.
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonANS();
		}else if(id == R.id.bottone_canc || id == R.id.bottone_canc2){
			// Both delete keys share the same tap and long-press actions.
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonCanc();
		}else if(id == R.id.bottone_uguale || id == R.id.bottone_uguale_converter_numbase){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// A tap on equals passes false and a long press passes true; the callback decides what
			// the flag changes.
			parentFragment.onButtonUguale(false);
		}else if( id == R.id.bottone_enter){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonEnter();
		}else if( id == R.id.bottone_clear_stack){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			// The cast throws ClassCastException if the callback is not a CalculatorFragment.
			myVibrator.vibrate(vibrationDuration);
			((CalculatorFragment) parentFragment).clearStack();
		}else if( id == R.id.bottone_per_dieci_alla){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// Sends the multiplication resource string followed by "10^"; long-pressing the seven
			// key inserts the same text.
			parentFragment.onButtonPressedOperatore(context.getString(R.string.moltiplicazione)+"10^");

		}else if(id == R.id.bottone_a){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			// The hexadecimal digits a to f go through the number path with their resource
			// strings, like the decimal digits above.
			parentFragment.onButtonPressedNumero(context.getString(R.string.a));
		}else if(id == R.id.bottone_b){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.b));
		}else if(id == R.id.bottone_c){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.c));
		}else if(id == R.id.bottone_d){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.d));
		}else if(id == R.id.bottone_e){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.e));
		}else if(id == R.id.bottone_f){
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onButtonPressedNumero(context.getString(R.string.f));
		}
		

	}

	/**
	 * Returning true consumes the long press, so Android does not also deliver a click when the
	 * finger lifts; returning false for an unmatched id lets the normal tap handling run instead.
	 */
	@Override
	public boolean onLongClick(View v) {
		// Starts as true and is cleared only by the final else, so every branch that matches
		// counts as handled.
		boolean longClickPerformed=true;
		int id=v.getId();
		// Three, six and nine all insert "000" through the number path.
		if(id == R.id.bottone_tre || id == R.id.bottone_sei || id == R.id.bottone_nove){ //inserisce tre zeri
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.onButtonPressedNumero("000");
		}else if(id == R.id.bottone_due){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// The two key closes the "[" opened by the sum, average, max, min and integral keys.
			parentFragment.onButtonPressedOperatore("]");
		}else if(id == R.id.bottone_sette){ //per 10 alla
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.onButtonPressedOperatore(context.getString(R.string.moltiplicazione)+"10^");
		}else if(id == R.id.bottone_potenza){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// Operator long presses resend the same resource string as the tap, but through
			// onLongClickOperatore, so the callback can tell the two apart.
			parentFragment.onLongClickOperatore(context.getString(R.string.potenza));
		}else if(id == R.id.bottone_radice ){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// A long press on root inserts "nthRoot(" in place of the "sqrt(" a tap inserts.
			parentFragment.onButtonPressedOperatore("nthRoot(");
		}else if(id == R.id.bottone_somma ){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.onLongClickOperatore(context.getString(R.string.somma));
		}else if(id == R.id.bottone_sottrazione ){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.onLongClickOperatore(context.getString(R.string.sottrazione));
		}else if(id == R.id.bottone_moltiplicazione ){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.onLongClickOperatore(context.getString(R.string.moltiplicazione));
		}else if(id ==R.id.bottone_divisione ){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.onLongClickOperatore(context.getString(R.string.divisione));
		}else if(id == R.id.bottone_chiusa_parentesi){ //chiudi PIU PARENTESI
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.closeAllBrackets();
		}else if(id == R.id.bottone_canc  || id == R.id.bottone_canc2){ 
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// Among the long-press branches, only the delete keys vibrate.
			myVibrator.vibrate(vibrationDuration);
			parentFragment.onLongClickCanc();
		}else if(id == R.id.bottone_seno){ //seno iperbolico
			// Hyperbolic variants of the trigonometric keys, each followed by swapView as on a
			// tap.
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.onButtonPressedOperatore("sinh(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_coseno){ //coseno iperbolico
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.onButtonPressedOperatore("cosh(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_tangente){ //tangente iperbolica
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.onButtonPressedOperatore("tanh(");
			parentFragment.swapView();
		}else if(id == R.id.bottone_uguale){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// Long press on equals calls the same callback as a tap but passes true.
			parentFragment.onButtonUguale(true);
		}else if(id == R.id.bottone_ANS || id == R.id.bottone_ANS_converter_units 
				|| id == R.id.bottone_ANS_converter_numbase){
			// This branch calls onLongClickANS without playing a pop-up animation first.
			parentFragment.onLongClickANS();
		}else if(id == R.id.bottone_M_piu){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// The memory plus and minus keys double as cursor movement, sending the direction
			// strings "back" and "forward".
			parentFragment.moveCursor("back");
		}else if(id == R.id.bottone_M_meno){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			parentFragment.moveCursor("forward");
		}else if(id == R.id.bottone_aperta_parentesi){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// Long-pressing the opening parenthesis calls openBracketToStart instead of inserting
			// a plain bracket.
			parentFragment.openBracketToStart();
		}else if(id == R.id.bottone_sep){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// A long press on the separator key clears the history of past operations instead of
			// inserting a separator.
			parentFragment.clearPastOperationsHistory();
		}else if(id == R.id.bottone_virgola){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// A long press on the decimal point inserts the "|" token.
			parentFragment.onButtonPressedOperatore("|");
		}else if(id == R.id.bottone_esponenziale){
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			// A long press on the e key inserts "e^" on every keypad, while a tap inserts "e" or
			// "exp(" depending on isGrapher.
			parentFragment.onButtonPressedOperatore("e^");
			parentFragment.swapView();
		}
		else{
			longClickPerformed=false;
		}
		return longClickPerformed;
	}

}
