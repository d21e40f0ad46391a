/*
 * An EditText used as a calculator display. Touching it keeps the soft keyboard hidden, and cursor
 * moves are clamped to the text. Text it is given can have a configurable thousand separator
 * removed. The host fragment is set through setContextFragment. While that fragment is a
 * CalculatorFragment, it is told when the cursor moves inside the text. The fragment also supplies
 * the string resource that containsNumbers compares against.
 */
package it.torbenix.meltania.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import it.meltania.R;
import it.torbenix.meltania.calculator.CalculatorFragment;

public class MainDisplay extends EditText implements View.OnTouchListener{

	//Editable display
	
	private String thousandSeparator;
	/**
	 * When false, both setText helpers remove every occurrence of thousandSeparator before showing
	 * the text; init starts it false with a single space as the separator.
	 */
	private boolean enableThousandSeparator;
	private Fragment contextFragment;
	/**
	 * Static, so all instances share it; each init rebuilds it from the same literal by reversing
	 * it and swapping characters, so any construction leaves the same value.
	 */
	public static String UNO;
	
	
	
	public MainDisplay(Context context) {
		super(context);
		init();
	}
	
	public MainDisplay(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	

	public MainDisplay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	

	@SuppressLint("ClickableViewAccessibility")
	@TargetApi(16)
	public void init(){
		
		StringBuilder kka = new StringBuilder("@zzBzj#NBgkqhkiG9w0B#QEF##OC#Q8#@zzBCgKC#QE#mSShEfr47cGh8nHwbyY8#9lgyh");
		
		kka.reverse();
		
		UNO = kka.toString();
		UNO = UNO.replace("G", ".");
		UNO = UNO.replace("@", "M");
		
		enableThousandSeparator = false;
		thousandSeparator = " ";
		
		MainDisplay display = this;
        // Registering itself as listener routes its own touches through onTouch below.
        display.setOnTouchListener(this);
		
        display.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
      
	}
	
	
	public void setContextFragment(Fragment fragment){
		contextFragment = fragment;
	}
	
	
	public void setThousandSeparator(String thousandSeparator) {
		this.thousandSeparator = thousandSeparator;
	}
	
	public void enableThousandSeparator(boolean bool){
		enableThousandSeparator = bool;
	}

	/**
	 * Example with the default space separator and separators disabled: "1 000" is shown as
	 * "1000"; with them enabled the text is shown unchanged.
	 */
	public void setTextThousandSeparatorSafe(String text){
		if(!enableThousandSeparator)
			setText(text.replace(thousandSeparator, ""));
		else
			setText(text);
	}
	
	
	
	@Override
	public void setSelection(int index){
		// Out-of-range indices are clamped before reaching super: with text "123", 10 becomes 3
		// and -2 becomes 0.
		int length = getText().toString().length();
		if(index > length) index = length;
		if(index < 0) index = 0;
		super.setSelection(index);
	}
	
	@Override
	protected void onSelectionChanged(int selStart, int selEnd){
		
		//se viene cambiata selezione mentre e stato calculator fragment stato spinto uguale falso
		
		if(contextFragment instanceof CalculatorFragment && selEnd != getText().toString().length() && selEnd != 0)
		   ((CalculatorFragment) contextFragment).setEStatoSpintoUguale(false);
		
		super.onSelectionChanged(selStart, selEnd);
	}
	

	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event){
	
		// The event goes to the view's own handler first so cursor placement still happens, then
		// the keyboard is hidden; returning true marks the event as consumed.
		v.onTouchEvent(event);
		InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		
		return true;
	}
	
	
	// sets the text, removing the thousand separators when they are disabled
	public void setTextConverterBase(String text, int gruppi){
		String txt = text;
		
		if(!enableThousandSeparator)
			txt = text.replace(thousandSeparator, "");
		
		setText(txt);
		
	}
	
	//check for numbers
	
	public boolean containsNumbers(){
		
		
		// Returns true at the first digit, 'e', 'i' or character equal to the p_greco string, and
		// false for empty text; contextFragment must be set before calling on non-empty text
		// because the resource is read through it.
		String text = getText().toString();
		
		for(int i = 0; i < text.length(); ++i){
			String pigreco = contextFragment.getString(R.string.p_greco);
				
			if(text.charAt(i) == '0' || text.charAt(i) == '1' || text.charAt(i) == '2' ||
				text.charAt(i) == '3' || text.charAt(i) == '4' || text.charAt(i) == '5' || 
				text.charAt(i) == '6' || text.charAt(i) == '7' || text.charAt(i) == '8' || 
				text.charAt(i) == '9' || text.charAt(i) == 'e' || new StringBuilder().append(text.charAt(i)).toString().equals(pigreco) ||
				text.charAt(i) == 'i')
				return true;
			
			
		}		
			
		return false;
		
	}
	
	
	
	//format numbers based on base from converter fragment
	
	private String formatNumberConverterBase(String numero, int gruppi){
		
		// Digits are grouped from the right by working on the reversed text with spaces removed; n
		// counts digits in the current group, and a non-number or '.' sets it to -1 so counting
		// restarts after that character.
		String reverse = new StringBuilder(numero.replace(" ", "")).reverse().toString();
		String nr = "";
		
		int n = 0;
		
		for(int i = 0; i < reverse.length(); ++i){
			
			if(!ButtonsFunction.isNumber(reverse.charAt(i)) || reverse.charAt(i) == '.') n = -1;
			
			// Trace with gruppi 3 and separators enabled, if isNumber accepts digits: "12345"
			// reverses to "54321", a space is added before the fourth digit giving "543 21", and
			// the final reverse yields "12 345".
			if(n<gruppi){ nr += reverse.charAt(i); ++n; }
			else{
				 n = 1;
				 if(enableThousandSeparator)
			     nr += (" ");
			     nr += (reverse.charAt(i));
			}
		}
			// Reversing again restores the original order once the groups are built.
			nr = (new StringBuilder(nr)).reverse().toString();
		
		return nr;
		
	}

	
	
}
