package it.torbenix.meltania.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.meltania.R;
import it.torbenix.meltania.grapher.GrapherFragment;
import it.torbenix.meltania.main.ButtonsListener;

import java.util.List;

public abstract class AbstractCalculatorButtonsFragment extends Fragment {

    protected ButtonsOnClickListener buttonListener;
    protected ButtonsListener calculatorFragment;
    protected Vibrator myVibrator;
    protected int vibrationDuration;
    protected SharedPreferences sharedPref;
    protected SharedPreferences settings;
    protected boolean enableRipple;
    protected boolean DEG;
    protected boolean isTablet;
    protected boolean hardCoreButtons;
    protected boolean hideMcMrMsROW;
    protected boolean showPastOperationList;
    protected String theme;
    protected boolean rpnEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            calculatorFragment = (CalculatorFragment) getParentFragment();
        } catch (Exception e) {
            calculatorFragment = (GrapherFragment) getParentFragment();

        }

        isTablet = this.getResources().getBoolean(R.bool.isTablet);

        settings = getActivity().getSharedPreferences(
                "MyPrefsFileCalculator", Context.MODE_PRIVATE);

        SharedPreferences mainPrefs = getActivity().getSharedPreferences(
                "MyPrefsFileMain", Context.MODE_PRIVATE);

        enableRipple = mainPrefs.getBoolean("rippleCalculator", false);

        DEG = settings.getBoolean("DEG", true);

        int navIndex = settings.getInt("navIndex", 0);
        if (navIndex == 0)
            hardCoreButtons = false;
        else
            hardCoreButtons = true;

        // prendo il valore della vibrazione
        PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences,
                false);
        sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        hideMcMrMsROW = sharedPref.getBoolean("HideMCmrMS", true);

        vibrationDuration = Integer.parseInt(sharedPref.getString(
                "ListPrefVibrationValues", "7ms").replace(
                "ms", ""));
        showPastOperationList = sharedPref.getBoolean("showPastOperationList", false);

        rpnEnabled = sharedPref.getBoolean("rpn", false);

        if(rpnEnabled)
            hardCoreButtons = false;

        myVibrator = (Vibrator) getActivity().getSystemService(
                Context.VIBRATOR_SERVICE);

    }

    /**
     * Carica i bottoni presenti nel fragment in ingresso. I bottoni che non sono presenti
     * nel layout stanno a null.
     *
     * @param fragment
     * @return
     */
    protected abstract List<View> caricaButton(View fragment);

    /**
     * Prende in input il layout inflater e il container padre
     * e si preoccupa di prendere i butoni e di assegnargli l'apposito listener.
     * Infine ritorna la view con tutti i bottoni cliccabili
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public abstract View onCreateView(LayoutInflater inflater,
                                      ViewGroup container, Bundle savedInstanceState);
}
