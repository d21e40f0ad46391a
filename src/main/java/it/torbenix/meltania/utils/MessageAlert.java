/*
 * Builds and immediately shows Android alert dialogs whose title and message strings are parsed as
 * HTML. Each method makes a new AlertDialog.Builder from this dialog's context. The rate prompt
 * reads its text from string resources, opens a store page on confirm, and sets the static
 * MainActivity.showRateTheApp flag from its other two buttons.
 */
package it.torbenix.meltania.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

public class MessageAlert extends AlertDialog {
	
	/**
	 * Kept so the rate prompt can resolve string resources and start the store activity.
	 */
	private Context context;

	public MessageAlert( Context context ) {
		super( context );
		this.context = context;
	}
	
	
	public void showMessageAllert( String title , String message ) {

		AlertDialog.Builder alert = new AlertDialog.Builder( getContext() );

		alert.setTitle( Html.fromHtml( title ) );
		alert.setMessage( Html.fromHtml( message ) );
		// The dialog returned by create() is discarded; show() creates and displays its own.
		alert.create();
		alert.show();

	}
	
	
	public void showRateMyAppMessageAllert( ) {
				
		AlertDialog.Builder alert = new AlertDialog.Builder( getContext() );
		
		alert.setTitle( Html.fromHtml( context.getString( R.string.MENU_rate_the_app ) ) );
		alert.setMessage( Html.fromHtml( context.getString( R.string.rate_the_app_text ) ) );
		alert.setPositiveButton( context.getString( R.string.rate_now ) , new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog , int which ) {
				 
				// Relies on an installed app handling the market scheme for this package id.
				Intent intent = new Intent( Intent.ACTION_VIEW , Uri.parse( "market://details?id=it.meltania" ) );
				MessageAlert.this.context.startActivity( intent );
			}
		});
		alert.setNegativeButton( context.getString( R.string.TUTORIAL_never_show_again ) , new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog , int which ) {
				// The static flag is shared process-wide; false records the user's refusal.
				MainActivity.showRateTheApp = false;
			}
		});
		alert.setNeutralButton( context.getString( R.string.rate_later ), new DialogInterface.OnClickListener() {
			@Override
			public void onClick( DialogInterface dialog , int which ) {
				MainActivity.showRateTheApp = true;
			}
		});
		alert.create();
		alert.show();

	}
	
	
	public void showNegativeMessageAllert( String title , String message , String negativeMessage ) {
		
		AlertDialog.Builder alert = new AlertDialog.Builder( getContext() );
				
		alert.setTitle( Html.fromHtml( title ) );
		alert.setMessage( Html.fromHtml( message ) );
		// Android dismisses the dialog on any button click, so an empty listener just closes it.
		alert.setNegativeButton( negativeMessage , new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick( DialogInterface dialog , int which ) {
				//do nothing;
			}
			
		} );
		alert.create();
		alert.show();
	}

}
