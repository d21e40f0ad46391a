/*
 * Implements a home-screen calculator widget whose buttons each send a broadcast back to this
 * provider. onReceive loads the expression stored for the sending widget id from default
 * SharedPreferences, edits or evaluates it according to the intent action, and saves it back.
 * refreshWidget then redraws every widget of this provider and re-attaches one PendingIntent per
 * button. The degree/radian mode and the pending-result flag are static and shared by all widget
 * ids, while whether clear replaces delete travels in each button's intent extras and is read back
 * on the next press. Evaluation goes through CalculatorFormatter and ExpressionParser, and any
 * failure displays "MATH ERROR".
 */
package com.pierfrancescosoffritti.onecalculator;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import com.pierfrancescosoffritti.onecalculator.billing.BillingManager;
import com.pierfrancescosoffritti.onecalculator.parser.ExpressionParser;
import com.pierfrancescosoffritti.onecalculator.expression.NumberBase;
import com.pierfrancescosoffritti.onecalculator.expression.RealNumber;
import com.pierfrancescosoffritti.onecalculator.support.SupportDevelopmentActivity;
import com.pierfrancescosoffritti.onecalculator.utils.CalculatorFormatter;

import it.meltania.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CalculatorWidget extends AppWidgetProvider
{
	/**
	 * Prefix of the default-SharedPreferences key that holds each widget's expression; the widget
	 * id is appended, so widget 7 uses the prefix followed by 7.
	 */
	private static final String CALC_WIDGET_VALUE_ = "it.meltania.CALC_WIDGET_VALUE_";
	/**
	 * Intent extra that carries the showClear state from one button press to the next.
	 */
	private static final String CALC_WIDGET_show_clear = "it.meltania.show_clear";
	
	/**
	 * Broadcast actions, one per button: refreshWidget attaches them to the buttons and onReceive
	 * compares against them to choose the edit.
	 */
	private static final String ACTION_0 = "it.meltania.0";
	private static final String ACTION_1 = "it.meltania.1";
	private static final String ACTION_2 = "it.meltania.2";
	private static final String ACTION_3 = "it.meltania.3";
	private static final String ACTION_4 = "it.meltania.4";
	private static final String ACTION_5 = "it.meltania.5";
	private static final String ACTION_6 = "it.meltania.6";
	private static final String ACTION_7 = "it.meltania.7";
	private static final String ACTION_8 = "it.meltania.8";
	private static final String ACTION_9 = "it.meltania.9";
	private static final String ACTION_dot = "it.meltania.dot";
	private static final String ACTION_div = "it.meltania.div";
	private static final String ACTION_mul = "it.meltania.mul";
	private static final String ACTION_minus = "it.meltania.minus";
	private static final String ACTION_plus = "it.meltania.plus";
	private static final String ACTION_equals = "it.meltania.equals";
	private static final String ACTION_CLEAR = "it.meltania.clear";
	private static final String ACTION_DELETE = "it.meltania.delete";
	private static final String ACTION_aperta_parentesi = "it.meltania.aperta_parentesi";
	private static final String ACTION_chiusa_parentesi = "it.meltania.chiusa_parentesi";
	private static final String ACTION_radice = "it.meltania.radice";
	private static final String ACTION_potenza = "it.meltania.potenza";
	private static final String ACTION_percentuale = "it.meltania.percentuale";
	private static final String ACTION_seno = "it.meltania.seno";
	private static final String ACTION_coseno = "it.meltania.coseno";
	private static final String ACTION_pigreco = "it.meltania.pigreco";
	private static final String ACTION_RAD_DEG = "it.meltania.RAD_DEG";
	private static final String ACTION_BUY_WIDGET = "it.meltania.BUY_WIDGET";
	
	/**
	 * A purchase is first checked through BillingManager by this id, then through the boolean
	 * stored under PURCHASE_PREF_KEY in the separate SHARED_PREFERENCES_NAME file.
	 */
	private static final String PURCHASE_ID = "it.meltania.calculator_widget";
	private static final String PURCHASE_PREF_KEY = "calculator_widget";
	private static final String SHARED_PREFERENCES_NAME = "MyPrefsFileInAppBilling";
	
	/**
	 * Static, so it is shared by every widget id. It is true after '=' so that the next digit
	 * starts a new expression instead of appending to the result.
	 */
	private static boolean resultPending = false;
	/**
	 * Static mode flag shared by every widget; evaluation passes its negation to ExpressionParser,
	 * and the toggle button shows DEG while it is true.
	 */
	private static boolean degreeMode = true;
	/**
	 * Instance field that onReceive sets from the intent extra at the start of each broadcast;
	 * when true, the clear button is shown in place of delete.
	 */
	private boolean showClear = false;
	
	
	/**
	 * Returns the stored expression for that widget id, or an empty string when none has been
	 * saved.
	 */
	private static String loadDisplayValue(Context context, int appWidgetId)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString(CALC_WIDGET_VALUE_ + appWidgetId, "");
	}
	
	/**
	 * Rebuilds the whole RemoteViews for one widget from its stored expression and the current
	 * flags, then pushes it. All button wiring is redone on every call, since updateAppWidget
	 * replaces the widget's previous views.
	 */
	private void refreshWidget(Context context, AppWidgetManager appWidgetManager, int widgetId)
	{
		RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_light);
		
		String displayValue = loadDisplayValue(context, widgetId);
		// An empty expression is shown as a single space rather than as an empty string.
		remoteView.setTextViewText(R.id.display, displayValue.isEmpty() ? " " : displayValue);
		// Exactly one of clear and delete is visible, chosen by showClear.
		remoteView.setViewVisibility(R.id.clear, showClear ? View.VISIBLE : View.GONE);
		remoteView.setViewVisibility(R.id.delete, showClear ? View.GONE : View.VISIBLE);
		
		// One intent object serves every button below; only its action is changed before each
		// getBroadcast call.
		Intent intent = new Intent(context, CalculatorWidget.class);
		// Add the app widget ID to the intent extras.
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		// Carries this instance's showClear to the next press, because onReceive reads it back
		// from the extras rather than from the field.
		intent.putExtra(CALC_WIDGET_show_clear, showClear);
		
		// Gives each widget a block of 32 request codes, and the 27 buttons below use offsets 0 to
		// 26, so widget 3 uses codes 96 to 122. Without this, two widgets' intents with the same
		// action and request code would match as one PendingIntent, and FLAG_UPDATE_CURRENT would
		// let the later widget id extra replace the earlier one.
		int shift = widgetId << 5;
		int req = 0;
		
		intent.setAction(ACTION_0);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit0, pendingIntent);
		
		intent.setAction(ACTION_1);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit1, pendingIntent);
		
		intent.setAction(ACTION_2);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit2, pendingIntent);
		
		intent.setAction(ACTION_3);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit3, pendingIntent);
		
		intent.setAction(ACTION_4);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit4, pendingIntent);
		
		intent.setAction(ACTION_5);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit5, pendingIntent);
		
		intent.setAction(ACTION_6);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit6, pendingIntent);
		
		intent.setAction(ACTION_7);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit7, pendingIntent);
		
		intent.setAction(ACTION_8);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit8, pendingIntent);
		
		intent.setAction(ACTION_9);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.digit9, pendingIntent);
		
		intent.setAction(ACTION_dot);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.dot, pendingIntent);
		
		intent.setAction(ACTION_div);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.div, pendingIntent);
		
		intent.setAction(ACTION_mul);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.mul, pendingIntent);
		
		intent.setAction(ACTION_minus);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.minus, pendingIntent);
		
		intent.setAction(ACTION_plus);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.plus, pendingIntent);
		
		intent.setAction(ACTION_equals);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.equal, pendingIntent);
		
		intent.setAction(ACTION_CLEAR);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.clear, pendingIntent);
		
		intent.setAction(ACTION_DELETE);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.delete, pendingIntent);
		
		intent.setAction(ACTION_aperta_parentesi);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.aperta_par, pendingIntent);
		
		intent.setAction(ACTION_chiusa_parentesi);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.chiusa_par, pendingIntent);
		
		intent.setAction(ACTION_radice);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.bottone_rad, pendingIntent);
		
		intent.setAction(ACTION_potenza);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.bottone_pot, pendingIntent);
		
		intent.setAction(ACTION_percentuale);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.bottone_perc, pendingIntent);
		
		intent.setAction(ACTION_seno);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.bottone_se, pendingIntent);
		
		intent.setAction(ACTION_coseno);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.bottone_co, pendingIntent);
		
		intent.setAction(ACTION_pigreco);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.bottone_pi, pendingIntent);
		
		intent.setAction(ACTION_RAD_DEG);
		pendingIntent = PendingIntent.getBroadcast(context, shift + req++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		remoteView.setOnClickPendingIntent(R.id.bottone_RAD_widget, pendingIntent);
		
		intent.setAction(ACTION_BUY_WIDGET);
		// The purchase button opens SupportDevelopmentActivity directly instead of broadcasting to
		// this provider.
		Intent app = new Intent(context, SupportDevelopmentActivity.class);
		PendingIntent supportDevActivityIntent = PendingIntent.getActivity(context, 0, app, 0);
		remoteView.setOnClickPendingIntent(R.id.button_launch_purchase_widget_activity, supportDevActivityIntent);
		
		// If either source marks the purchase, the buy overlay is hidden; otherwise its visibility
		// stays as the layout defines it.
		boolean isPurchased = BillingManager.getInstance().isPurchased(PURCHASE_ID);
		if(!isPurchased)
			isPurchased = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(PURCHASE_PREF_KEY, false);
		if(isPurchased)
			remoteView.setViewVisibility(R.id.buy_to_use_layout, View.GONE);
		
		// The label names the current mode, not the mode that a press switches to.
		if(degreeMode)
			remoteView.setTextViewText(R.id.bottone_RAD_widget, "DEG");
		else
			remoteView.setTextViewText(R.id.bottone_RAD_widget, "RAD");
		
		// Any exception from updateAppWidget is swallowed, so a failed push leaves that widget
		// showing its previous views.
		try
		{
			appWidgetManager.updateAppWidget(widgetId, remoteView);
		}
		catch(Exception ignored){}
	}
	
	/**
	 * Handles each button broadcast for one widget: it reads the widget's expression, applies the
	 * action, and writes the result back with commit. It then redraws every widget and finally
	 * passes the intent to AppWidgetProvider for the standard update broadcasts.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Falls back to id 0 when the extra is absent, as with the system's own widget broadcasts,
		// which still go through the load, save and redraw below.
		int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
		String current_display_string = loadDisplayValue(context, appWidgetId);
		
		// An error result is dropped, so the next key starts from an empty expression.
		if(current_display_string.equals("MATH ERROR"))
			current_display_string = "";
		
		// Restores the state sent by the pressed button; a broadcast without the extra reads
		// false.
		showClear = intent.getBooleanExtra(CALC_WIDGET_show_clear, false);
		
		// Digits empty the display first after a result or while clear is shown, so pressing 4
		// after a result of 12 gives 4, not 124.
		if(intent.getAction().equals(ACTION_0))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "0";
		}
		else if(intent.getAction().equals(ACTION_1))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "1";
		}
		else if(intent.getAction().equals(ACTION_2))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "2";
		}
		else if(intent.getAction().equals(ACTION_3))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "3";
		}
		else if(intent.getAction().equals(ACTION_4))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "4";
		}
		else if(intent.getAction().equals(ACTION_5))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "5";
		}
		else if(intent.getAction().equals(ACTION_6))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "6";
		}
		else if(intent.getAction().equals(ACTION_7))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "7";
		}
		else if(intent.getAction().equals(ACTION_8))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "8";
		}
		else if(intent.getAction().equals(ACTION_9))
		{
			if(resultPending)
			{
				resultPending = false;
				current_display_string = "";
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += "9";
		}
		else if(intent.getAction().equals(ACTION_dot))
		{
			// The dot keeps the result when only resultPending is set, but still starts fresh
			// while clear is shown.
			if(resultPending)
			{
				resultPending = false;
			}
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			current_display_string += ".";
		}
		else if(intent.getAction().equals(ACTION_div))
		{
			// Operators only drop the pending flag and append, so a result of 5 followed by +
			// becomes 5+ and is used as the first operand. They leave showClear unchanged.
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += context.getResources().getString(R.string.div);
		}
		else if(intent.getAction().equals(ACTION_mul))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += context.getResources().getString(R.string.mul);
		}
		else if(intent.getAction().equals(ACTION_minus))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += "-";
		}
		else if(intent.getAction().equals(ACTION_plus))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += "+";
		}
		else if(intent.getAction().equals(ACTION_aperta_parentesi))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += "(";
		}
		else if(intent.getAction().equals(ACTION_chiusa_parentesi))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += ")";
		}
		else if(intent.getAction().equals(ACTION_radice))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			// Function keys append their label from string resources plus an opening parenthesis;
			// the percent and pi keys append their label alone.
			current_display_string += context.getString(R.string.sqrt) + "(";
		}
		else if(intent.getAction().equals(ACTION_potenza))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += context.getResources().getString(R.string.pow) + "(";
		}
		else if(intent.getAction().equals(ACTION_percentuale))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += context.getResources().getString(R.string.percent);
		}
		else if(intent.getAction().equals(ACTION_seno))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += context.getResources().getString(R.string.sin) + "(";
		}
		else if(intent.getAction().equals(ACTION_coseno))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += context.getResources().getString(R.string.cos) + "(";
		}
		else if(intent.getAction().equals(ACTION_pigreco))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			current_display_string += context.getResources().getString(R.string.p);
		}
		else if(intent.getAction().equals(ACTION_RAD_DEG))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			// The mode toggle affects every widget, so all of them are redrawn here and again by
			// the common refresh at the end.
			degreeMode = !degreeMode;
			
			// Get the AppWidgetManager instance
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			// Get all ids
			ComponentName thisWidget = new ComponentName(context, CalculatorWidget.class);
			int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
			for(int widgetId : allWidgetIds)
				refreshWidget(context, appWidgetManager, widgetId);
		}
		else if(intent.getAction().equals(ACTION_equals))
		{
			// After '=', the next digit replaces the display. showClear flips: the first press
			// shows the clear button, and a press while clear is already shown drops the text, so
			// the empty check below returns without saving or redrawing.
			resultPending = true;
			if(showClear)
			{
				current_display_string = "";
				showClear = false;
			}
			else showClear = true;
			
			// nothing to evaluate: the widget is left untouched
			if(current_display_string.isEmpty())
				return;
			
			DecimalFormat numberFormat1 = new DecimalFormat("#,###,###.##################################################");
			DecimalFormat numberFormat2 = new DecimalFormat("#.############E+0");
			//disabilita raggruppamento
			numberFormat1.setGroupingUsed(false);
			//disabilita l'exactMode
			NumberBase.exactMode = false;
			//setta sempre il . come separatore decimale
			DecimalFormatSymbols decimalSymbols = numberFormat1.getDecimalFormatSymbols();
			decimalSymbols.setGroupingSeparator(' ');
			decimalSymbols.setDecimalSeparator('.');
			numberFormat1.setDecimalFormatSymbols(decimalSymbols); //applica le modifiche precedenti
			numberFormat2.setDecimalFormatSymbols(decimalSymbols); //applica le modifiche precedenti
			
			try
			{
				// The display text goes through CalculatorFormatter.replaceSymbols before
				// ExpressionParser sees it; the parser's second argument is true in radian mode.
				current_display_string = CalculatorFormatter.replaceSymbols(current_display_string, context);
				Object expression = new ExpressionParser(current_display_string, !degreeMode).evaluate();
				
				// A result that is not a RealNumber fails the cast and, like any parse or math
				// exception, ends in the catch below.
				current_display_string = CalculatorFormatter.formatNumber(((RealNumber) expression).toBigDecimal(), false);
				
			}
			catch(Exception exc)
			{
				// Stored as the display value; the next onReceive clears it before applying the
				// key.
				current_display_string = "MATH ERROR";
			}
		}
		else if(intent.getAction().equals(ACTION_CLEAR))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			// Clear empties the expression; the empty string is still saved and shown as a blank
			// display.
			current_display_string = "";
		}
		else if(intent.getAction().equals(ACTION_DELETE))
		{
			if(resultPending)
			{
				resultPending = false;
			}
			// a letter or '^' before the deleted char means a function name: keep deleting
			boolean proseguicancellazione;
			// Removes the last character, then keeps removing while the new last character is an
			// ASCII letter (either case) or '^', so a function name typed as one key disappears
			// with one press. For example, 2+abc( becomes 2+, and 2x5 becomes 2 because the x
			// before the 5 is removed too. On an empty string the loop ends after one pass with no
			// change.
			do
			{
				if(current_display_string.length() > 0)
					current_display_string = current_display_string.substring(0, current_display_string.length() - 1);
				proseguicancellazione = false;
				
				if(current_display_string.length() > 0)
				{
					switch(Character.toLowerCase(current_display_string.charAt(current_display_string.length() - 1)))
					{
						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
						case 'g':
						case 'h':
						case 'i':
						case 'j':
						case 'k':
						case 'l':
						case 'm':
						case 'n':
						case 'o':
						case 'p':
						case 'q':
						case 'r':
						case 's':
						case 't':
						case 'u':
						case 'v':
						case 'w':
						case 'x':
						case 'y':
						case 'z':
						case '^':
							proseguicancellazione = true;
					}
				}
			}
			while(proseguicancellazione);
		}
		else if(intent.getAction().equals(ACTION_BUY_WIDGET))
			current_display_string += context.getResources().getString(R.string.tan) + "(";
		
		// commit writes synchronously before the redraw below, which reads the value back through
		// loadDisplayValue.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
		  .putString(CALC_WIDGET_VALUE_ + appWidgetId, current_display_string)
		  .commit();
		
		// Get the AppWidgetManager instance
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// Get all ids
		ComponentName thisWidget = new ComponentName(context, CalculatorWidget.class);
		// Every widget of this provider is redrawn, each from its own stored expression, but all
		// of them receive this instance's showClear in their button extras.
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		for(int widgetId : allWidgetIds)
			refreshWidget(context, appWidgetManager, widgetId);
		
		// Called last so that standard widget broadcasts, such as updates, still reach onUpdate.
		super.onReceive(context, intent);
	}
	
	/**
	 * Redraws each listed widget with the current static mode; showClear is whatever onReceive
	 * read from this broadcast, which is false for the system's update broadcast.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
	{
		for(int appWidgetId : appWidgetIds)
			refreshWidget(context, appWidgetManager, appWidgetId);
	}
}
