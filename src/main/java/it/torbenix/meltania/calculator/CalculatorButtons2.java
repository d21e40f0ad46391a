/*
 * Builds the second page of calculator keys, which holds the scientific functions, and follows the
 * same steps as the first page. It inflates the normal or hardcore layout and attaches one shared
 * listener to every key found. Long clicks are withheld from all keys in RPN mode, then given only
 * to the second cancel key. The RAD/DEG key label is set from the inherited DEG flag, and a theme
 * is applied, read from preferences when none was supplied through setTheme.
 */
package it.torbenix.meltania.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import it.meltania.R;
import it.torbenix.meltania.main.ThemeEngine;
import it.torbenix.meltania.utils.RippleButton;
import it.torbenix.meltania.utils.RippleView;

import java.util.ArrayList;
import java.util.List;

public class CalculatorButtons2 extends AbstractCalculatorButtonsFragment {

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View fragment;

        // The hardcore layout is the only one holding the statistics keys, and caricaButton checks
        // the same flag to decide whether to look them up.
        if (hardCoreButtons) {

            fragment = inflater.inflate(
                    R.layout.calculator_buttons_second_hardcore, container, false);
        } else {

            fragment = inflater.inflate(
                    R.layout.calculator_buttons_second, container, false);
        }

        // One listener instance handles both clicks and long clicks for this page.
        buttonListener = new ButtonsOnClickListener(this, calculatorFragment, myVibrator, vibrationDuration, settings);

        List<View> mList = caricaButton(fragment);

        for (View bottone : mList) {
            // Missing ids yield null and are skipped; every non-null view must be a RippleView for
            // the cast.
            if (bottone != null) {

                ((RippleView) bottone).enableRipple(enableRipple);

                bottone.setOnClickListener(buttonListener);

                if (!rpnEnabled) {

                    bottone.setOnLongClickListener(buttonListener);
                }
            }
        }

        // In RPN mode the exponential key is relabelled "e" and the imaginary-unit key shown; both
        // casts assume the ids exist in the inflated layout.
        if (rpnEnabled) {

            // carico i button con OnLongClickListener e poi li loopo
            List<View> rpnLongClickButtons = caricaRPNLongClickButtons(fragment);
            for (View b : rpnLongClickButtons) {
                b.setOnLongClickListener(buttonListener);
            }

            ((Button) fragment.findViewById(R.id.bottone_esponenziale)).setText("e");

            (fragment.findViewById(R.id.bottone_i)).setVisibility(View.VISIBLE);

        }

        // Runs before theming so ThemeEngine sees the final label.
        initRADdeg(fragment);
        // Same fallback as the first page: sampleTheme from calculator prefs when isSample is
        // true, otherwise theme from main prefs, defaulting to "Default".
        if (theme == null) {
            SharedPreferences settings = getActivity().getSharedPreferences(
                    "MyPrefsFileCalculator", Context.MODE_PRIVATE);
            boolean isSample = settings.getBoolean("isSample", false);
            if (!isSample) {
                SharedPreferences settings2 = getActivity().getSharedPreferences(
                        "MyPrefsFileMain", Context.MODE_PRIVATE);
                theme = settings2.getString("theme", "Default");
            } else {
                theme = settings.getString("sampleTheme", "Default");
            }
        }

        if (theme.equals("Android L")) {
            ThemeEngine.applyAndroidLTheme(getActivity(), fragment);
        }else if (theme.equals("Alone in the dark")) {
            ThemeEngine.applyAloneInTheDarkTheme(getActivity(), fragment);
        }


        return fragment;
    }

    private List<View> caricaRPNLongClickButtons(View fragment) {

        List<View> list = new ArrayList<View>();
        list.add(fragment.findViewById(R.id.bottone_canc2));
        return list;
    }

    /**
     * Richiamata in on create view
     * Renders Rad / deg switch button
     *
     * @param fragment CalculatorButtons2 fragment
     */
    private void initRADdeg(View fragment) {
        // The key shows the mode it switches to: with DEG true the label reads RAD, with DEG false
        // it reads DEG.
        Button b = (Button) fragment.findViewById(R.id.bottone_RAD_DEG);
        if (DEG) {
            b.setText(getString(R.string.RAD));
        } else if (!DEG) {
            b.setText(getString(R.string.DEG));
        }
    }

    /**
     * Carica i bottoni presenti nel calculatorButtons2, se hardcore include pure
     * sommatoria, mediaArit, max, min
     *
     * @param fragment
     * @return
     */
    protected List<View> caricaButton(View fragment) {
        List<View> list = new ArrayList<View>();

        list.add(fragment.findViewById(R.id.bottone_canc2));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_more2));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_seno));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_coseno));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_tangente));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_logaritmo));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_logaritmo_naturale));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_RAD_DEG));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_p_greco));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_arco_seno));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_arco_coseno));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_arco_tangente));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_fattoriale));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_esponenziale));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_coefficiente_binomiale));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_valore_assoluto));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_cot));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_i));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_integrale));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_x));

        // Looked up only for the hardcore layout.
        if (hardCoreButtons) {

            list.add((RippleButton) fragment.findViewById(R.id.bottone_sommatoria));
            list.add((RippleButton) fragment.findViewById(R.id.bottone_mediaaritmetica));
            list.add((RippleButton) fragment.findViewById(R.id.bottone_max));
            list.add((RippleButton) fragment.findViewById(R.id.bottone_min));
        }

        return list;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }


}
