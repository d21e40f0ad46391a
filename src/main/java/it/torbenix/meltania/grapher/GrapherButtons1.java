/*
 * First grapher keyboard: builds its layout through creaTastiera with the bottone_canc id and
 * hands back its twenty-four keys as buttons, in a fixed order.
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
 * Prima tastiera del grafico: cifre, operatori, x, pi greco, log.
 */
public class GrapherButtons1 extends AbstractGrapherButtonsFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return creaTastiera(inflater, container, R.layout.grapher_buttons_first, R.id.bottone_canc);
	}

	@Override
	protected List<Button> caricaButton(View rootView) {
		// Digits, comma, x, pi, log, sign, operators, square root, parentheses and more; the list
		// keeps exactly this order.
		int[] ids = { R.id.bottone_zero, R.id.bottone_uno, R.id.bottone_due, R.id.bottone_tre,
				R.id.bottone_quattro, R.id.bottone_cinque, R.id.bottone_sei, R.id.bottone_sette,
				R.id.bottone_otto, R.id.bottone_nove, R.id.bottone_virgola, R.id.bottone_x_grapher,
				R.id.bottone_p_greco_grapher, R.id.bottone_logaritmo_grapher, R.id.bottone_piu_o_meno_grapher,
				R.id.bottone_divisione_grapher, R.id.bottone_potenza_grapher, R.id.bottone_moltiplicazione_grapher,
				R.id.bottone_radice_grapher, R.id.bottone_sottrazione_grapher, R.id.bottone_aperta_parentesi,
				R.id.bottone_more_grapher, R.id.bottone_somma_grapher, R.id.bottone_chiusa_parentesi_grapher };
		List<Button> list = new ArrayList<Button>();
		// Each id is looked up in the inflated root, so an id missing from the layout leaves a
		// null entry, which the cast passes through.
		for (int id : ids) {
			list.add((Button) rootView.findViewById(id));
		}
		return list;
	}
}
