/*
 * Keeps four linked displays (decimal, binary, octal and hexadecimal) showing the same integer
 * expression, and lets the user type into whichever display has focus. Focus drives the rest:
 * onFocusChange moves the single TextWatcher to the focused display and enables only the keys
 * valid for its base, and the keypad callbacks pass that display to bf. Each edit reaches
 * afterTextChanged, which splits the focused text into digit runs and operator characters,
 * converts every run to the other three bases and rewrites those displays. The equals key
 * evaluates the decimal display with Calculator2 and writes the integer result into all four.
 * Display texts are saved to shared preferences in onStop and read back in onResume, and the
 * calculator's last answer is loaded once per view creation for the ANS key.
 */
package it.torbenix.meltania.converter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import it.meltania.R;
import it.torbenix.meltania.calculator.ButtonsOnClickListener;
import it.torbenix.meltania.calculatorEngine.elementi.MathErrorException;
import it.torbenix.meltania.calculatorEngine.elementi.Numero;
import it.torbenix.meltania.calculatorEngine.elementi.NumeroComplesso;
import it.torbenix.meltania.calculatorEngine.elementi.NumeroReale;
import it.torbenix.meltania.calculatorEngine.finalCalculator.Calculator2;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.main.MainDisplay;
import it.torbenix.meltania.main.ThemeEngine;
import it.torbenix.meltania.utils.AnimationsFactory;
import it.torbenix.meltania.utils.RippleButton;
import it.torbenix.meltania.utils.RippleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own focus listener, text watcher and history-list click listener. The text watcher
 * is attached to one display at a time, the focused one, so rewriting the other three displays
 * never calls back into afterTextChanged.
 */
