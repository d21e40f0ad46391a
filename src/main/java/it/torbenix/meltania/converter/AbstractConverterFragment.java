/*
 * Base for the converter screens: it loads shared settings and wires common actions, and leaves
 * key handling to subclasses. onCreate reads which converter is active from the navIndex
 * preference, and also reads the ripple flag, the vibration length and the thousands separator
 * setting. onNavigationItemSelected writes a new index back and swaps in the other converter
 * fragment. onLongClickANS opens a dialog that lists past operations, with this fragment handling
 * taps on them. Subclasses must implement the button callbacks declared here.
 */
package it.torbenix.meltania.converter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import it.meltania.R;
import it.torbenix.meltania.main.AbstractMeltaNiaFragment;
import it.torbenix.meltania.main.ButtonsFunction;
import it.torbenix.meltania.main.ButtonsListener;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.pastOperations.CustomAdapter;
import it.torbenix.meltania.pastOperations.PastOperation;
import it.torbenix.meltania.pastOperations.PastOperationList;

import java.util.ArrayList;

abstract public class AbstractConverterFragment extends AbstractMeltaNiaFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ButtonsListener{

	/**
	 * Characters that isNumber accepts; onCreate appends the pi symbol string to them.
	 */
	protected String NUMBERS="0123456789e";
	protected String noOperationsString;
	/**
	 * False for the unit converter (navIndex 0), true for the number base converter (navIndex 1).
	 */
	protected boolean deciBinHexa;
	protected ButtonsFunction bf;
	protected SharedPreferences settings;
	protected SharedPreferences sharedPref;
	protected PastOperationList pastOperationListKeeper;
	protected Dialog pastOperationsDialog;
	protected Vibrator myVibrator;
	protected int vibrationDuration;
	protected boolean enableRipple;
	protected boolean enableThousandSeparator;

	@SuppressLint("CommitPrefEdits")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		noOperationsString= getString(R.string.no_operations);
		bf = new ButtonsFunction(getActivity());
		pastOperationListKeeper = MainActivity.pastOperationListKeeper;
		settings = getActivity().getSharedPreferences("MyPrefsFileConverter", Context.MODE_PRIVATE);

		// Any stored index other than 0 or 1 leaves deciBinHexa at its default of false.
		if (settings.getInt("navIndex", 0) == 0)
			deciBinHexa = false;
		else if (settings.getInt("navIndex", 0) == 1)
			deciBinHexa = true;

		NUMBERS += getString(R.string.p_greco);

		//riprende l'economizzatore dati di ripple se improtato a true
		SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileMain", Context.MODE_PRIVATE);
		this.enableRipple = settings.getBoolean("rippleConverter", false);

		//(Enabled) Thousands separator
		PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, false);
		sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		myVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
		// The preference holds text such as "7ms", and dropping "ms" gives 7; text that is still
		// not a number throws NumberFormatException.
		vibrationDuration = Integer.parseInt(sharedPref.getString("ListPrefVibrationValues","7ms").replace("ms", ""));
		this.enableThousandSeparator = sharedPref.getBoolean("thousandSeparator",true);
	}

	public AbstractConverterFragment(){
		super();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	protected boolean isNumber(char charAt) {
		// The char is wrapped in a one-character string so contains can look it up.
		return NUMBERS.contains((new StringBuilder()).append(charAt).toString());

	}

	protected ArrayList<PastOperation> getElements(){
		ArrayList<PastOperation> res = pastOperationListKeeper.getPastOperationList();
		return res;
	}

	abstract public void onButtonPressedNumero(String ifNotAlphaString);
	abstract public void onButtonCanc();
	abstract public void onButtonVirgola();
	abstract public void onButtonPiuOMeno();
	abstract public void onButtonUguale(boolean advancedMode);
	abstract public void onButtonANS();
	abstract public void onButtonPressedOperatore(String value);
	abstract public void onLongClickCanc();

	/**
	 * Acts only when the chosen item differs from the converter now shown, so selecting the
	 * current one does nothing; the method returns true either way.
	 */
	public boolean onNavigationItemSelected(int itemSelected, long id, MainActivity ma) {

		if (itemSelected == 0 && deciBinHexa) {
			MainActivity.doTransactionAnimation = true;
			SharedPreferences settings = ma.getSharedPreferences("MyPrefsFileConverter", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("navIndex", itemSelected);
			// commit writes synchronously, so the new index is stored before the replacement
			// fragment is created.
			editor.commit();
			ma.performFragmentTransactionNoBackStack(new UnitConverterFragment());
		}
		else if (itemSelected == 1 && !deciBinHexa) {
			MainActivity.doTransactionAnimation = true;
			SharedPreferences settings = ma.getSharedPreferences("MyPrefsFileConverter", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("navIndex", itemSelected);
			editor.commit();
			ma.performFragmentTransactionNoBackStack(new NumberBaseConverterFragment());
		}
		return true;
	}


	@SuppressLint("InflateParams")
	public void onLongClickANS() {

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// The parent is null because the inflated view becomes the dialog's whole content.
		View viewList = inflater.inflate(R.layout.past_operation_list_for_ans_calculator_activity, null);
		
		pastOperationsDialog = new Dialog(getActivity());
		pastOperationsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		pastOperationsDialog.setContentView(viewList);
		pastOperationsDialog.show();
		
		ListView lista = (ListView) viewList.findViewById(R.id.listExample);
		ArrayList<PastOperation> elements = getElements();
		// The adapter shows the list kept by MainActivity's pastOperationListKeeper, as returned
		// by getElements.
		CustomAdapter adapter = new CustomAdapter(getActivity(), R.layout.past_operation_list_item, elements);
		lista.setAdapter(adapter); 
		// This fragment takes taps and long taps on the rows through its own listener interfaces.
		lista.setOnItemClickListener(this);
		lista.setOnItemLongClickListener(this);
	}


}
