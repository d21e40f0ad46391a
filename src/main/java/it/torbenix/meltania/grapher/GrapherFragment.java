/*
 * Collects two formulas, f(x) and g(x), from a keypad laid out in a ViewPager, checks them, and
 * opens GrapherActivity with both formulas rewritten into the parser's syntax. onCreate reads
 * preferences that onCreateView then uses to restore the saved inputs, apply the theme and choose
 * an entry animation. onViewCreated then builds the keypad pages. Each keypad callback edits
 * whichever input getFocused picks, through the shared ButtonsFunction helper. onStop writes both
 * inputs back to the "MyPrefsFileGrapher" file under the same keys that onCreateView reads.
 */
package it.torbenix.meltania.grapher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import it.meltania.R;
import it.torbenix.meltania.main.AbstractMeltaNiaFragment;
import it.torbenix.meltania.main.ButtonsFunction;
import it.torbenix.meltania.main.ButtonsListener;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.main.MainDisplay;
import it.torbenix.meltania.main.ThemeEngine;
import it.torbenix.meltania.utils.MyPagerAdapter;
import it.torbenix.meltania.utils.RippleButton;

import java.util.ArrayList;
import java.util.List;

import libs.expr.Parser;
import libs.expr.SyntaxException;

public class GrapherFragment extends AbstractMeltaNiaFragment implements
        View.OnClickListener, ButtonsListener {

    /**
     * Read in onCreate from the default preferences, defaulting to true; it is passed to both
     * inputs and to the number and delete key handlers.
     */
    private boolean enableThousandSeparator;
    private SharedPreferences settings;
    private ButtonsFunction bf;
    private MainDisplay fx_input;
    private MainDisplay gx_input;
    private RippleButton drawButton;
    private ViewPager mViewPager;
    private List<Fragment> fragments;
    /**
     * Static, so it is shared by every instance of this fragment and replaced each time
     * onViewCreated runs.
     */
    private static MyPagerAdapter mPagerAdapter;
    private boolean enableRipple;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads settings, and before any key callback, which
        // uses bf.
        bf = new ButtonsFunction(getActivity());
        settings = getActivity()
                .getSharedPreferences("MyPrefsFileGrapher", Context.MODE_PRIVATE);
        // Ripple on the draw button is off unless "rippleGrapher" has been set to true in the main
        // preferences file.
        enableRipple = getActivity().getSharedPreferences("MyPrefsFileMain", Context.MODE_PRIVATE).getBoolean("rippleGrapher", false);
        // With readAgain false, the XML defaults are written only if they have not been applied
        // before, so user choices are kept.
        PreferenceManager.setDefaultValues(getActivity(), R.xml.preferences, false);
        enableThousandSeparator = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getBoolean("thousandSeparator", true);
    }

    public void showToast(String message) {
        String text = message;
        // Shows the message through MainActivity.showCrouton in the crouton_red color; onClick
        // uses it for every validation error.
        int red = getResources().getColor(R.color.crouton_red);
        MainActivity.showCrouton(getActivity(), red, text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(
                R.layout.grapher_fragment_layout, container, false);

        //Set Actionbar elevation.
        final MainActivity ma = (MainActivity) getActivity();
        ma.getSupportActionBar().setElevation(
                getResources().getDimension(R.dimen.toolbar_elevation));

        //Apply theme.
        final SharedPreferences settingsMain = getActivity().getSharedPreferences("MyPrefsFileMain", Context.MODE_PRIVATE);
        // Only "Android L" and "Alone in the dark" change the inflated views; any other value,
        // including the default "Default", leaves them as inflated.
        final String theme = settingsMain.getString("theme", "Default");
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        if (theme.equals("Android L")) {
            ThemeEngine.applyAndroidLTheme(getActivity(), rootView);
            // On tablets the Android L theme also recolors the tablet root layout, which is looked
            // up only in this case.
            if (isTablet) {
                final LinearLayout tabletRootGrapher = (LinearLayout) rootView
                        .findViewById(R.id.grapher_linear_layout_tablet);
                tabletRootGrapher.setBackgroundColor(getResources().getColor(R.color.android_l_button_not_enabled_color));
            }
        } else if (theme.equals("Alone in the dark")) {
            ThemeEngine.applyAloneInTheDarkTheme(getActivity(), rootView);
        }

        fx_input = ((MainDisplay) rootView.findViewById(R.id.grapher_fx_input));
        fx_input.enableThousandSeparator(enableThousandSeparator);
        // Digit groups are separated by a single space; sistemaStringa later removes every space,
        // so separators never reach the parser.
        fx_input.setThousandSeparator(" ");
        gx_input = ((MainDisplay) rootView.findViewById(R.id.grapher_gx_input));
        gx_input.enableThousandSeparator(enableThousandSeparator);
        gx_input.setThousandSeparator(" ");
        drawButton = (RippleButton) rootView.findViewById(R.id.grapher_draw_button);

        // Restores text saved by onStop, and only when the saved value is non-empty.
        if (!settings.getString("fx_value", "").isEmpty()) {
            fx_input.setTextThousandSeparatorSafe(settings.getString("fx_value", ""));
        }
        if (!settings.getString("gx_value", "").isEmpty()) {
            gx_input.setTextThousandSeparatorSafe(settings.getString("gx_value", ""));
        }
        // Moves the cursor to the end of the restored text, so new keys append to it.
        fx_input.setSelection(fx_input.getText().toString().length());
        gx_input.setSelection(gx_input.getText().toString().length());

        drawButton.setOnClickListener(this);

        drawButton.enableRipple(enableRipple);
        drawButton.setRippleDuration(360);
        drawButton.setRippleColor(getResources().getColor(
                R.color.android_l_dark_gray));

        // Typefaces are loaded from assets again every time the view is created.
        Typeface face = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Roboto-BoldItalic.ttf");
        drawButton.setTypeface(face);
        face = Typeface.createFromAsset(getActivity().getAssets(),
                "fonts/Roboto-Light.ttf");
        ((TextView) rootView.findViewById(R.id.fx)).setTypeface(face);
        ((TextView) rootView.findViewById(R.id.gx)).setTypeface(face);

        //Animation stuff.
        if (MainActivity.doInitAnimation) {
            // This is the same as not (boot and activityChanged). For example, boot true with
            // activityChanged false animates, and boot false always animates.
            if ((MainActivity.boot && !MainActivity.activityChanged)
                    || !MainActivity.boot) {
                final TableLayout containerLayout = (TableLayout) rootView
                        .findViewById(R.id.text_views_container);
                final TableRow tr0 = (TableRow) rootView.findViewById(R.id.row0_grapher);
                final TableRow tr1 = (TableRow) rootView.findViewById(R.id.row1_grapher);
                final TableRow tr2 = (TableRow) rootView.findViewById(R.id.row2_grapher);
                final TableRow tr3 = (TableRow) rootView.findViewById(R.id.tableRowSeparator);
                final ViewPager vp = (ViewPager) rootView
                        .findViewById(R.id.calculator_tastiera_viewPager);
                AnimationSet as = new AnimationSet(true);
                as.setFillEnabled(true);
                as.setInterpolator(new AccelerateInterpolator());
                // Slides the container down from one parent height above its place (-1.0) to its
                // place (0.0), relative to the parent.
                TranslateAnimation ta = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT,
                        -1.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
                ta.setDuration(500);
                as.addAnimation(ta);
                // The rows start fading in at 500 ms, when the 500 ms slide ends, and finish at
                // 800 ms. The keypad pager fades in from 750 ms to 1050 ms.
                AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
                alpha.setDuration(300);
                alpha.setStartOffset(500);
                as.addAnimation(alpha);
                AlphaAnimation alpha2 = new AlphaAnimation(0.0f, 1.0f);
                alpha2.setDuration(300);
                alpha2.setStartOffset(750);
                as.addAnimation(alpha2);

                containerLayout.setAnimation(ta);
                tr0.setAnimation(alpha);
                tr1.setAnimation(alpha);
                // row2_grapher and the separator row may be absent from the inflated layout, so
                // they are animated only if both are found.
                if (tr2 != null && tr3 != null) {
                    tr2.setAnimation(alpha);
                    tr3.setAnimation(alpha);
                }
                vp.setAnimation(alpha2);

                as.start();
            } else if (MainActivity.boot && MainActivity.activityChanged) {
                MainActivity.boot = false;
                MainActivity.activityChanged = false;
            }

            // Cleared so the entry animation runs only once, until other code sets the flag again.
            MainActivity.doInitAnimation = false;
        } else {
            // Without the entry animation, Lollipop and later get a shorter fade from 200 ms to
            // 400 ms, and earlier versions get none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final TableRow tr0 = (TableRow) rootView.findViewById(R.id.row0_grapher);
                final TableRow tr1 = (TableRow) rootView.findViewById(R.id.row1_grapher);
                final TableRow tr2 = (TableRow) rootView.findViewById(R.id.row2_grapher);
                final TableRow tr3 = (TableRow) rootView.findViewById(R.id.tableRowSeparator);
                final ViewPager vp = (ViewPager) rootView
                        .findViewById(R.id.calculator_tastiera_viewPager);
                final AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
                alpha.setDuration(200);
                alpha.setStartOffset(200);

                tr0.setAnimation(alpha);
                tr1.setAnimation(alpha);
                if (tr2 != null && tr3 != null) {
                    tr2.setAnimation(alpha);
                    tr3.setAnimation(alpha);
                }
                vp.setAnimation(alpha);

                alpha.start();
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        this.fragments = new ArrayList<Fragment>();

        // The first keypad page is always added; the second is added only on phones, so tablets
        // get a single page.
        this.fragments.add(Fragment.instantiate(getActivity(),
                GrapherButtons1.class.getName()));

        if (!isTablet) {
            this.fragments.add(Fragment.instantiate(getActivity(),
                    GrapherButtons2.class.getName()));
        }

        // questo adapter gli serve da sapere quanti sono i frammenti a sua
        // disposizione
        mPagerAdapter = new MyPagerAdapter(getChildFragmentManager(), this.fragments);
        // Must be the same pager that the animations in onCreateView target.
        this.mViewPager = (ViewPager) view.findViewById(R.id.calculator_tastiera_viewPager);
        this.mViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Opens the same file as the settings field, and writes the keys that onCreateView
        // restores.
        SharedPreferences settings = getActivity().getSharedPreferences(
                "MyPrefsFileGrapher", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("fx_value", fx_input.getText().toString());
        editor.putString("gx_value", gx_input.getText().toString());

        // commit writes synchronously, so the values are on disk before onStop returns.
        editor.commit();
    }

    /**
     * Returns fx_input only while it has focus; in every other case, including when neither input
     * has focus, key presses go to gx_input.
     */
    private EditText getFocused() {
        EditText focused = null;

        if(fx_input.hasFocus()) {
            focused = fx_input;
        } else {
            focused = gx_input;
        }

        return focused;
    }

    /**
     * Every key callback below that has a body follows this pattern: it finds the focused input
     * and hands it to the matching ButtonsFunction method.
     */
    @Override
    public void onButtonPressedNumero(String outputString) {
        EditText focused = getFocused();
        bf.onButtonNumeroPressed(focused, outputString, enableThousandSeparator);
    }

    @Override
    public void onButtonPressedOperatore(String outputString) {
        EditText focused = getFocused();
        bf.onButtonOperatorePressed(focused, outputString);
    }

    @Override
    public void onLongClickOperatore(String outputString) {
        EditText focused = getFocused();
        bf.onLongClickOperatore(focused, outputString);
    }

    /**
     * The ANS key has no effect on this screen.
     */
    @Override
    public void onButtonANS() {
    }

    @Override
    public void openBracketToStart() {
        EditText focused = getFocused();
        bf.openBracketToStart(focused);
    }

    @Override
    public void onButtonUguale(boolean longClick) {
        // The equals key types the variable: it inserts "x" into the focused input as if it were a
        // number key, and longClick is ignored.
        EditText focused = getFocused();
        bf.onButtonNumeroPressed(focused, "x", enableThousandSeparator);
    }

    public void onLongClickUguale() {
    }

    @Override
    public void onButtonDEGPressed() {
    }

    @Override
    public void swapView() {// Faccio swipe della tastiera.
        // Toggles between pages 0 and 1. current is read once, so the second test does not undo
        // the first; any other index is left unchanged.
        int current = this.mViewPager.getCurrentItem();
        if (current == 0) {
            mViewPager.setCurrentItem(1);
        }
        if (current == 1) {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onButtonPiuOMeno() {
        EditText focused = getFocused();
        bf.onButtonPiuOMeno(focused);
    }

    @Override
    public void onButtonVirgola() {
        EditText focused = getFocused();
        bf.onButtonVirgola(focused);
    }

    @Override
    public void onButtonCanc() {
        EditText focused = getFocused();
        bf.onButtonCanc(focused, enableThousandSeparator);
    }

    @Override
    public void onLongClickCanc() {
        EditText focused = getFocused();
        bf.onLongClickCanc(focused);
    }

    @Override
    public void onLongClickANS() {
    }

    @Override
    public void closeAllBrackets() {
        EditText focused = getFocused();
        bf.closeAllBrackets(focused);
    }

    @Override
    public void moveCursor(String string) {
        EditText focused = getFocused();
        bf.moveCursor(focused, string);
    }

    /**
     * The memory keys, MC, MR, MS, M+ and M-, have no effect on this screen.
     */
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
    public void onClick(View v) {
        // Validation runs in order and stops at the first error: both inputs empty, then unequal
        // bracket counts in f(x), then in g(x), then parse errors. Each failure shows a message
        // and returns.
        String function1 = fx_input.getText().toString();
        String function2 = gx_input.getText().toString();

        if (function1.isEmpty() && function2.isEmpty()) {//Controlla se sono tutte e 2 vuote.
            String text = getString(R.string.GRAPH_ERROR_no_function_to_be_drawn);
            showToast(text);
            return;
        } else {
            //Controlla parentesi della 1 funzione.
            try {
                // An empty function has zero brackets of each kind, so it passes this check.
                check(function1);
            } catch (GraphErrorException e) {
                showToast("f(x): " + e.getMessage());
                return;
            }
            //Controlla parentesi della 2 funzione.
            try {
                check(function2);
            } catch (GraphErrorException e) {
                showToast("g(x): " + e.getMessage());
                return;
            }
            //Controlla se le 2 funzioni sono scritte in modo corretto.
            try {
                testParseString(function1, function2);
            } catch (SyntaxException e) {
                String mess = getString(R.string.invalid_function);
                showToast(mess);
                return;
            }

            // Both formulas go under "text1" and "text2" after rewriting. An empty formula comes
            // out of sistemaStringa as an empty string.
            Intent intent = new Intent(getActivity(), GrapherActivity.class);
            intent.putExtra("text1", sistemaStringa(function1));
            intent.putExtra("text2", sistemaStringa(function2));
            MainActivity.activityChanged = true;
            startActivity(intent);
        }
    }

    /**
     * Parser.parse is called only to raise SyntaxException; its result is discarded. Empty
     * formulas are skipped, so a single empty formula is accepted.
     */
    private void testParseString(String function1, String function2) throws SyntaxException {
        if (!function1.isEmpty()) {
            Parser.parse(sistemaStringa(function1));
        }
        if (!function2.isEmpty()) {
            Parser.parse(sistemaStringa(function2));
        }
    }

    private void check(String function) throws GraphErrorException {
        if (!checkParentesi(function)) {
            throw new GraphErrorException(getString(R.string.GRAPH_ERROR_parentesi_sbilanciate));
        }
    }

    /**
     * Compares only how many '(' and ')' appear, not their order; for example ")(" has one of each
     * and passes, while "((x)" fails.
     */
    private boolean checkParentesi(String s) {
        int parentesiChiuse = 0;
        int parentesiAperte = 0;

        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '(') {
                parentesiAperte++;
            }
            if (s.charAt(i) == ')') {
                parentesiChiuse++;
            }
        }

        return parentesiChiuse == parentesiAperte;
    }

    @Override
    public void addSeparator() {
    }

    @Override
    public void clearPastOperationsHistory() {
    }

    /**
     * Turns keypad text into parser text in three passes. First it puts '*' between digits and x,
     * then between other implicit factors, then it replaces display symbols and the pi string.
     * Finally it removes all spaces.
     */
    private String sistemaStringa(String text) {
        final String pGreco = getString(R.string.p_greco);
        final Double pGrecoValue = Math.PI;

        //Per inserire il * tra numeri e x.
        for (int i = 0; i < text.length(); i++) {
            // The length is read again on every iteration because an insertion makes text longer.
            // After an insertion, position i+1 holds '*', so no rule matches there twice. Example:
            // "3x2" becomes "3*x2" at i=0, then "3*x*2" at i=2.
            if (i < (text.length() - 1)) {
                if (isNumber(text.charAt(i)) && text.charAt(i + 1) == 'x') {
                    String primaParte = text.substring(0, i + 1);
                    String secondaParte = text.substring(i + 1, text.length());
                    text = primaParte + "*" + secondaParte;
                }
            }
            if (i < (text.length() - 1)) {
                if (text.charAt(i) == 'x' && isNumber(text.charAt(i + 1))) {
                    String primaParte = text.substring(0, i + 1);
                    String secondaParte = text.substring(i + 1, text.length());
                    text = primaParte + "*" + secondaParte;
                }
            }
        }

        //Logica per aggiungere la moltiplicazione implicita.
        for (int i = 0; i < text.length(); i++) {
            if (i < text.length() - 1) {
                // ) seguita da numero, lettera, ( oppure x
                if (text.charAt(i) == ')') {
                    if (isNumber(text.charAt(i + 1))
                            || isLetter(text.charAt(i + 1))
                            || text.charAt(i + 1) == '('
                            || text.charAt(i + 1) == 'x') {
                        text = text.substring(0, i + 1) + "*"
                                + text.substring(i + 1);
                    }
                }

                /*
                 * verificato se ci sono numeri seguiti da funzioni tipo 2sin(90
				 */
                if (isNumber(text.charAt(i))
                        && (isLetter(text.charAt(i + 1)) || text
                        .charAt(i + 1) == '(')) {
                    text = text.substring(0, i + 1) + "*"
                            + text.substring(i + 1);
                }
                //X seguita da parentesi o da x
                if (text.charAt(i) == 'x'
                        && (text.charAt(i + 1) == '(' || text.charAt(i + 1) == 'x')) {
                    text = text.substring(0, i + 1) + "*"
                            + text.substring(i + 1);
                }
                // numero o pi greco seguito da (, x o lettera
                if (isNumber(text.charAt(i)) || text.charAt(i) == pGreco.charAt(0)) {
                    if (text.charAt(i + 1) == '(' || text.charAt(i + 1) == 'x'
                            || isLetter(text.charAt(i + 1))) {
                        text = text.substring(0, i + 1) + "*"
                                + text.substring(i + 1);
                    }
                }
            }
        }

        //Sostituisce i simboli e le funzioni con quelli del parser.
        text = text.replace("×", " *");
        text = text.replace("÷", " /");
        text = text.replace("aCos", " acos ");
        text = text.replace("aSin", " asin");
        text = text.replace("aTan", " atan");
        // replaceAll treats the pi string as a regular expression and puts in
        // Double.toString(Math.PI), which is "3.141592653589793".
        text = text.replaceAll(pGreco, pGrecoValue.toString());
        text = text.replace(" ", "");

        return text;
    }

    /**
     * Excludes 'x' so that the variable is handled only by its own rules above. Any other
     * character that Character.isLetter accepts counts as a letter.
     */
    private boolean isLetter(char c) {
        if (c == 'x') {
            return false;
        } else {
            return Character.isLetter(c);
        }
    }

    /**
     * Only the ASCII digits 0 to 9 count; '.' and ',' do not. So in "2.5x" only the '5' before x
     * matches, and the result is "2.5*x".
     */
    private boolean isNumber(char c) {
        boolean res = false;
        if (c == '1' || c == '2' || c == '3' || c == '4' || c == '5'
                || c == '6' || c == '7' || c == '8' || c == '9' || c == '0') {
            res = true;
        }
        return res;
    }

    @Override
    public void onButtonEnter() {
    }
}
