/*
 * A fragment that converts a typed arithmetic expression from one unit to another. The user picks
 * a category on the parameter spinner, which loads that category's unit names from UnitKeeper into
 * the shared from/to adapter, and enters the value on an on-screen keypad whose callbacks edit
 * valueEditText. calculate() evaluates the expression with Calculator2, converts it with the
 * selected units' converter, and writes the result display. onStop stores the text, result,
 * category and unit positions, and onCreateView and onResume read those keys back. The last
 * calculator answer and past operations can be pasted into the input, but only when they are real
 * numbers.
 */
package it.torbenix.meltania.converter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import it.meltania.R;
import it.torbenix.meltania.calculator.ButtonsOnClickListener;
import it.torbenix.meltania.calculatorEngine.elementi.Elemento;
import it.torbenix.meltania.calculatorEngine.elementi.MathErrorException;
import it.torbenix.meltania.calculatorEngine.elementi.Numero;
import it.torbenix.meltania.calculatorEngine.elementi.NumeroComplesso;
import it.torbenix.meltania.calculatorEngine.elementi.NumeroReale;
import it.torbenix.meltania.calculatorEngine.finalCalculator.Calculator2;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.main.MainDisplay;
import it.torbenix.meltania.main.ThemeEngine;
import it.torbenix.meltania.pastOperations.CustomAdapter;
import it.torbenix.meltania.pastOperations.PastOperation;
import it.torbenix.meltania.utils.AnimationsFactory;
import it.torbenix.meltania.utils.RippleButton;
import it.torbenix.meltania.utils.RippleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.measure.unit.Unit;

/**
 * Unit converter fragment.
 */
