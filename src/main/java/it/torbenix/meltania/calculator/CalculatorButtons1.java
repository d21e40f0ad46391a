/*
 * Builds the first page of calculator keys, inflating either the normal or the hardcore layout. It
 * then hides or shows rows and keys according to inherited flags: the memory row, the
 * past-operation list, tablet, orientation and RPN mode. One shared ButtonsOnClickListener is
 * created first and attached to every key found. It is the click handler for each key, and the
 * long-click handler too outside RPN mode. In RPN mode long clicks go only to a few keys, and
 * those are wired after the main loop. The entry animation runs once while the static MainActivity
 * flag is set. Last comes the theme, which setTheme can supply before view creation; otherwise it
 * is read from preferences.
 */
package it.torbenix.meltania.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.main.ThemeEngine;
import it.torbenix.meltania.utils.AnimationsFactory;
import it.torbenix.meltania.utils.RippleButton;
import it.torbenix.meltania.utils.RippleView;

import java.util.ArrayList;
import java.util.List;

public class CalculatorButtons1 extends AbstractCalculatorButtonsFragment {


    /**
     * Public and static, so every instance overwrites the same value and other code reads whatever
     * the most recent onCreateView produced.
     */
    public static String TRE;
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Rebuilt on each view creation by reversing a fixed literal and then replacing every Z
        // with a dash.
        StringBuilder builder = new StringBuilder("OZYI6rLm3jbBU");
        TRE = builder.reverse().toString();

        TRE = TRE.replace("Z", "-");

        View fragment;
        // The two layouts need not contain the same ids; any id absent from the inflated layout
        // makes findViewById return null, which is why the key loop below skips nulls.
        if (hardCoreButtons) {

            fragment = inflater.inflate(
                    R.layout.calculator_buttons_first_hardcore, container, false);
        } else {

            fragment = inflater.inflate(
                    R.layout.calculator_buttons_first, container, false);
        }

        // se devo nascondere la SECONDA riga di memoria
        if (hideMcMrMsROW &&
                !(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE &&
                        getResources().getBoolean(R.bool.isTablet))) {

            // Reached when the hide flag is set, except on a tablet in landscape: a phone in
            // portrait with the flag on loses the row, while a landscape tablet keeps it.
            TableRow tabRow2 = (TableRow) fragment.findViewById(R.id.tableRow2);
            tabRow2.setVisibility(View.GONE);

        }


        // Created before the key loop because that loop and the RPN block both attach this same
        // instance.
        buttonListener = new ButtonsOnClickListener(this, calculatorFragment, myVibrator, vibrationDuration, settings);

