/*
 * Base class for grapher keypad fragments: onCreate loads the parent fragment, preferences, theme
 * and vibrator, and subclasses then call creaTastiera from onCreateView to inflate a layout, wire
 * its keys to one listener and apply the theme. creaTastiera relies on the fields set in onCreate,
 * so it only works after onCreate has run.
 */
package it.torbenix.meltania.grapher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import it.meltania.R;
import it.torbenix.meltania.calculator.ButtonsOnClickListener;
import it.torbenix.meltania.main.ButtonsListener;
import it.torbenix.meltania.main.ThemeEngine;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGrapherButtonsFragment extends Fragment {

	protected ButtonsListener calculatorFragment;
	protected SharedPreferences settings;
	protected Vibrator myVibrator;
	protected SharedPreferences sharedPref;
	protected String theme;
	protected int vibrationDuration;
	protected ButtonsOnClickListener buttonListener;
	protected boolean isTablet;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parent fragment must be a GrapherFragment; any other parent makes this cast throw.
		this.calculatorFragment = (GrapherFragment) this.getParentFragment();
		this.isTablet = this.getResources().getBoolean(R.bool.isTablet);

		settings = this.getActivity().getSharedPreferences("MyPrefsFileGrapher",
				Context.MODE_PRIVATE);
		// Defaults are written first, and only where nothing has been set yet, so the vibration
		// key below has a value.
		PreferenceManager.setDefaultValues(this.getActivity(), R.xml.preferences, false);
		sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this.getActivity());
		theme = this.getActivity().getSharedPreferences("MyPrefsFileMain",
				Context.MODE_PRIVATE).getString("theme", "Default");
		// A stored "7ms" becomes "7" and then 7; a value that is not a number after "ms" is
		// stripped throws NumberFormatException.
		vibrationDuration = Integer.parseInt(sharedPref.getString(
				"ListPrefVibrationValues", "7ms").replace("ms", ""));
		myVibrator = (Vibrator) this.getActivity().getSystemService(
				Context.VIBRATOR_SERVICE);

	}

	@Override
	public abstract View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	/**
	 * Subclasses return the keys found in the inflated view; the canc key is added separately.
	 */
	protected abstract List<Button> caricaButton(View rootView);

	// inflata la tastiera, collega i tasti e il tasto canc al listener e applica il tema
	protected View creaTastiera(LayoutInflater inflater, ViewGroup container, int layoutId, int cancId) {
		View rootView = inflater.inflate(layoutId, container, false);
		// A new listener is built for each inflation, with this fragment, the parent, the vibrator
		// and the duration.
		buttonListener = new ButtonsOnClickListener(this, calculatorFragment, myVibrator, vibrationDuration);

		List<View> tasti = new ArrayList<View>(caricaButton(rootView));
		// The canc id must exist in the layout, because a null view in the list would fail when
		// its listeners are set.
		tasti.add(rootView.findViewById(cancId));
		for (View tasto : tasti) {
			tasto.setOnClickListener(buttonListener);
			tasto.setOnLongClickListener(buttonListener);
		}

		// Only these two theme names restyle the keys; "Default" or any other name keeps the
		// layout's own look.
		if (theme.equals("Android L")) {
			ThemeEngine.applyAndroidLTheme(getActivity(), rootView);
		} else if (theme.equals("Alone in the dark")) {
			ThemeEngine.applyAloneInTheDarkTheme(getActivity(), rootView);
		}
		return rootView;
	}

}
