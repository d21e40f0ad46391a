package it.torbenix.meltania.grapher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

public class GrapherButtons2 extends AbstractGrapherButtonsFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
	@Override
	protected List<Button> caricaButton(View rootView) { return null; }
}