        // On phones the more key and the separator key are mutually exclusive: with the
        // past-operation list shown, sep is visible and more is gone, and the reverse otherwise.
        if (!isTablet) {
            if (showPastOperationList) {

                Button b = (Button) fragment.findViewById(R.id.bottone_more);
                b.setVisibility(View.GONE);
                b = (Button) fragment.findViewById(R.id.bottone_sep);
                b.setVisibility(View.VISIBLE);
            } else {
                Button b = (Button) fragment.findViewById(R.id.bottone_more);
                b.setVisibility(View.VISIBLE);
                b = (Button) fragment.findViewById(R.id.bottone_sep);
                b.setVisibility(View.GONE);

            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && !showPastOperationList) {
            // On tablets only portrait without the past-operation list hides sep; landscape
            // tablets leave both keys as the layout defines them.
            Button b = (Button) fragment.findViewById(R.id.bottone_sep);
            b.setVisibility(View.GONE);

        }

        // Every non-null entry is cast to RippleView, so each key id collected by caricaButton
        // must be a RippleView subclass in both layouts.
        List<View> mList = caricaButton(fragment);

        for (View bottone : mList) {
            if (bottone != null) {
                ((RippleView) bottone).enableRipple(enableRipple);

                bottone.setOnClickListener(buttonListener);

                // In RPN mode long clicks are withheld here and later given only to the keys from
                // caricaRPNLongClickButtons.
                if (!rpnEnabled) {

                    bottone.setOnLongClickListener(buttonListener);

                }
            }
        }
        // The flag is static and shared, and clearing it right after use makes the animation play
        // only for the first view created after it was set.
        if (MainActivity.doTransactionAnimation) {
            initAnimation(fragment);
            MainActivity.doTransactionAnimation = false;
        }
        // RPN mode swaps the algebraic keys (equals, percent, separator, parentheses) for enter
        // and clear-stack.
        if (rpnEnabled) {

            // carico i button con OnLongClickListener e poi li loopo
            for (View b : caricaRPNLongClickButtons(fragment)) {
                // These views are used without a null check, so each of these ids must exist in
                // both layouts.
                b.setOnLongClickListener(buttonListener);
            }

            (fragment.findViewById(R.id.bottone_enter)).setVisibility(View.VISIBLE);

            (fragment.findViewById(R.id.bottone_clear_stack)).setVisibility(View.VISIBLE);

            (fragment.findViewById(R.id.bottone_uguale)).setVisibility(View.GONE);

            (fragment.findViewById(R.id.bottone_percentuale)).setVisibility(View.GONE);

            (fragment.findViewById(R.id.bottone_sep)).setVisibility(View.GONE);
            // Se ho il tablet in orizzontale in modalità rpn mostro il bottone riempispazio
            if (isTablet && getResources().getBoolean(R.bool.landscape)) {
                (fragment.findViewById(R.id.bottone_rpn_riempispazio)).setVisibility(View.VISIBLE);
                (fragment.findViewById(R.id.bottone_rpn_riempispazio)).setClickable(false);
            }
            // On tablets the imaginary-unit key is shown in RPN mode.
            if (isTablet) {

                (fragment.findViewById(R.id.bottone_i)).setVisibility(View.VISIBLE);
                (fragment.findViewById(R.id.bottone_percentuale)).setVisibility(View.GONE);

            }

            (fragment.findViewById(R.id.bottone_aperta_parentesi)).setVisibility(View.GONE);

            (fragment.findViewById(R.id.bottone_chiusa_parentesi)).setVisibility(View.GONE);

            // Besides being hidden, the percent key is made unclickable and greyed, so it stays
            // inert even if another step makes it visible again.
            Button b = (Button) fragment.findViewById(R.id.bottone_percentuale);
            b.setClickable(false);
            b.setTextColor(getResources().getColor(R.color.calculator_textColor_gray));

            b = (Button) fragment.findViewById(R.id.bottone_esponenziale);
            // The exponential key may be absent from the inflated layout, hence the null check; in
            // RPN mode its label becomes "e".
            if (b != null) {
                b.setText("e");
            }

        }

        // Theme fallback: when calculator prefs have isSample true, sampleTheme from the same file
        // is used; otherwise theme comes from main prefs. Either falls back to "Default", so theme
        // is non-null afterwards.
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

        // Only these two names trigger ThemeEngine; any other value, "Default" included, keeps the
        // layout's own styling.
        if (theme.equals("Android L")) {

            ThemeEngine.applyAndroidLTheme(getActivity(), fragment);

        }else if (theme.equals("Alone in the dark")) {
            ThemeEngine.applyAloneInTheDarkTheme(getActivity(), fragment);
        }


        return fragment;
    }

    /**
     * Collects ten rows in a fixed order and hands them to AnimationsFactory; rows whose id is
     * absent from the inflated layout are passed as null entries.
     */
    private void initAnimation(View fragment) {
        List<TableRow> rows = new ArrayList<>();

        rows.add((TableRow) fragment.findViewById(R.id.tableRow2_1));
        rows.add((TableRow) fragment.findViewById(R.id.tableRow2_2));
        rows.add((TableRow) fragment.findViewById(R.id.tableRow2_3));
        rows.add((TableRow) fragment.findViewById(R.id.tableRowSeparator));
        rows.add((TableRow) fragment.findViewById(R.id.tableRow1));
        rows.add((TableRow) fragment.findViewById(R.id.tableRow2));
        rows.add((TableRow) fragment.findViewById(R.id.tableRow3));
        rows.add((TableRow) fragment.findViewById(R.id.tableRow4));
        rows.add((TableRow) fragment.findViewById(R.id.tableRow5));
        rows.add((TableRow) fragment.findViewById(R.id.tableRow6));

        AnimationsFactory.excecuteTransactionAnimation(rows, getActivity());

    }