public class UnitConverterFragment extends AbstractConverterFragment 
implements View.OnClickListener, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	
	//variable
	private Spinner parameterSpinner, fromSpinner, toSpinner;
	private MainDisplay valueEditText;
	private RippleButton convertButton;
	private RippleButton exchangeButton;
	private UnitKeeper unitKeeper;
	private MainDisplay resultEditText;
	private ArrayList<String> unitsList;
	private ArrayAdapter<String> unitsAdapter;
	private SharedPreferences settingsCalculator;
	/**
	 * Last calculator answer, parsed in onCreateView from the calculator preferences; it stays
	 * null when nothing was stored, and it becomes a complex number when the stored text contains
	 * "j".
	 */
	private Numero ANS = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//initialize unit keeper
		unitKeeper = new UnitKeeper(getActivity());
		
		// Read only for the "ANS" entry; this fragment never writes to it.
		settingsCalculator = getActivity().getSharedPreferences("MyPrefsFileCalculator", Context.MODE_PRIVATE);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.converter_units_layout, container, false) ;
		
		
		MainActivity ma = (MainActivity) getActivity();
		ma.getSupportActionBar().setElevation(0);
		
		SharedPreferences settingsMain = getActivity().getSharedPreferences("MyPrefsFileMain", Context.MODE_PRIVATE);

		String theme = settingsMain.getString("theme", "Default");

		//set theme
		if (theme.equals("Android L")){
			ThemeEngine.applyAndroidLTheme(getActivity(),view);
		}
		else if (theme.equals("Alone in the dark")){			
			ThemeEngine.applyAloneInTheDarkTheme(getActivity(),view);
		}	

		// The literal string "null" marks a missing answer, both when the key is absent and when
		// it was stored that way.
		String ANSValue = settingsCalculator.getString("ANS", "null");

		if (ANSValue.equals("null"))
			ANS = null;
		else if (ANSValue.contains("j"))
			ANS = new NumeroComplesso(ANSValue);
		else
			ANS = new NumeroReale(ANSValue);

		//initialize view
		parameterSpinner = (Spinner) view.findViewById(R.id.converter_parameter_spinner);
		fromSpinner = (Spinner) view.findViewById(R.id.converter_from_spinner);
		toSpinner = (Spinner) view.findViewById(R.id.converter_to_spinner);
		
		//set parameters to spinner.
		String[] parameters = getResources().getStringArray(R.array.conversion_types);
		
		//set adapter to spinner.
		ArrayAdapter<String> parametersArrayAdapter;
		
		if (!getResources().getBoolean(R.bool.isTablet)) {
			parametersArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.converter_units_list_item_action_bar,parameters);
		} else {
			parametersArrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.converter_units_list_item_action_bar,parameters);
		}		
		
		parametersArrayAdapter.setDropDownViewResource(R.layout.converter_units_list_item);
		
		parameterSpinner.setAdapter(parametersArrayAdapter);
		
		parameterSpinner.setSelection(settings.getInt("parameter", 0), false);
		
		parameterSpinner.setOnItemSelectedListener(this);
		//unitsList for spinners
		unitsList = initUnitList();
		unitsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, unitsList);
		unitsAdapter.setDropDownViewResource(R.layout.converter_units_list_item);
		
		fromSpinner.setAdapter(unitsAdapter);
		toSpinner.setAdapter(unitsAdapter);
		
		// If restoring a saved unit position throws for any reason, both spinners fall back to
		// their first unit instead of failing view creation.
		try {
			fromSpinner.setSelection(settings.getInt("fromIndx", 0), false);
			toSpinner.setSelection(settings.getInt("toIndx", 0), false);
		} catch (Exception e) {
			fromSpinner.setSelection(0, false);
			toSpinner.setSelection(0, false);
		}
		
		valueEditText = (MainDisplay) view.findViewById(R.id.converter_editText_value);
		valueEditText.enableThousandSeparator(enableThousandSeparator);
		valueEditText.setThousandSeparator(" ");
		//try to set textSaved
		String textSaved = settings.getString("value", "");
		valueEditText.setTextThousandSeparatorSafe(textSaved);
		// Puts the cursor after the last character of the saved string, so typing continues at the
		// end.
		valueEditText.setSelection(settings.getString("value", "").length());
		
		convertButton = (RippleButton) view.findViewById(R.id.converter_button_convert);
		convertButton.setOnClickListener(this);
		convertButton.enableRipple(enableRipple);
		convertButton.setRippleDuration(360);
		convertButton.setRippleColor(getResources().getColor(R.color.android_l_dark_gray));
		
		exchangeButton = (RippleButton)view.findViewById(R.id.converter_button_exchange);
		exchangeButton.setOnClickListener(this);
		exchangeButton.enableRipple(enableRipple);
		exchangeButton.setRippleColor(getResources().getColor(R.color.android_l_dark_gray));
		
		resultEditText = (MainDisplay) view.findViewById(R.id.converter_editText_result);
		resultEditText.enableThousandSeparator(enableThousandSeparator);
		resultEditText.setThousandSeparator(" ");
		resultEditText.setTextThousandSeparatorSafe(settings.getString("result", ""));
		
		// Removing the key listener stops the keyboard from editing the result display; only code
		// writes to it.
		resultEditText.setKeyListener(null);
		
		//Initialize keyboard listener
		ButtonsOnClickListener listener = new ButtonsOnClickListener(this, this,
				myVibrator, vibrationDuration);

		// Carica bottoni
		for (View b : caricaButtons(view)) {
			((RippleView) b).enableRipple(enableRipple);
			b.setOnClickListener(listener);
			if (b.getId() == R.id.bottone_canc
					|| b.getId() == R.id.bottone_ANS_converter_units)
				b.setOnLongClickListener(listener);
		}


		if (MainActivity.doInitAnimation) {
			
			// Because && binds tighter than ||, this is true unless boot and activityChanged are
			// both set. In that one case the else branch only resets both flags and plays no
			// animation.
			if (!MainActivity.boot || !MainActivity.activityChanged && MainActivity.boot) {
				TableLayout containerLayout = (TableLayout) view.findViewById(R.id.units_container);
				TableLayout keysLayout = (TableLayout) view.findViewById(R.id.main_layout);

				TableRow tr0 = (TableRow) view.findViewById(R.id.tableRow0);
				TableRow tr1 = (TableRow) view.findViewById(R.id.tableRow1);
				TableRow tr2 = (TableRow) view.findViewById(R.id.tableRow2);
				TableRow tr3 = (TableRow) view.findViewById(R.id.tableRow3);
				TableRow tr4 = (TableRow) view.findViewById(R.id.tableRow4);
				TableRow tr5 = (TableRow) view.findViewById(R.id.tableRow5);

				AnimationSet as = new AnimationSet(true);
				as.setFillEnabled(true);
				as.setInterpolator(new AccelerateInterpolator());

				// The container slides from one parent height above its place down to its place
				// over 500 ms. The display rows then fade in from 500 to 800 ms, and the keypad
				// fades in from 750 to 1050 ms.
				TranslateAnimation ta = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
						TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
						TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
						TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
				ta.setDuration(500);
				as.addAnimation(ta);

				AlphaAnimation alpha = new AlphaAnimation(0,1);
				alpha.setDuration(300);
				alpha.setStartOffset(500);
				as.addAnimation(alpha);

				AlphaAnimation alpha2 = new AlphaAnimation(0,1);
				alpha2.setDuration(300);
				alpha2.setStartOffset(750);
				as.addAnimation(alpha2);

				containerLayout.setAnimation(ta);
				tr0.setAnimation(alpha);
				tr1.setAnimation(alpha);
				tr2.setAnimation(alpha);
				tr3.setAnimation(alpha);
				tr4.setAnimation(alpha);
				tr5.setAnimation(alpha);
				keysLayout.setAnimation(alpha2);

				as.start();
			}
			else if (MainActivity.boot && MainActivity.activityChanged) {
				MainActivity.boot = false;
				MainActivity.activityChanged = false;
			}
			MainActivity.doInitAnimation = false;
		}
		else {
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				TranslateAnimation ta = new TranslateAnimation(
						TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
						TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
						TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
						TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
				ta.setDuration(300);

				View displays = view.findViewById(R.id.tableRow0);
				displays.setAnimation(ta);

				TableRow tr1 = (TableRow) view.findViewById(R.id.tableRow1);
				TableRow tr2 = (TableRow) view.findViewById(R.id.tableRow2);
				TableRow tr3 = (TableRow) view.findViewById(R.id.tableRow3);
				TableRow tr4 = (TableRow) view.findViewById(R.id.tableRow4);
				TableRow tr5 = (TableRow) view.findViewById(R.id.tableRow5);

				TableLayout keyboard = (TableLayout)view.findViewById(R.id.main_layout);


				AlphaAnimation alpha = new AlphaAnimation(0,1);
				alpha.setDuration(200);
				alpha.setStartOffset(310);
				tr1.setAnimation(alpha);
				tr2.setAnimation(alpha);
				tr3.setAnimation(alpha);
				tr4.setAnimation(alpha);
				tr5.setAnimation(alpha);
				if (!MainActivity.doTransactionAnimation) keyboard.setAnimation(alpha);
				alpha.start();
				ta.start();
			} 

		}//end else of animation 



		
		// A one-shot flag; it is cleared after the four button rows get the transaction animation.
		if (MainActivity.doTransactionAnimation) {
			initAnimation(view);
			MainActivity.doTransactionAnimation = false;
		}

		//Set font of buttons.
		Typeface face = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Roboto-BoldItalic.ttf"); 
		convertButton.setTypeface(face);
		exchangeButton.setTypeface(face);
		
		
		valueEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
		
		return view;
	}

	/**
	 * Hands the four keypad button rows to AnimationsFactory, which animates them together.
	 */
	private void initAnimation(View view) {
		//Set animation
		List<TableRow> rows = new ArrayList<TableRow>();
		rows.add((TableRow) view.findViewById(R.id.tableRow3Buttons));
		rows.add((TableRow) view.findViewById(R.id.tableRow4Buttons));
		rows.add((TableRow) view.findViewById(R.id.tableRow5Buttons));
		rows.add((TableRow) view.findViewById(R.id.tableRow6Buttons));

		AnimationsFactory.excecuteTransactionAnimation(rows,getActivity());

	}

	/**Return the unit as a list of string.
	 * Depending on the string selected on parameterSpinner.
	 * @return the unit names of the selected parameter
	 */
	private ArrayList<String> initUnitList() {
		// Maps the category position to a UnitKeeper list. Any position outside 0–20, including -1
		// when nothing is selected, falls back to length units.
		int indx = parameterSpinner.getSelectedItemPosition();
		ArrayList<String> lengthUnits;
		switch (indx) {
		case 0:
			lengthUnits = unitKeeper.getLengthUnits();
			break;
		case 1:
			lengthUnits = unitKeeper.getVolumeUnits();
			break;
		case 2:
			lengthUnits = unitKeeper.getWeightUnits();
			break;
		case 3:
			lengthUnits = unitKeeper.getAreaUnits();
			break;
		case 4:
			lengthUnits = unitKeeper.getDensityUnits();
			break;
		case 5:
			lengthUnits = unitKeeper.getPressureUnits();
			break;
		case 6:
			lengthUnits = unitKeeper.getAngleUnits();
			break;
		case 7:
			lengthUnits = unitKeeper.getSpeedUnits();
			break;
		case 8:
			lengthUnits = unitKeeper.getAcceleration();
			break;
		case 9:
			lengthUnits = unitKeeper.getTemperatureUnits();
			break;
		case 10:
			lengthUnits = unitKeeper.getTimeUnits();
			break;
		case 11:
			lengthUnits = unitKeeper.getElectricCurrentUnits();
			break;
		case 12:
			lengthUnits = unitKeeper.getEnergyUnits();
			break;
		case 13:
			lengthUnits = unitKeeper.getPoverUnits();
			break;
		case 14:
			lengthUnits = unitKeeper.getForceUnits();
			break;
		case 15:
			lengthUnits = unitKeeper.getFrequencyUnits();
			break;
		case 16:
			lengthUnits = unitKeeper.getLightUnits();
			break;
		case 17:
			lengthUnits = unitKeeper.getRadioactivityUnits();
			break;
		case 18:
			lengthUnits = unitKeeper.getTorqueUnits();
			break;
		case 19:
			lengthUnits = unitKeeper.getDataSizeUnits();
			break;
		case 20:
			lengthUnits = unitKeeper.getAcceleration();
			break;
		default:
			lengthUnits = unitKeeper.getLengthUnits();
			break;
		}
		return lengthUnits;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		//get values from sharedpreferences
		int fromIndx = settings.getInt("fromIndx", 0);
		int toIndx = settings.getInt("toIndx", 0);
		
		//set buttons selection.
		parameterSpinner.setSelection(settings.getInt("parameter", 0), false);
		fromSpinner.setSelection(fromIndx >= fromSpinner.getCount() ? 0 : fromIndx, false);
		toSpinner.setSelection(toIndx >= toSpinner.getCount() ? 0 : toIndx, false);
		
		valueEditText.setTextThousandSeparatorSafe(settings.getString("value", ""));
		valueEditText.setSelection(settings.getString("value", "").length());
		
		resultEditText.setText(settings.getString("result", ""));
	}
	
	@Override
	public void onStop() {
		super.onStop();
		//save settings
		SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileConverter",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("value", this.valueEditText.getText().toString());
		editor.putString("result", this.resultEditText.getText().toString());
		editor.putInt("parameter", parameterSpinner.getSelectedItemPosition());
		editor.putInt("fromIndx", fromSpinner.getSelectedItemPosition());
		editor.putInt("toIndx", toSpinner.getSelectedItemPosition());
		editor.commit();	
	}

	/**
	 * Carica i bottoni.
	 * 
	 * @param view the inflated layout
	 * @return the keyboard buttons
	 */
	private List<View> caricaButtons(View view) {
		// Cancel is added without the RippleButton cast. The order of this list has no effect,
		// since each button gets the same treatment in onCreateView.
		List<View> result = new ArrayList<View>();
		result.add((RippleButton) view.findViewById(R.id.bottone_aperta_parentesi_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_chiusa_parentesi_converter_units));
		result.add(view.findViewById(R.id.bottone_canc));
		result.add((RippleButton) view.findViewById(R.id.bottone_divisione_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_moltiplicazione_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_somma_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_sottrazione_converter_units));
		result.add((RippleButton) view.findViewById(R.id.bottone_nove));
		result.add((RippleButton) view.findViewById(R.id.bottone_otto));
		result.add((RippleButton) view.findViewById(R.id.bottone_sette));
		result.add((RippleButton) view.findViewById(R.id.bottone_sei));
		result.add((RippleButton) view.findViewById(R.id.bottone_cinque));
		result.add((RippleButton) view.findViewById(R.id.bottone_quattro));
		result.add((RippleButton) view.findViewById(R.id.bottone_tre));
		result.add((RippleButton) view.findViewById(R.id.bottone_due));
		result.add((RippleButton) view.findViewById(R.id.bottone_uno));
		result.add((RippleButton) view.findViewById(R.id.bottone_zero));
		result.add((RippleButton) view.findViewById(R.id.bottone_virgola));
		result.add((RippleButton) view.findViewById(R.id.bottone_per_dieci_alla));
		result.add((RippleButton) view.findViewById(R.id.bottone_ANS_converter_units));
		return result;
	}
	
	@Override
	public void onButtonPressedNumero(String outputString) {
		//prova a scrivere sull'editText questo elemento.
		bf.onButtonNumeroPressed(valueEditText, outputString, enableThousandSeparator);
	}

	@Override
	public void onButtonPressedOperatore(String outputString) {
		bf.onButtonOperatorePressed(valueEditText, outputString);
	}

	@Override
	public void onButtonVirgola() {
		bf.onButtonVirgola(valueEditText);
	}

	@Override
	public void onButtonPiuOMeno() {
		bf.onButtonPiuOMeno(valueEditText);

	}

	@Override
	public void onButtonCanc() {
		bf.onButtonCanc(valueEditText, enableThousandSeparator);
	}

	@Override
	public void onLongClickOperatore(String outputString) {
		//not implemented
	}

	@Override
	public void onLongClickCanc() {
		bf.onLongClickCanc(valueEditText);

	}

	@Override
	public void onButtonANS() {
		// Nothing happens when no answer was stored. A complex answer, detected by an "i" or "j"
		// in its text, is refused with a red message, because the converter only accepts real
		// values.
		if(ANS != null) {
			String res = ANS.toString();
			if(res.contains("i") || res.contains("j")) {
				String text = getString(R.string.complex_value_not_allowed);
				int red = getResources().getColor(R.color.crouton_red);
				MainActivity.showCrouton(getActivity(), red, text);	
			}
			else
				bf.onButtonANS(valueEditText, ANS);
		}		
	}

	@SuppressLint("InflateParams")
	@Override
	public void onLongClickANS() {
		// The dialog is kept in pastOperationsDialog so that onItemClick can dismiss it after the
		// user picks a row. This fragment handles both clicks and long clicks on the list.
		View viewList = getActivity().getLayoutInflater()
				.inflate(R.layout.past_operation_list_for_ans_calculator_activity, null);
		pastOperationsDialog = new Dialog(getActivity());
		pastOperationsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pastOperationsDialog.setContentView(viewList);
		pastOperationsDialog.show();

		ListView lista = (ListView) viewList.findViewById(R.id.listExample);
		ArrayList<PastOperation> elements = getElements();
		CustomAdapter adapter = new CustomAdapter(getActivity(),
				R.layout.past_operation_list_item, elements);
		lista.setAdapter(adapter);
		lista.setOnItemClickListener(this);
		lista.setOnItemLongClickListener(this);		
	}

	@Override
	public void onButtonUguale(boolean ans) {
		// NOT IMPLEMENTED
	}

	@Override
	public void onButtonDEGPressed() {
		//NOT IMPLEMENTED		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// Converting with an empty input does nothing. Swapping exchanges the two unit positions,
		// for example from 2 and to 5 becomes from 5 and to 2, and then recomputes when there is
		// input.
		if(id == R.id.converter_button_convert) {
			if (!valueEditText.getText().toString().isEmpty())
				calculate();
		}	
		else if(id == R.id.converter_button_exchange){			
			//to do inverti unit spinners
			int fromIndx = fromSpinner.getSelectedItemPosition();
			int toIndx = toSpinner.getSelectedItemPosition();
			fromSpinner.setSelection(toIndx, false);
			toSpinner.setSelection(fromIndx, false);
			
			if(!valueEditText.getText().toString().isEmpty())
			calculate();
		}
	}
	
	private void calculate() {
		//calculates the result and sets the text to resultEditText
		//if inputed value is present.
		if(!(valueEditText.getText().toString().isEmpty())) {
			//get units.
			try {
				// The units are looked up by the display names currently selected in the two
				// spinners.
				Unit<?> from = unitKeeper.getUnit(fromSpinner.getSelectedItem());
				Unit<?> to = unitKeeper.getUnit(toSpinner.getSelectedItem());
				
				String computableString = valueEditText.getText().toString();

				//prova a calcolare la stringa
				Calculator2 calc = new Calculator2(computableString,true);
				// The cast assumes a real result. A complex result throws ClassCastException,
				// which the general catch turns into the MATH_ERROR message.
				NumeroReale num = (NumeroReale) calc.calculate();

				BigDecimal resultBigD = num.getBigDecimalValue();

				// The conversion runs on a double and is then rounded with Elemento.mathContext.
				// An exact whole result has scale 0: 1 km to m gives 1000.0, which prints as
				// "1000". Other results go through Double.toString, so 0.5 stays "0.5" and very
				// small values appear in E notation.
				BigDecimal res = new BigDecimal(from.getConverterTo(to).convert(resultBigD.doubleValue()),Elemento.mathContext);		
				if (res.scale() == 0) {
					String r = res.toBigInteger().toString();
					resultEditText.setTextThousandSeparatorSafe(r);
				} else {
					Double r = res.doubleValue();
					resultEditText.setTextThousandSeparatorSafe(r.toString());
				}		


			} catch (MathErrorException e) {
				//visualizza l'errore
				int resourceID = Integer.parseInt(e.getMessage());
				String text = getString(resourceID);
				int red = getResources().getColor(R.color.crouton_red);
				MainActivity.showCrouton(getActivity(), red, text);
			} catch (Exception e) {
				String text = getString(R.string.MATH_ERROR);
				int red = getResources().getColor(R.color.crouton_red);
				MainActivity.showCrouton(getActivity(), red, text);
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
		//set of the units.
		unitsList = initUnitList();
		// Registered only on the parameter spinner. Choosing a category rebuilds the unit list and
		// installs a fresh shared adapter on both unit spinners.
		updateSpinners();
	}
	
	/**
	 * Both unit spinners share a single adapter built from the current unitsList.
	 */
	private void updateSpinners() {
		unitsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, unitsList);
		unitsAdapter.setDropDownViewResource(R.layout.converter_units_list_item);
		fromSpinner.setAdapter(unitsAdapter);
		toSpinner.setAdapter(unitsAdapter);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		//NO ACTION		
	}
	
	@Override
	public void closeAllBrackets() {
		//NOT IMPLEMENTED
		
	}

	@Override
	public void openBracketToStart() {
		//NOT IMPLEMENTED
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		//insert result into get valueEditText.
		TextView viewResult = (TextView) v.findViewById(R.id.textViewResult);

		// The row's result text is pasted into the input. A value containing "i" is refused, and
		// the dialog stays open in that case.
		String result = viewResult.getText().toString();

		if(result.contains("i")) {
			String text = getString(R.string.complex_value_not_allowed);
			int red = getResources().getColor(R.color.crouton_red);
			MainActivity.showCrouton(getActivity(), red, text);	
		} else {

			if (result!=null && !result.isEmpty()) {
				// Spaces and "=" are stripped, so a row showing "= 1 234" is inserted as "1234".
				result = result.replace(" ", "").replace("=", "");
				if(valueEditText.getText() != null && !(valueEditText.getText().toString().isEmpty())) {
					int posizioneCursore = valueEditText.getSelectionStart();
					//gestiamo gli spostamenti
					String currentText = valueEditText.getText().toString();
					String primaParteStringa = currentText.subSequence(0, posizioneCursore).toString();
					String secondaparteStringa = currentText.subSequence(posizioneCursore, currentText.length()).toString();

					//controlliamo se il cursore del testo non si trova a 0 e se
					//il cursore si trova dopo un simbolo matematico.
					if (!(posizioneCursore == 0) && !(isNumber(primaParteStringa.charAt(primaParteStringa.length() - 1)))) {
						primaParteStringa = primaParteStringa+result;
						valueEditText.setTextThousandSeparatorSafe(primaParteStringa+secondaparteStringa);
						valueEditText.setSelection(posizioneCursore+result.length());

					} else {
						valueEditText.setTextThousandSeparatorSafe(result);
						valueEditText.setSelection(result.length());
					}
				} else {
					valueEditText.setTextThousandSeparatorSafe(result);
					valueEditText.setSelection(result.length());
				}

			}

			pastOperationsDialog.dismiss();
		}

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v,
			int position, long id) {
		// Returning false leaves long presses unconsumed, so a long press on a row does nothing
		// here.
		return false;
	}
	
	@Override
	public String toString() {
		// A fixed name identifies this fragment whenever it is turned into a string.
		return "UnitConverterFragment";
	}

	/**
	 * Enter, view swap, cursor movement, the memory keys, separators and history clearing are left
	 * empty, so these keypad actions have no effect in the converter.
	 */
	@Override
	public void onButtonEnter() {

	}

	@Override
	public void swapView() {
		
	}

	@Override
	public void moveCursor(String direction) {
		
	}

	@Override
	public void onButtonMC() {
		
	}

	@Override
	public void onButtonMR() {
		
	}

	@Override
	public void onButtonMS() {
		
	}

	@Override
	public void onButtonMPiu() {
		
	}

	@Override
	public void onButtonMMeno() {
		
	}

	@Override
	public void addSeparator() {
		
	}
	
	@Override
	public void clearPastOperationsHistory() {
		
	}

}
