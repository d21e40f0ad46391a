/*
 * Builds and shows the app's dialogs: a two-page tutorial, a checkbox dialog for ripple
 * preferences, and generic alert dialogs whose text is parsed as HTML. The tutorial pages share
 * static state. showSpecialOperatorsDialogONE stores the context and calculator fragment in static
 * fields. Its button handler then opens showSpecialOperatorsDialogTWO, which reads that fragment
 * back. Both pages write the same static res string. The remaining methods are independent and
 * keep no state between calls.
 */
package it.torbenix.meltania.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import it.meltania.R;
import it.torbenix.meltania.calculator.CalculatorFragment;

public class DialogFactory {

	/**
	 * Set by showSpecialOperatorsDialogONE and read later in its click handler, so the second
	 * tutorial page opens on the same context as the first.
	 */
	private static Context context;
	/**
	 * Set only by showSpecialOperatorsDialogONE. showSpecialOperatorsDialogTWO dereferences it, so
	 * TWO needs ONE to have run at least once.
	 */
	private static CalculatorFragment calcFrag;

	/**
	 * Result slot shared by the click handlers of both tutorial pages, holding "ok" or
	 * "neverAgain". It keeps its last value across calls.
	 */
	private static String res = "";

	/**
	 * Shows the first tutorial page; its button dismisses the page and chains to the second.
	 * Dialog.show() returns without waiting for the user, so the string returned is whatever res
	 * held before this call (empty on the first run), not this dialog's outcome.
	 */
	public static String showSpecialOperatorsDialogONE( Context contex , CalculatorFragment f ) {
		
		context = contex;

		calcFrag = f;

		final Dialog dialog = new Dialog( context );
		dialog.setContentView( R.layout.special_operators_dialog_layout );
		dialog.setTitle( context.getString( R.string.TUTORIAL ) );
		dialog.setCancelable( true );
		Button buttonOK = ( Button ) dialog.findViewById( R.id.ok1 );

		buttonOK.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v ) {

				if ( v.getId() == R.id.ok1 ) {
					dialog.dismiss();
					DialogFactory.res = "ok";
					// Overwrites the "ok" just stored with TWO's return value, which is again the
					// value res held when TWO showed its dialog.
					DialogFactory.res = DialogFactory.showSpecialOperatorsDialogTWO( DialogFactory.context );

				}

			}

		});

		dialog.show();

		return res;

	}



	/**
	 * The context parameter hides the static field, but calcFrag still comes from the static state
	 * stored by ONE.
	 */
	public static String showSpecialOperatorsDialogTWO( Context context ) {
		final Dialog dialog = new Dialog( context );
		dialog.setContentView( R.layout.special_operator_dialog_layout_two );
		dialog.setTitle( context.getString( R.string.TUTORIAL ) );
		dialog.setCancelable( true );
		Button buttonOK = ( Button ) dialog.findViewById( R.id.ok2 );
		Button buttonNeverShowAgain = ( Button ) dialog.findViewById( R.id.never_show_again );

		buttonOK.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v ) {

				if ( v.getId() == R.id.ok2 ) {
					dialog.dismiss();
					res = "ok";
				}

			}

		});

		buttonNeverShowAgain.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v ) {

				if ( v.getId() == R.id.never_show_again ) {
					dialog.dismiss();
					res = "neverAgain";
					// Asks the fragment to stop showing this tutorial; the choice is also left in
					// res as "neverAgain".
					calcFrag.stopShowSpecialOpsTutorial();

				}

			}

		});

		dialog.show();

		// Starts a blink animation on the fragment's bottone_virgola button, found by id in the
		// fragment's root view, while the second page is open.
		AnimationsFactory.startTutorialBlinkAnimation( calcFrag.getView() , ( Button ) calcFrag.getView().findViewById( R.id.bottone_virgola ) );

		return res;
	}



	/**
	 * Lets the user toggle ripple animations for five app sections. Each row is bound to one
	 * boolean in the "MyPrefsFileMain" preferences, and a missing key reads as false.
	 */
	public static void showPreferencesMaterialDesignDialog( Context context ) {

		final Dialog dialog = new Dialog( context );
		dialog.setContentView( R.layout.preferences_material_design_animations_popup_layout );
		dialog.setTitle( context.getString( R.string.preferences_material_design_animations ) );
		dialog.setCanceledOnTouchOutside( false );

		final View row1 = dialog.findViewById( R.id.row1 );
		final View row2 = dialog.findViewById( R.id.row2 );
		final View row3 = dialog.findViewById( R.id.row3 );
		final View row4 = dialog.findViewById( R.id.row4 );
		final View row5 = dialog.findViewById( R.id.row5 );

		final CheckBox check1 = ( CheckBox ) dialog.findViewById( R.id.check1 );
		final CheckBox check2 = ( CheckBox ) dialog.findViewById( R.id.check2 );
		final CheckBox check3 = ( CheckBox ) dialog.findViewById( R.id.check3 );
		final CheckBox check4 = ( CheckBox ) dialog.findViewById( R.id.check4 );
		final CheckBox check5 = ( CheckBox ) dialog.findViewById( R.id.check5 );

		final SharedPreferences settings = context.getSharedPreferences( "MyPrefsFileMain" , Context.MODE_PRIVATE );

		check1.setChecked( settings.getBoolean( "rippleCalculator" , false ) );
		check2.setChecked( settings.getBoolean( "rippleMatrix" , false ) );
		check3.setChecked( settings.getBoolean( "rippleConverter" , false ) );
		check4.setChecked( settings.getBoolean( "rippleGrapher" , false ) );
		check5.setChecked( settings.getBoolean( "rippleNavDrawer" , false ) );

		// One listener serves all five rows and picks the checkbox and key by the clicked row's
		// id. performClick toggles the box first, so isChecked() already holds the new state, and
		// commit() writes it synchronously before the handler returns.
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick( View v ) {
				int id = v.getId();

				if ( id == R.id.row1 ) {
					check1.performClick();
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean( "rippleCalculator" , check1.isChecked() );
					editor.commit();

				} else if ( id == R.id.row2 ) {
					check2.performClick();
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean( "rippleMatrix" , check2.isChecked() );
					editor.commit();

				} else if ( id == R.id.row3 ) {
					check3.performClick();
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean( "rippleConverter" , check3.isChecked() );
					editor.commit();

				} else if ( id == R.id.row4 ) {
					check4.performClick();
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean( "rippleGrapher" , check4.isChecked() );
					editor.commit();

				} else if ( id == R.id.row5 ) {
					check5.performClick();
					SharedPreferences.Editor editor = settings.edit();
					editor.putBoolean( "rippleNavDrawer" , check5.isChecked() );
					editor.commit();

				}

			}
		};

		row1.setOnClickListener( listener );
		row2.setOnClickListener( listener );
		row3.setOnClickListener( listener );
		row4.setOnClickListener( listener );
		row5.setOnClickListener( listener );

		dialog.show();

	}



	/**
	 * The same listener receives both buttons, so it must tell them apart by its which argument
	 * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
	 */
	public static void showPositiveNegativeDialog( String title , String message , String positiveMessage , String negativeMessage , Context context , DialogInterface.OnClickListener listener ) {

		AlertDialog.Builder alert = new AlertDialog.Builder( context );

		alert.setTitle( Html.fromHtml( title ) );
		alert.setMessage( Html.fromHtml( message ) );
		alert.setPositiveButton( positiveMessage , listener );
		alert.setNegativeButton( negativeMessage , listener );
		alert.create();
		alert.show();

	}



	/**
	 * Shows an HTML message with a single button. Its handler is empty, so a tap only closes the
	 * dialog, as AlertDialog buttons do by default.
	 */
	public static void showPositiveMessageAllert( Activity context , String title , String message , String positiveMessage ) {

		AlertDialog.Builder alertBuilder = new AlertDialog.Builder( context );

		alertBuilder.setTitle( Html.fromHtml( title ) );
		alertBuilder.setMessage( Html.fromHtml( message ) );
		alertBuilder.setPositiveButton( positiveMessage , new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog , int which ) {
			}
		} );

		AlertDialog messageAlert = alertBuilder.create();

		// The message TextView exists only once the dialog is shown, so the movement method is set
		// afterwards; it makes links in the HTML message respond to taps.
		messageAlert.show();
		( ( TextView ) messageAlert.findViewById( android.R.id.message ) ).setMovementMethod( LinkMovementMethod.getInstance() );

	}

}
