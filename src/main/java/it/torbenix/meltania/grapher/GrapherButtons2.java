/*
 * Second grapher keyboard, built the same way as the first with its own layout and bottone_canc2,
 * returning its nine function keys in the listed order.
 */
package it.torbenix.meltania.grapher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import it.meltania.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Seconda tastiera del grafico: funzioni trigonometriche, valore assoluto, esponenziale.
 */
public class GrapherButtons2 extends AbstractGrapherButtonsFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return creaTastiera(inflater, container, R.layout.grapher_buttons_second, R.id.bottone_canc2);
	}

	@Override
	protected List<Button> caricaButton(View rootView) {
		// Each id is looked up in the inflated root, so one missing from the layout leaves a null
		// entry in its place.
		int[] ids = { R.id.bottone_seno, R.id.bottone_coseno, R.id.bottone_tangente,
				R.id.bottone_valore_assoluto_grapher, R.id.bottone_arco_seno, R.id.bottone_arco_coseno,
				R.id.bottone_arco_tangente, R.id.bottone_esponenziale_grapher, R.id.bottone_more2 };
		List<Button> list = new ArrayList<Button>();
		for (int id : ids) {
			list.add((Button) rootView.findViewById(id));
		}
		return list;
	}
}