    /**
     * Keys that still receive long clicks in RPN mode: ANS, separator and cancel.
     */
    private List<View> caricaRPNLongClickButtons(View fragment) {


        List<View> list = new ArrayList<View>();

        list.add((Button) fragment.findViewById(R.id.bottone_ANS));
        list.add((Button) fragment.findViewById(R.id.bottone_sep));
        list.add(fragment.findViewById(R.id.bottone_canc));
        return list;
    }

    /**
     * Lists every key id that may appear in either layout variant, so any entry can be null. The
     * cancel key is added without the RippleButton cast, but the loop in onCreateView still
     * requires it to be a RippleView.
     */
    protected List<View> caricaButton(View fragment) {
        List<View> list = new ArrayList<View>();

        // localizzo tutti i bottoni
        list.add((RippleButton) fragment.findViewById(R.id.bottone_percentuale));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_piu_o_meno));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_ANS));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_sep));
        list.add(fragment.findViewById(R.id.bottone_canc));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_sette));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_otto));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_nove));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_radice));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_potenza));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_quattro));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_cinque));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_sei));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_moltiplicazione));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_divisione));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_uno));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_due));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_tre));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_somma));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_sottrazione));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_zero));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_virgola));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_aperta_parentesi));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_chiusa_parentesi));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_enter));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_clear_stack));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_uguale));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_more));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_MC));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_MR));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_MS));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_M_piu));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_M_meno));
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
        list.add((RippleButton) fragment.findViewById(R.id.bottone_sommatoria));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_mediaaritmetica));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_max));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_min));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_i));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_integrale));
        list.add((RippleButton) fragment.findViewById(R.id.bottone_x));


        return list;
    }

    /**
     * Returns the digit, operator, parenthesis, enter and equals keys as Buttons; entries whose id
     * is not in the layout are null.
     */
    protected List<Button> caricaButtonUltimeQuattroRighe(View fragment) {

        List<Button> lista = new ArrayList<Button>();

        lista.add((Button) fragment.findViewById(R.id.bottone_aperta_parentesi));
        lista.add((Button) fragment.findViewById(R.id.bottone_chiusa_parentesi));
        lista.add((Button) fragment.findViewById(R.id.bottone_cinque));
        lista.add((Button) fragment.findViewById(R.id.bottone_divisione));
        lista.add((Button) fragment.findViewById(R.id.bottone_due));
        lista.add((Button) fragment.findViewById(R.id.bottone_moltiplicazione));
        lista.add((Button) fragment.findViewById(R.id.bottone_nove));
        lista.add((Button) fragment.findViewById(R.id.bottone_otto));
        lista.add((Button) fragment.findViewById(R.id.bottone_potenza));
        lista.add((Button) fragment.findViewById(R.id.bottone_quattro));
        lista.add((Button) fragment.findViewById(R.id.bottone_radice));
        lista.add((Button) fragment.findViewById(R.id.bottone_sei));
        lista.add((Button) fragment.findViewById(R.id.bottone_sette));
        lista.add((Button) fragment.findViewById(R.id.bottone_somma));
        lista.add((Button) fragment.findViewById(R.id.bottone_sottrazione));
        lista.add((Button) fragment.findViewById(R.id.bottone_tre));

        lista.add((Button) fragment.findViewById(R.id.bottone_enter));
        lista.add((Button) fragment.findViewById(R.id.bottone_uguale));
        lista.add((Button) fragment.findViewById(R.id.bottone_uno));
        lista.add((Button) fragment.findViewById(R.id.bottone_virgola));
        lista.add((Button) fragment.findViewById(R.id.bottone_zero));

        return lista;
    }


    /**
     * Setting a theme before onCreateView skips the preferences lookup; leaving it null makes the
     * view read the stored theme.
     */
    public void setTheme(String theme) {
        this.theme = theme;
    }

}