public class NumberBaseConverterFragment extends AbstractConverterFragment implements android.view.View.OnFocusChangeListener,
        TextWatcher, AdapterView.OnItemClickListener {
    
    /**
     * The four base displays. Every call in this class passes 4 as the second argument of
     * setTextConverterBase for Bin and 3 for the other three.
     */
    private MainDisplay Dec, Bin, Oct, Hex;
    
    /**
     * Calculator preferences, set in onCreate and read only for the stored "ANS" value in
     * onCreateView.
     */
    private SharedPreferences settingsCalculator;
    
    /**
     * True after the delete key or a long press on it, false after any other key. afterTextChanged
     * uses it to force a full reconversion even when the text ends in an operator, and to skip the
     * branch that only appends the last typed character.
     */
    private boolean deleting;
    
    /**
     * Theme name read from the main preferences in onCreateView; handleButtonsAble_Disable uses it
     * to pick button text colors, and any name other than the three compared there leaves colors
     * unchanged.
     */
    private String theme;
    
    /**
     * Root of the inflated layout, kept so that handleButtonsAble_Disable can look up keys by ID
     * when focus changes after onCreateView has returned.
     */
    private View view;
    
    /**
     * Last calculator answer, or null when none was stored; reloaded on every onCreateView and
     * offered by the ANS key.
     */
    private Numero ANS;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads "ANS" from this preferences object.
        settingsCalculator = getActivity().getSharedPreferences("MyPrefsFileCalculator", Context.MODE_PRIVATE);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.converter_number_base_layout, container, false);
        MainActivity ma = (MainActivity) getActivity();
        // Casting to MainActivity means this fragment only works inside that activity; any other
        // host throws ClassCastException here.
        ma.getSupportActionBar().setElevation(
                getResources().getDimension(R.dimen.toolbar_elevation));
        // Forced off for this converter, then passed to every display below and to each bf call
        // that takes it.
        enableThousandSeparator = false;
        SharedPreferences settingsMain = getActivity().getSharedPreferences(
                "MyPrefsFileMain", Context.MODE_PRIVATE);
        theme = settingsMain.getString("theme", "Default");
        // Only these two themes restyle the inflated layout; "Default" or any other value leaves
        // it as inflated.
        if (theme.equals("Android L")) {
            ThemeEngine.applyAndroidLTheme(getActivity(), view);
        } else if (theme.equals("Alone in the dark")) {
            ThemeEngine.applyAloneInTheDarkTheme(getActivity(), view);
        }
        
        deleting = false;
        
        // Stored before handleButtonsAble_Disable runs below, because that method finds its
        // buttons through this field.
        this.view = view;
        
        // The literal "null" marks a missing answer. A stored value containing "j" is parsed as
        // complex and any other value as real.
        String ANSValue = settingsCalculator.getString("ANS", "null");
        if(ANSValue.equals("null")) {
            ANS = null;
        } else if(ANSValue.contains("j")) {
            ANS = new NumeroComplesso(ANSValue);
        } else {
            ANS = new NumeroReale(ANSValue);
        }
        
        Dec = (MainDisplay) view.findViewById(R.id.editTextDec);
        Dec.enableThousandSeparator(enableThousandSeparator);
        Bin = (MainDisplay) view.findViewById(R.id.editTextBin);
        Bin.enableThousandSeparator(enableThousandSeparator);
        // Binary text is the longest of the four for any value, so only this display may grow to
        // three lines.
        Bin.setSingleLine(false);
        Bin.setLines(1);
        Bin.setMaxLines(3);
        Oct = (MainDisplay) view.findViewById(R.id.editTextOct);
        Oct.enableThousandSeparator(enableThousandSeparator);
        Hex = (MainDisplay) view.findViewById(R.id.editTextHex);
        Hex.enableThousandSeparator(enableThousandSeparator);
        
        Dec.setOnFocusChangeListener(this);
        Bin.setOnFocusChangeListener(this);
        Oct.setOnFocusChangeListener(this);
        Hex.setOnFocusChangeListener(this);
        
        // Assumes one display already has focus when the view is built; the watcher and the key
        // states are set up for that display only.
        EditText focused = getFocused();
        focused.addTextChangedListener(this);
        
        handleButtonsAble_Disable(focused);
        
        // One listener serves every key. Long-press handling is registered only for the delete and
        // ANS keys.
        ButtonsOnClickListener listener = new ButtonsOnClickListener(this, this, myVibrator, vibrationDuration);
        
        for (View b : caricaButtons(view)) {
            // findViewById returns null for an ID missing from the layout, so absent keys are
            // skipped instead of configured.
            if (b != null) {
                ((RippleView)b).enableRipple(enableRipple);
                b.setOnClickListener(listener);
                if(b.getId() == R.id.bottone_canc || b.getId() == R.id.bottone_ANS_converter_numbase) {
                    b.setOnLongClickListener(listener);
                }
            }
        }
        
        // The entry animation plays at most once, because doInitAnimation is cleared at the end of
        // this block whichever path is taken.
        if (MainActivity.doInitAnimation) {
            // Equivalent to !(boot && activityChanged). When both flags are set the animation is
            // skipped and both flags are cleared instead.
            if (!MainActivity.boot || (MainActivity.boot && !MainActivity.activityChanged)) {
                TableLayout containerLayout = (TableLayout) view.findViewById(R.id.deciBinHexa_container);
                TableLayout keysLayout = (TableLayout) view.findViewById(R.id.main_layout);
                TableRow tr0 = (TableRow) view.findViewById(R.id.tableRowDec);
                TableRow tr1 = (TableRow) view.findViewById(R.id.tableRowBin);
                TableRow tr2 = (TableRow) view.findViewById(R.id.tableRowOct);
                TableRow tr3 = (TableRow) view.findViewById(R.id.tableRowHex);
                // Timeline: the display container slides in from 0 to 500 ms, the four rows fade
                // in from 500 to 800 ms and the keyboard fades in from 750 to 1050 ms. Each child
                // animation is also attached to its own view, and as.start() starts them together.
                AnimationSet as = new AnimationSet(true);
                as.setFillEnabled(true);
                as.setInterpolator(new AccelerateInterpolator());
                // The Y offset goes from -1.0 to 0.0 of the parent's size, so the container drops
                // in from one full parent height above its place.
                TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                ta.setDuration(500);
                as.addAnimation(ta);
                // fade in the display rows after the slide
                AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
                alpha.setDuration(300);
                alpha.setStartOffset(500);
                as.addAnimation(alpha);                
                // fade in the keyboard last
                AlphaAnimation alpha2 = new AlphaAnimation(0f, 1f);
                alpha2.setDuration(300);
                alpha2.setStartOffset(750);
                as.addAnimation(alpha2);
                // The same alpha instance is shared by all four rows so that they fade in step.
                containerLayout.setAnimation(ta);
                tr0.setAnimation(alpha);
                tr1.setAnimation(alpha);
                tr2.setAnimation(alpha);
                tr3.setAnimation(alpha);
                keysLayout.setAnimation(alpha2);
                as.start();
            } else if(MainActivity.boot && MainActivity.activityChanged) {
                MainActivity.boot = false;
                MainActivity.activityChanged = false;
            }
            MainActivity.doInitAnimation = false;
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TableRow tr0 = (TableRow) view.findViewById(R.id.tableRowDec);
            TableRow tr1 = (TableRow) view.findViewById(R.id.tableRowBin);
            TableRow tr2 = (TableRow) view.findViewById(R.id.tableRowOct);
            TableRow tr3 = (TableRow) view.findViewById(R.id.tableRowHex);
            TableLayout keyboard = (TableLayout) view.findViewById(R.id.main_layout);
            AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
            alpha.setDuration(200);
            alpha.setStartOffset(200);
            tr0.setAnimation(alpha);
            tr1.setAnimation(alpha);
            tr2.setAnimation(alpha);
            tr3.setAnimation(alpha);
            // The keyboard fade is skipped when the transaction animation below is about to
            // animate the keypad rows itself.
            if(!MainActivity.doTransactionAnimation) {
                keyboard.setAnimation(alpha);
            }
            alpha.start();
        }
        
        // The flag is consumed here, so the keypad row animation runs once per request.
        if(MainActivity.doTransactionAnimation) {
            initAnimation(view);
            MainActivity.doTransactionAnimation = false;
        }
        
        return view;
        
    }
    
    /**
     * Collects the five keypad rows, top to bottom, and passes them to AnimationsFactory as one
     * transaction animation.
     */
    private void initAnimation(View view) {
        List<TableRow> rows = new ArrayList<TableRow>();
        rows.add((TableRow)view.findViewById(R.id.tableRow3));
        rows.add((TableRow)view.findViewById(R.id.tableRow4));
        rows.add((TableRow)view.findViewById(R.id.tableRow5));
        rows.add((TableRow)view.findViewById(R.id.tableRow6));
        rows.add((TableRow)view.findViewById(R.id.tableRowOperatori));
        AnimationsFactory.excecuteTransactionAnimation(rows, getActivity());
    }
    
    /**
     * Restores each display from the inherited settings under keys "dec", "bin", "oct" and "hex",
     * defaulting to empty. Each cursor is moved to the end of its text, and the separator is set
     * to a space, the same character afterTextChanged strips before parsing.
     */
    @Override
    public void onResume() {
    	super.onResume();
    	// Texts are restored exactly as saved in onStop, separators included.
    	Dec.setTextConverterBase(settings.getString("dec", ""), 3);
        Dec.setSelection(Dec.getText().toString().length());
        Dec.setThousandSeparator(" ");
        Bin.setTextConverterBase(settings.getString("bin", ""), 4);
        Bin.setSelection(Bin.getText().toString().length());
        Bin.setThousandSeparator(" ");
        Oct.setTextConverterBase(settings.getString("oct", ""), 3);
        Oct.setSelection(Oct.getText().toString().length());
        Oct.setThousandSeparator(" ");
        Hex.setTextConverterBase(settings.getString("hex", ""), 3);
        Hex.setSelection(Hex.getText().toString().length());
        Hex.setThousandSeparator(" ");
    }
    
    /**
     * Saves the four texts as displayed, separators included, so that onResume can restore them.
     */
    @Override
    public void onStop() {
        super.onStop();
        // This local variable hides the inherited settings field for the rest of the method.
        SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileConverter", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("dec", Dec.getText().toString());
        editor.putString("bin", Bin.getText().toString());
        editor.putString("oct", Oct.getText().toString());
        editor.putString("hex", Hex.getText().toString());
        // commit writes synchronously before onStop returns; its boolean result is not checked.
        editor.commit();
    }
    
    /**
     * Checks Dec, Bin, Oct and Hex in that order and returns the first with focus, or null when
     * none of them has it.
     */
    public EditText getFocused() {
        return Dec.isFocused() ? Dec : Bin.isFocused() ? Bin : Oct.isFocused() ? Oct
                : Hex.isFocused() ? Hex : null;
    }
    
    /**
     * Every keypad view that gets a click listener, 24 in all: delete, the digits 9 down to 0,
     * sign, ANS, A to F, the four operators and equals. Entries may be null if an ID is missing
     * from the layout.
     */
    private List<View> caricaButtons(View view) {
        List<View> result = new ArrayList<View>();
        result.add(view.findViewById(R.id.bottone_canc));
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
        result.add((RippleButton) view.findViewById(R.id.bottone_piu_o_meno));
        result.add((RippleButton) view
                .findViewById(R.id.bottone_ANS_converter_numbase));
        result.add((RippleButton) view.findViewById(R.id.bottone_a));
        result.add((RippleButton) view.findViewById(R.id.bottone_b));
        result.add((RippleButton) view.findViewById(R.id.bottone_c));
        result.add((RippleButton) view.findViewById(R.id.bottone_d));
        result.add((RippleButton) view.findViewById(R.id.bottone_e));
        result.add((RippleButton) view.findViewById(R.id.bottone_f));
        result.add((RippleButton) view
                .findViewById(R.id.bottone_somma_converter_numbase));
        result.add((RippleButton) view
                .findViewById(R.id.bottone_sottrazione_converter_numbase));
        result.add((RippleButton) view
                .findViewById(R.id.bottone_moltiplicazione_converter_numbase));
        result.add((RippleButton) view.findViewById(R.id.bottone_divisione_converter_numberbase));
        result.add((RippleButton) view.findViewById(R.id.bottone_uguale_converter_numbase));
        return result;
    }
    
    /**
     * Digit keys valid in binary: 1 and 0.
     */
    private List<Button> caricaBinButtons(View view) {
        List<Button> result = new ArrayList<Button>();
        result.add((Button) view.findViewById(R.id.bottone_uno));
        result.add((Button) view.findViewById(R.id.bottone_zero));
        return result;
    }
    
    /**
     * Keys disabled while Bin has focus: 2 to 9 and A to F.
     */
    private List<Button> caricaNonBinButtons(View view) {
        List<Button> result = new ArrayList<Button>();
        result.add((Button) view.findViewById(R.id.bottone_nove));
        result.add((Button) view.findViewById(R.id.bottone_otto));
        result.add((Button) view.findViewById(R.id.bottone_sette));
        result.add((Button) view.findViewById(R.id.bottone_sei));
        result.add((Button) view.findViewById(R.id.bottone_cinque));
        result.add((Button) view.findViewById(R.id.bottone_quattro));
        result.add((Button) view.findViewById(R.id.bottone_tre));
        result.add((Button) view.findViewById(R.id.bottone_due));
        result.add((Button) view.findViewById(R.id.bottone_a));
        result.add((Button) view.findViewById(R.id.bottone_b));
        result.add((Button) view.findViewById(R.id.bottone_c));
        result.add((Button) view.findViewById(R.id.bottone_d));
        result.add((Button) view.findViewById(R.id.bottone_e));
        result.add((Button) view.findViewById(R.id.bottone_f));
        return result;
    }
    
    /**
     * Keys enabled while Dec has focus: delete and 0 to 9.
     */
    private List<View> caricaDecButtons(View view) {
        List<View> result = new ArrayList<View>();
        result.add(view.findViewById(R.id.bottone_canc));
        result.add((Button) view.findViewById(R.id.bottone_nove));
        result.add((Button) view.findViewById(R.id.bottone_otto));
        result.add((Button) view.findViewById(R.id.bottone_sette));
        result.add((Button) view.findViewById(R.id.bottone_sei));
        result.add((Button) view.findViewById(R.id.bottone_cinque));
        result.add((Button) view.findViewById(R.id.bottone_quattro));
        result.add((Button) view.findViewById(R.id.bottone_tre));
        result.add((Button) view.findViewById(R.id.bottone_due));
        result.add((Button) view.findViewById(R.id.bottone_uno));
        result.add((Button) view.findViewById(R.id.bottone_zero));
        return result;
    }
    
    /**
     * Keys disabled while Dec has focus: A to F.
     */
    private List<Button> caricaNonDecButtons(View view) {
        List<Button> result = new ArrayList<Button>();
        result.add((Button) view.findViewById(R.id.bottone_a));
        result.add((Button) view.findViewById(R.id.bottone_b));
        result.add((Button) view.findViewById(R.id.bottone_c));
        result.add((Button) view.findViewById(R.id.bottone_d));
        result.add((Button) view.findViewById(R.id.bottone_e));
        result.add((Button) view.findViewById(R.id.bottone_f));
        return result;
    }
    
    /**
     * Keys enabled while Oct has focus: delete and 0 to 7.
     */
    private List<View> caricaOctButtons(View view) {
        List<View> result = new ArrayList<View>();
        result.add(view.findViewById(R.id.bottone_canc));
        result.add((Button) view.findViewById(R.id.bottone_sette));
        result.add((Button) view.findViewById(R.id.bottone_sei));
        result.add((Button) view.findViewById(R.id.bottone_cinque));
        result.add((Button) view.findViewById(R.id.bottone_quattro));
        result.add((Button) view.findViewById(R.id.bottone_tre));
        result.add((Button) view.findViewById(R.id.bottone_due));
        result.add((Button) view.findViewById(R.id.bottone_uno));
        result.add((Button) view.findViewById(R.id.bottone_zero));
        return result;
    }
    
    /**
     * Keys disabled while Oct has focus: 8, 9 and A to F.
     */
    private List<Button> caricaNonOctButtons(View view) {
        List<Button> result = new ArrayList<Button>();
        result.add((Button) view.findViewById(R.id.bottone_nove));
        result.add((Button) view.findViewById(R.id.bottone_otto));
        result.add((Button) view.findViewById(R.id.bottone_a));
        result.add((Button) view.findViewById(R.id.bottone_b));
        result.add((Button) view.findViewById(R.id.bottone_c));
        result.add((Button) view.findViewById(R.id.bottone_d));
        result.add((Button) view.findViewById(R.id.bottone_e));
        result.add((Button) view.findViewById(R.id.bottone_f));
        return result;
    }
    
    /**
     * Keys enabled while Hex has focus: delete, 0 to 9 and A to F. Hex has no disable list,
     * because every digit and letter key is valid there.
     */
    private List<View> caricaHexButtons(View view) {
        List<View> result = new ArrayList<View>();
        result.add(view.findViewById(R.id.bottone_canc));
        result.add((Button) view.findViewById(R.id.bottone_nove));
        result.add((Button) view.findViewById(R.id.bottone_otto));
        result.add((Button) view.findViewById(R.id.bottone_sette));
        result.add((Button) view.findViewById(R.id.bottone_sei));
        result.add((Button) view.findViewById(R.id.bottone_cinque));
        result.add((Button) view.findViewById(R.id.bottone_quattro));
        result.add((Button) view.findViewById(R.id.bottone_tre));
        result.add((Button) view.findViewById(R.id.bottone_due));
        result.add((Button) view.findViewById(R.id.bottone_uno));
        result.add((Button) view.findViewById(R.id.bottone_zero));
        result.add((Button) view.findViewById(R.id.bottone_a));
        result.add((Button) view.findViewById(R.id.bottone_b));
        result.add((Button) view.findViewById(R.id.bottone_c));
        result.add((Button) view.findViewById(R.id.bottone_d));
        result.add((Button) view.findViewById(R.id.bottone_e));
        result.add((Button) view.findViewById(R.id.bottone_f));
        return result;
    }
    
    /**
     * Left empty: all conversion work happens in afterTextChanged, once the edit is complete.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }
    
    /**
     * Each input key clears deleting before editing, so the resulting afterTextChanged call treats
     * the change as typing.
     */
    @Override
    public void onButtonPressedNumero(String string) {
        deleting = false;
        bf.onButtonNumeroPressed(getFocused(), string, enableThousandSeparator);
    }
    
    /**
     * A typed operator ends the text with a non-digit, so afterTextChanged takes its append branch
     * for this edit.
     */
    @Override
    public void onButtonPressedOperatore(String string) {
        deleting = false;
        bf.onButtonOperatorePressed(getFocused(), string);
    }
    
    @Override
    public void onButtonPiuOMeno() {
        deleting = false;
        bf.onButtonPiuOMeno(getFocused());
        
    }
    
    @Override
    public void onButtonVirgola() {
        deleting = false;
        bf.onButtonVirgola(getFocused());
    }
    
    /**
     * deleting is set before bf edits the text, because the afterTextChanged call caused by that
     * edit reads the flag; setting it afterwards would misroute a deletion that leaves an operator
     * at the end.
     */
    @Override
    public void onButtonCanc() {
        deleting = true;
        bf.onButtonCanc(getFocused(), enableThousandSeparator);
    }
    
    /**
     * Evaluates only the decimal display, whichever display has focus, and writes the integer
     * result into all four. For example, "7/2" gives 3.5, truncated to 3, which shows as 11, 3 and
     * 3 in binary, octal and hexadecimal. Empty text does nothing.
     */
    @Override
    public void onButtonUguale(boolean longClick) {
        String op = Dec.getText().toString();
        if (!op.isEmpty()) {
            try {
                
                Calculator2 calc = new Calculator2(op, true);
                // A result whose text contains "E" is reported as out of range and leaves all
                // displays unchanged.
                if (calc.calculate().toString().contains("E")) {
                    String text = "number out of range";
                    int red = getResources().getColor(R.color.crouton_red);
                    MainActivity.showCrouton(getActivity(), red, text);
                } else {
                    // A non-real result makes this cast throw ClassCastException, which the
                    // generic handler below turns into the math error message.
                    NumeroReale num = (NumeroReale) calc.calculate();
                    // toBigInteger drops any fraction toward zero; longValue then keeps only the
                    // low 64 bits of a larger integer.
                    Long longRes = num.getBigDecimalValue().toBigInteger()
                            .longValue();
                    String decValue = longRes.toString();
                    boolean segnoMeno = false;
                    // The sign is removed before converting because Long.toBinaryString and the
                    // other conversions print a negative long as its 64-bit two's complement.
                    // Converting the magnitude and adding "-" back turns -10 into -1010, -12 and
                    // -A.
                    if (decValue.contains("-")) {
                        segnoMeno = true;
                        decValue = decValue.replace("-", "");
                    }
                    if (!segnoMeno) {
                        Dec.setTextConverterBase(decValue, 3);
                        Bin.setTextConverterBase(
                                Long.toBinaryString(Long.valueOf(decValue)), 4);
                        Oct.setTextConverterBase(
                                Long.toOctalString(Long.valueOf(decValue)), 3);
                        Hex.setTextConverterBase(Long.toHexString(
                                Long.valueOf(decValue)).toUpperCase(
                                Locale.getDefault()), 3);
                    } else {
                        Dec.setTextConverterBase("-" + decValue, 3);
                        Bin.setTextConverterBase(
                                "-"
                                        + Long.toBinaryString(Long
                                        .valueOf(decValue)), 4);
                        Oct.setTextConverterBase(
                                "-"
                                        + Long.toOctalString(Long
                                        .valueOf(decValue)), 3);
                        Hex.setTextConverterBase("-"
                                + Long.toHexString(Long.valueOf(decValue))
                                .toUpperCase(Locale.getDefault()), 3);
                    }
                    // Moves every cursor to the end of its new text.
                    Dec.setSelection(Dec.getText().length());
                    Bin.setSelection(Bin.getText().length());
                    Oct.setSelection(Oct.getText().length());
                    Hex.setSelection(Hex.getText().length());
                }
            } catch (MathErrorException e) {
                // The exception's message carries a string resource ID as decimal text, which is
                // looked up and shown.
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
    
    /**
     * Does nothing when no answer is stored, and deleting is then left as it was.
     */
    @Override
    public void onButtonANS() {
    	if(ANS != null) {
        deleting = false;
        // "j" is mapped to "i" only for the checks below; bf receives the original ANS object.
        String num = ANS.toString().replace("j", "i");
        // Values with a decimal point or an imaginary part cannot be shown in these bases, so they
        // are rejected with a message.
        if(num.contains(".")) {
            String text = getString(R.string.decimal_value_not_allowed);
            int red = getResources().getColor(R.color.crouton_red);
            MainActivity.showCrouton(getActivity(), red, text);
        } else if(num.contains("i")) {
            String text = getString(R.string.complex_value_not_allowed);
            int red = getResources().getColor(R.color.crouton_red);
            MainActivity.showCrouton(getActivity(), red, text);
        }
        else {
            bf.onButtonANS(getFocused(), ANS);
        }
    	}
    }
    
    /**
     * Long press on delete; deleting is set first for the same reason as in onButtonCanc.
     */
    @Override
    public void onLongClickCanc() {
        deleting = true;
        bf.onLongClickCanc(getFocused());
    }
    
    /**
     * Runs for the view that lost focus and for the view that gained it. The watcher is always
     * removed from the reporting view before being added to the focused one, so a display never
     * carries two copies of it. When no display has focus, handleButtonsAble_Disable matches no
     * branch and changes nothing.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The listener is registered only on the four displays, so this cast holds for every call.
        EditText hadFocus = (EditText) v;
        if (hadFocus != null) {
            hadFocus.removeTextChangedListener(this);
            EditText focused = getFocused();
            handleButtonsAble_Disable(focused);
            if (focused != null) {
                focused.addTextChangedListener(this);
            }
        }
    }
    
    /**
     * Only the focused display is parsed; the other three are rewritten from it. Spaces are
     * removed first because they are the group separator set in onResume. Each branch has three
     * cases: a full token-by-token reconversion, appending a just-typed operator, or clearing
     * everything when the text is empty.
     */
    @Override
    public void afterTextChanged(Editable e) {
        if (getFocused() == Dec) {
            try {
                String decText = Dec.getText().toString().replace(" ", "");
                // Full reconversion runs when the text ends in a digit, or after any deletion,
                // even one that leaves an operator at the end.
                if (!decText.isEmpty() && (isNumberDecBinOctHex(decText.charAt(decText.length() - 1)) || deleting)) {
                    ArrayList<String> dec = new ArrayList<String>();
                    ArrayList<String> bin = new ArrayList<String>();
                    ArrayList<String> oct = new ArrayList<String>();
                    ArrayList<String> hex = new ArrayList<String>();
                    String number = "";
                    // Splits the text into runs of non-operator characters and single operator
                    // characters. For example, "12+5" becomes ["12", "+", "5"], and "-5" becomes
                    // ["-", "5"]. Consecutive operators each become their own token.
                    for (int i = 0; i < decText.length(); i++) {
                        if (isNumberDecBinOctHex(decText.charAt(i))) {
                            number += decText.charAt(i);
                        } else {
                            if (!number.isEmpty()) {
                                dec.add(number);
                            }
                            dec.add(new StringBuilder().append(decText.charAt(i))
                                    .toString());
                            number = "";
                        }
                        // Flushes the last run at the final index; when the text ends in an
                        // operator the run is empty and nothing is added.
                        if (i == decText.length() - 1) {
                            if (!number.isEmpty()) {
                                dec.add(number);
                            }
                        }
                    }
                    // Digit runs are converted through long and operator tokens are copied
                    // unchanged, so "12+5" gives "1100+101", "14+5" and "C+5". A run outside the
                    // long range, or one holding a character such as a decimal point, throws
                    // NumberFormatException.
                    for (int i = 0; i < dec.size(); i++) {
                        if (isNumberDecBinOctHex(dec.get(i))) {
                            bin.add(Long.toBinaryString(Long.valueOf(dec.get(i))));
                            oct.add(Long.toOctalString(Long.valueOf(dec.get(i))));
                            hex.add(Long
                                    .toHexString(Long.valueOf(dec.get(i)))
                                    .toUpperCase(Locale.getDefault()));
                        }
                        else {
                            bin.add(dec.get(i));
                            oct.add(dec.get(i));
                            hex.add(dec.get(i));
                        }
                    }
                    String binText = "";
                    String octText = "";
                    String hexText = "";
                    // The lists have one entry per token, so all of them are the same size as dec.
                    for (int i = 0; i < dec.size(); i++) {
                        binText += bin.get(i);
                        octText += oct.get(i);
                        hexText += hex.get(i);
                    }
                    // These displays have no watcher attached, so writing them does not re-enter
                    // this method.
                    Bin.setTextConverterBase(binText, 4);
                    Oct.setTextConverterBase(octText, 3);
                    Hex.setTextConverterBase(hexText, 3);
                } else if (!decText.isEmpty() && !deleting) {
                    Bin.setTextConverterBase(
                            Bin.getText().toString()
                                    + decText.charAt(decText.length() - 1), 4);
                    Oct.setTextConverterBase(
                            Oct.getText().toString()
                                    + decText.charAt(decText.length() - 1), 3);
                    Hex.setTextConverterBase(
                            Hex.getText().toString()
                                    + decText.charAt(decText.length() - 1), 3);
                    
                } else if (decText.isEmpty()) {
                    // Reached when Dec is empty, whether or not deleting is set; the other
                    // displays are cleared.
                    Bin.setTextConverterBase("", 4);
                    Oct.setTextConverterBase("", 3);
                    Hex.setTextConverterBase("", 3);
                    
                }
            } catch (NumberFormatException exc) {
                // Any unparseable run clears the other three displays instead of leaving stale
                // values.
                Bin.setTextConverterBase("", 4);
                Oct.setTextConverterBase("", 3);
                Hex.setTextConverterBase("", 3);
            }
        } else if (getFocused() == Bin) {
            try {
                // Same three cases as the decimal branch, parsing each run in radix 2.
                String binText = Bin.getText().toString().replace(" ", "");
                if (!binText.isEmpty() && (isNumberDecBinOctHex(binText.charAt(binText.length() - 1)) || deleting)) {
                    ArrayList<String> bin = new ArrayList<String>();
                    ArrayList<String> decArray = new ArrayList<String>();
                    ArrayList<String> octArray = new ArrayList<String>();
                    ArrayList<String> hexArray = new ArrayList<String>();
                    String number = "";
                    for (int i = 0; i < binText.length(); i++) {
                        if (isNumberDecBinOctHex(binText.charAt(i))) {
                            number += binText.charAt(i);
                        } else {
                            if (!number.isEmpty()) {
                                bin.add(number);
                            }
                            bin.add(new StringBuilder().append(binText.charAt(i)).toString());
                            number = "";
                        }
                        if (i == binText.length() - 1) {
                            if (!number.isEmpty()) {
                                bin.add(number);
                            }
                        }
                    }
                    for (int i = 0; i < bin.size(); i++) {
                        if (isNumberDecBinOctHex(bin.get(i))) {
                            // Each binary run becomes decimal text first, and octal and hex are
                            // derived from that. For example, "1010+11" gives "10+3", "12+3" and
                            // "A+3". A run longer than the long range, such as 64 binary digits
                            // starting with 1, throws NumberFormatException and clears the others.
                            String decValue = new StringBuilder().append(Long.parseLong(bin.get(i), 2)).toString();
                            decArray.add(decValue);
                            octArray.add(Long.toOctalString(Long.valueOf(decValue)));
                            hexArray.add(Long.toHexString(Long.valueOf(decValue)).toUpperCase(Locale.getDefault()));
                        } else {
                            decArray.add(bin.get(i));
                            octArray.add(bin.get(i));
                            hexArray.add(bin.get(i));
                        }
                    }
                    String decTextFinal = "";
                    String octTextFinal = "";
                    String hexTextFinal = "";
                    for (int i = 0; i < bin.size(); i++) {
                        decTextFinal += decArray.get(i);
                        octTextFinal += octArray.get(i);
                        hexTextFinal += hexArray.get(i);
                    }
                    Dec.setTextConverterBase(decTextFinal, 3);
                    Oct.setTextConverterBase(octTextFinal, 3);
                    Hex.setTextConverterBase(hexTextFinal, 3);
                } else if (!binText.isEmpty() && !deleting) {
                    // A just-typed operator is appended to the other three displays unchanged.
                    Dec.setTextConverterBase(
                            Dec.getText().toString()
                                    + binText.charAt(binText.length() - 1), 3);
                    Oct.setTextConverterBase(
                            Oct.getText().toString()
                                    + binText.charAt(binText.length() - 1), 3);
                    Hex.setTextConverterBase(
                            Hex.getText().toString()
                                    + binText.charAt(binText.length() - 1), 3);
                } else if (binText.isEmpty()) {
                    // Empty binary text clears the other three displays.
                    Dec.setTextConverterBase("", 3);
                    Oct.setTextConverterBase("", 3);
                    Hex.setTextConverterBase("", 3);
                }
            } catch (NumberFormatException exc) {
                // An unparseable binary run clears the other three displays.
                Dec.setTextConverterBase("", 3);
                Oct.setTextConverterBase("", 3);
                Hex.setTextConverterBase("", 3);
            }
        } else if (getFocused() == Oct) {
            try {
                // Same three cases as the decimal branch, parsing each run in radix 8.
                String octText = Oct.getText().toString().replace(" ", "");
                if (!octText.isEmpty()
                        && (isNumberDecBinOctHex(octText.charAt(octText.length() - 1)) || deleting)) {
                    ArrayList<String> oct = new ArrayList<String>();
                    ArrayList<String> decArray = new ArrayList<String>();
                    ArrayList<String> binArray = new ArrayList<String>();
                    ArrayList<String> hexArray = new ArrayList<String>();
                    String number = "";
                    for (int i = 0; i < octText.length(); i++) {
                        if (isNumberDecBinOctHex(octText.charAt(i))) {
                            number += octText.charAt(i);
                        } else {
                            if (!number.isEmpty()) {
                                oct.add(number);
                            }
                            oct.add(new StringBuilder().append(octText.charAt(i))
                                    .toString());
                            number = "";
                        }
                        if (i == octText.length() - 1) {
                            if (!number.isEmpty()) {
                                oct.add(number);
                            }
                        }
                    }
                    for (int i = 0; i < oct.size(); i++) {
                        if (isNumberDecBinOctHex(oct.get(i))) {
                            // Each octal run becomes decimal text first, and binary and hex are
                            // derived from that. For example, "17+2" gives "15+2", "1111+10" and
                            // "F+2".
                            String decValue = new StringBuilder().append(
                                    Long.parseLong(oct.get(i), 8)).toString();
                            decArray.add(decValue);
                            binArray.add(Long.toBinaryString(Long.valueOf(decValue)));
                            hexArray.add(Long.toHexString(Long.valueOf(decValue))
                                    .toUpperCase(Locale.getDefault()));
                        }
                        else {
                            decArray.add(oct.get(i));
                            binArray.add(oct.get(i));
                            hexArray.add(oct.get(i));
                        }
                    }
                    String decTextFinal = "";
                    String binTextFinal = "";
                    String hexTextFinal = "";
                    for (int i = 0; i < oct.size(); i++) {
                        decTextFinal += decArray.get(i);
                        binTextFinal += binArray.get(i);
                        hexTextFinal += hexArray.get(i);
                    }
                    Dec.setTextConverterBase(decTextFinal, 3);
                    Bin.setTextConverterBase(binTextFinal, 4);
                    Hex.setTextConverterBase(hexTextFinal, 3);
                } else if (!octText.isEmpty() && !deleting) {
                    // A just-typed operator is appended to the other three displays unchanged.
                    Dec.setTextConverterBase(
                            Dec.getText().toString()
                                    + octText.charAt(octText.length() - 1), 3);
                    Bin.setTextConverterBase(
                            Bin.getText().toString()
                                    + octText.charAt(octText.length() - 1), 4);
                    Hex.setTextConverterBase(
                            Hex.getText().toString()
                                    + octText.charAt(octText.length() - 1), 3);
                } else if (octText.isEmpty()) {
                    // Empty octal text clears the other three displays.
                    Dec.setTextConverterBase("", 3);
                    Bin.setTextConverterBase("", 4);
                    Hex.setTextConverterBase("", 3);
                }
            } catch (NumberFormatException exc) {
                // An unparseable octal run clears the other three displays.
                Dec.setTextConverterBase("", 3);
                Bin.setTextConverterBase("", 4);
                Hex.setTextConverterBase("", 3);
            }
        } else if (getFocused() == Hex) {
            try {
                // Same three cases as the decimal branch, parsing each run in radix 16.
                String hexText = Hex.getText().toString().replace(" ", "");
                if (!hexText.isEmpty() && (isNumberDecBinOctHex(hexText.charAt(hexText.length() - 1)) || deleting)) {
                    ArrayList<String> hex = new ArrayList<String>();
                    ArrayList<String> decArray = new ArrayList<String>();
                    ArrayList<String> binArray = new ArrayList<String>();
                    ArrayList<String> octArray = new ArrayList<String>();
                    String number = "";
                    for (int i = 0; i < hexText.length(); i++) {
                        if (isNumberDecBinOctHex(hexText.charAt(i))) {
                            number += hexText.charAt(i);
                        } else {
                            if (!number.isEmpty()) {
                                hex.add(number);
                            }
                            hex.add(new StringBuilder().append(hexText.charAt(i))
                                    .toString());
                            number = "";
                        }
                        if (i == hexText.length() - 1) {
                            if (!number.isEmpty()) {
                                hex.add(number);
                            }
                        }
                    }
                    for (int i = 0; i < hex.size(); i++) {
                        if (isNumberDecBinOctHex(hex.get(i))) {
                            // Each hex run becomes decimal text first, and binary and octal are
                            // derived from that. For example, "FF-1" gives "255-1", "11111111-1"
                            // and "377-1".
                            String decValue = new StringBuilder().append(
                                    Long.parseLong(hex.get(i), 16)).toString();
                            decArray.add(decValue);
                            binArray.add(Long.toBinaryString(Long.valueOf(decValue)));
                            octArray.add(Long.toOctalString(Long.valueOf(decValue))
                                    .toUpperCase(Locale.getDefault()));
                        }
                        else {
                            decArray.add(hex.get(i));
                            binArray.add(hex.get(i));
                            octArray.add(hex.get(i));
                        }
                    }
                    String decTextFinal = "";
                    String binTextFinal = "";
                    String octTextFinal = "";
                    for (int i = 0; i < hex.size(); i++) {
                        decTextFinal += decArray.get(i);
                        binTextFinal += binArray.get(i);
                        octTextFinal += octArray.get(i);
                    }
                    Dec.setTextConverterBase(decTextFinal, 3);
                    Bin.setTextConverterBase(binTextFinal, 4);
                    Oct.setTextConverterBase(octTextFinal, 3);
                } else if (!hexText.isEmpty() && !deleting) {
                    // A just-typed operator is appended to the other three displays unchanged.
                    Dec.setTextConverterBase(
                            Dec.getText().toString()
                                    + hexText.charAt(hexText.length() - 1), 3);
                    Bin.setTextConverterBase(
                            Bin.getText().toString()
                                    + hexText.charAt(hexText.length() - 1), 4);
                    Oct.setTextConverterBase(
                            Oct.getText().toString()
                                    + hexText.charAt(hexText.length() - 1), 3);
                } else if (hexText.isEmpty()) {
                    // Empty hex text clears the other three displays.
                    Dec.setTextConverterBase("", 3);
                    Bin.setTextConverterBase("", 4);
                    Oct.setTextConverterBase("", 3);
                }
            } catch (NumberFormatException e1) {
                // An unparseable hex run clears the other three displays.
                Dec.setTextConverterBase("", 3);
                Bin.setTextConverterBase("", 4);
                Oct.setTextConverterBase("", 3);
            }
        }
        
    }
    
    /**
     * True for any character except "+", "-" and the multiplication and division symbols taken
     * from string resources. Letters, digits and any other characters all count as part of a
     * number run.
     */
    private boolean isNumberDecBinOctHex(char c) {
        String somma = "+";
        String sottrazione = "-";
        String moltiplicazione = getString(R.string.moltiplicazione);
        String divisione = getString(R.string.divisione);
        return !(somma).equals(new StringBuilder().append(c).toString())
                && !(sottrazione).equals(new StringBuilder().append(c).toString())
                && !(moltiplicazione).equals(new StringBuilder().append(c)
                .toString())
                && !(divisione).equals(new StringBuilder().append(c)
                .toString());
    }
    
    /**
     * Token form of the check: true when the string contains none of the four operator symbols. An
     * operator token from the splitter is a single symbol, so it returns false.
     */
    private boolean isNumberDecBinOctHex(String string) {
        String somma = "+";
        String sottrazione = "-";
        String moltiplicazione = getString(R.string.moltiplicazione);
        String divisione = getString(R.string.divisione);
        return !(string.contains(somma))
                && !(string.contains(sottrazione))
                && !(string.contains(moltiplicazione))
                && !(string.contains(divisione));
    }
    
    /**
     * Enables the keys valid for the focused display's base and disables the others, coloring them
     * by theme. Operator, sign, ANS and equals keys are never touched, and delete is only ever
     * enabled. A focused Hex display re-enables every digit and letter, which undoes whatever an
     * earlier focus disabled.
     */
    private void handleButtonsAble_Disable(EditText focused) {
        if (focused ==  Bin) {
            for (Button b : caricaBinButtons(view)) {
                if (b != null) {
                    b.setEnabled(true);
                    // "Default" uses the normal selector; the two other named themes share another
                    // one. Any other theme leaves the color unchanged.
                    if (theme.equals("Default")) {
                        b.setTextColor(
                                getResources().getColorStateList(R.color.buttons_text_color_selector));
                    }
                    if (theme.equals("Android L") || theme.equals("Alone in the dark")) {
                        b.setTextColor(getResources().getColorStateList(R.color.android_l_text_color_selector1));
                    }
                }
            }
            for (Button b : caricaNonBinButtons(view)) {
                if (b != null) {
                    b.setEnabled(false);
                    if (theme.equals("Default")) {
                        b.setTextColor(
                                getResources().getColor(R.color.calculator_textColor_gray));
                    }
                    if (theme.equals("Android L") || theme.equals("Alone in the dark")) {
                        b.setTextColor(getResources().getColor(R.color.android_l_button_not_enabled_color));
                    }
                }
            }
        }
        else if (focused == Dec) {
            // The delete key is handled as a RippleView because it is looked up without a Button
            // cast.
            for (View b : caricaDecButtons(view)) {
                if (b != null) {
                    b.setEnabled(true);
                    if (theme.equals("Default")) {
                        ((RippleView)b).setTextColor(
                                getResources().getColorStateList(R.color.buttons_text_color_selector));
                    }
                    if (theme.equals("Android L") || theme.equals("Alone in the dark")) {
                        ((RippleView)b).setTextColor(getResources().getColorStateList(R.color.android_l_text_color_selector1));
                    }
                }
            }
            for (Button b : caricaNonDecButtons(view)) {
                if (b != null) {
                    b.setEnabled(false);
                    if (theme.equals("Default")) {
                        b.setTextColor(
                                getResources().getColor(R.color.calculator_textColor_gray));
                    }
                    if (theme.equals("Android L") || theme.equals("Alone in the dark")) {
                        b.setTextColor(getResources().getColor(R.color.android_l_button_not_enabled_color));
                    }
                }
            }
        }
        else if (focused ==  Oct) {
            // Unlike the other branches, this one has no null checks on the looked-up keys.
            for (View b : caricaOctButtons(view)) {
                b.setEnabled(true);
                if (theme.equals("Default")) {
                    ((RippleView)b).setTextColor(
                            getResources().getColorStateList(R.color.buttons_text_color_selector));
                }
                if (theme.equals("Android L") || theme.equals("Alone in the dark")) {
                    ((RippleView)b).setTextColor(getResources().getColorStateList(R.color.android_l_text_color_selector1));
                }
            }
            for (Button b : caricaNonOctButtons(view)) {
                b.setEnabled(false);
                if (theme.equals("Default")) {
                    b.setTextColor(
                            getResources().getColor(R.color.calculator_textColor_gray));
                }
                if (theme.equals("Android L") || theme.equals("Alone in the dark")) {
                    b.setTextColor(getResources().getColor(R.color.android_l_button_not_enabled_color));
                }
            }
        }
        else if (focused == Hex) {
            // Hex only enables keys: every digit and letter is valid in base 16.
            for (View b : caricaHexButtons(view)) {
                if (b != null) {
                    b.setEnabled(true);
                    if (theme.equals("Default")) {
                        ((RippleView)b).setTextColor(
                                getResources().getColorStateList(R.color.buttons_text_color_selector));
                    }
                    if (theme.equals("Android L") || theme.equals("Alone in the dark")) {
                        ((RippleView)b).setTextColor(getResources().getColorStateList(R.color.android_l_text_color_selector1));
                    }
                }
            }
        }
    }
    
    /**
     * This converter has no angle mode, brackets, view swap or memory keys, so these overrides do
     * nothing.
     */
    @Override
    public void onButtonDEGPressed() {
    }
    
    @Override
    public void openBracketToStart() {
    }
    
    @Override
    public void swapView() {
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
    public void closeAllBrackets() {
    }
    
    /**
     * Inserts a result picked from the history dialog into the focused display. Spaces and "=" are
     * removed; values with a decimal point, "j" or "i" are rejected with a message. The dialog is
     * dismissed in every case.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
            long id) {
        TextView viewResult = (TextView) v.findViewById(R.id.textViewResult);
        EditText focusedEditText = getFocused();
        String result = viewResult.getText().toString();
        if (result != null && !result.isEmpty()) {
            result = result.replace(" ", "").replace("=", "");
            if (result.contains(".")) {
                String text = getString(R.string.decimal_value_not_allowed);
                int red = getResources().getColor(R.color.crouton_red);
                MainActivity.showCrouton(getActivity(), red, text);
            } else if (result.contains("j") || result.contains("i")) {
                String text = getString(R.string.complex_value_not_allowed);
                int red = getResources().getColor(R.color.crouton_red);
                MainActivity.showCrouton(getActivity(), red, text);
            } else {
                // An empty display simply takes the result, with the cursor placed after it.
                if (focusedEditText.getText() == null
                        || focusedEditText.getText().toString().isEmpty()) {
                    focusedEditText.setText(result);
                    focusedEditText.setSelection(result.length());
                } else {
                    // Otherwise the text is split at the cursor so that the result can be inserted
                    // there.
                    int posizioneCursore = focusedEditText.getSelectionStart();
                    String currentText = focusedEditText.getText().toString();
                    String primaParteStringa = currentText.subSequence(0,
                            posizioneCursore).toString();
                    String secondaparteStringa = currentText.subSequence(
                            posizioneCursore, currentText.length()).toString();
                    
                    // At the start of the text, or after a character the inherited isNumber
                    // accepts, the whole text is replaced. Otherwise the result is inserted at the
                    // cursor: if isNumber rejects "+", picking "7" into "12+" with the cursor at 3
                    // gives "12+7", with the cursor at 4.
                    if (posizioneCursore == 0
                            || isNumber(primaParteStringa.charAt(primaParteStringa
                                    .length() - 1))) {
                        focusedEditText.setText(result);
                        focusedEditText.setSelection(result.length());
                    } else {
                        primaParteStringa = primaParteStringa + result;
                        focusedEditText.setText(primaParteStringa
                                + secondaparteStringa);
                        focusedEditText.setSelection(result.length()
                                + posizioneCursore);
                    }
                }
            }
        }
        // Dismissed whether the result was inserted or rejected.
        pastOperationsDialog.dismiss();
    }
    
    /**
     * Returns false, so long presses in the history list are not consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
            long id) {
        
        return false;
    }
    
    /**
     * Cursor movement, history clearing, separator insertion, enter and operator long presses do
     * nothing in this converter.
     */
    @Override
    public void moveCursor(String direction) {
        
    }
    
    @Override
    public void clearPastOperationsHistory() {
        
    }
    
    @Override
    public void addSeparator() {
        
    }

    @Override
    public void onButtonEnter() {

    }

    @Override
    public void onLongClickOperatore(String outputString) {

    }
    
}
