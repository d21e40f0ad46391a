package it.torbenix.meltania.pastOperations;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.utils.DialogFactory;
import it.torbenix.meltania.utils.SaverLoader;

import java.util.ArrayList;

/*
 * 
 * viene usato CustomAdapter come classe custom per la gestione della listview
 */
public class PastOperationsListActivity extends ActionBarActivity implements
		DialogInterface.OnClickListener, AdapterView.OnItemClickListener
{

	private CustomAdapter arrayAdapter;
	private String noOperations;
	private String operation;
	private String result;
	private int position;
	private boolean recreate; // permette di capire se la lista è stata variata, e
								// quindi se ricreare il tutto o no
	private PastOperationList pastOperationListKeeper;
	private SaverLoader sv;

	// usate per poter capire e gestire la separatore
	boolean isSeparatorVisible;
	TextView separator;

	/*
	 * In questa activity si cerca di gestire la lista delle operazioni passate.
	 * Vengono lette da memoria (e visualizzate).
	 * 
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.past_operation_activity_layout);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        //Gestisci appearance di ActionBar: 
        //in Lollipop: setta l'elevazione 
        //in versioni minori: chiama prima setSupportActionBar
        getSupportActionBar().setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
        //con la tastiera aperta la finestra viene fatta scorrere invece che ridimensionata
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		noOperations = getString(R.string.no_operations);
		/*
		 * Usa lo stesso PastOperationListKeeper della MainActivity,
		 * affinchè sia lo stesso oggetto che era usato in MainActivity e non si generino 
		 * problemi di apparente divergenza
		 */
		pastOperationListKeeper=MainActivity.pastOperationListKeeper;

		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT){
			overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.nothing);
		}

		final ListView list = (ListView) findViewById(R.id.list);

		MainActivity ma = new MainActivity();
		ma.applyPreferences(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		int sdkVersion = android.os.Build.VERSION.SDK_INT;

		sv = new SaverLoader(this, noOperations, null);

		// abbiamo usato arraylist perchè accetta il metodo remove. con un vettore non
		// pare

		ArrayList<PastOperation> elements = getElements();

		arrayAdapter = new CustomAdapter(this, R.layout.past_operation_list_item, elements);
		list.setAdapter(arrayAdapter);
		// questo permette di gestire gli eventi sulla listview. grazie!!
		list.setOnItemClickListener(this);
	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.past_operations_list_menu, menu);
		return true;
	}
	@Override
	public void onPause() {
		super.onPause();
		//salva sempre il pastOperationKeeper!
		pastOperationListKeeper.savePastOperationList(this);
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		switch (item.getItemId())
		{
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;

		case R.id.delete_file:

			// crea un dialog che avverte che si stanno per cancellare tutte le past
			// operation, poi in caso annulla
			DialogFactory.showPositiveNegativeDialog(getString(R.string.past_op_delete_all_ops),
					getString(R.string.past_op_info), getString(R.string.OK), getString(R.string.dont_delete), this,
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							if (which == DialogInterface.BUTTON_POSITIVE)
							{
								// cancella il file
								sv.deleteFilePastOps();

								// elimina la lista
								pastOperationListKeeper.deletePastOperationList();
								// mostra lista vuota
								updateAdapter();
							}
						}
					});

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/*
	 * Riutilizzata: non torna più l'elemento uno alla volta, ma tutto l'array di
	 * stringhe
	 */
	private ArrayList<PastOperation> getElements()
	{
		if (pastOperationListKeeper != null)
		{
			return pastOperationListKeeper.getPastOperationList();
		} else
		{
			if (MainActivity.pastOperationListKeeper == null)
			{
				pastOperationListKeeper = new PastOperationList(this);
			} else
			{
				pastOperationListKeeper = MainActivity.pastOperationListKeeper;
			}
			return pastOperationListKeeper.getPastOperationList();

		}
	}

	/*
	 * Restituisce alla MainActivity se la lista è stata variata e gestisce
	 * l'animazione di uscita
	 */
	@Override
	public void onBackPressed()
	{

		Intent returnIntent = new Intent();
		returnIntent.putExtra("recreate", recreate);
		setResult(RESULT_OK, returnIntent);

		super.onBackPressed();
		if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT){
			overridePendingTransition(R.anim.nothing, R.anim.slide_out_to_bottom);
		}
	}

	/*
	 * Metodi usati per gestire i click sulla listview
	 */
	public void onClick(DialogInterface dialog, int val)
	{
		if (isSeparatorVisible)
		{
			if (val == 0)
			{
				// cambia messaggio del separatore:
				// crea un dialog con edittext in cui poter scrivere come editare il
				// messaggio

				// crea un nuovo dialog, con una casella di input
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				alert.setTitle(getString(R.string.set_separator_text));
				final EditText input = new EditText(this);
				input.setText(separator.getText().toString());

				// ottiene il focus sull'editext
				input.requestFocus();

				input.setBackgroundColor(getResources().getColor(R.color.transparent));

				// questi parametri servono per permettere di inserire casella che
				// verrà centrata nel punto di inserimento. o almeno, così dovrebbe
				// fare
				input.setGravity(Gravity.CENTER_VERTICAL);
				input.setSingleLine();
				input.setMinLines(1);
				input.setMaxLines(1);
				input.setLines(1);
				input.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				input.setGravity(Gravity.CENTER_VERTICAL);

				alert.setView(input);
				input.setSelection(input.getText().toString().length());

				alert.setPositiveButton(getString(R.string.OK),
						new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int whichButton)
							{
								String value = input.getText().toString();
								// va scritto nel separatore (la textview dell'adapter)
								separator.setText(value);

								// Ora si va a scrivere questo valore nel separatore di quella
								// operazione
								pastOperationListKeeper.setSeparatorMessage(position, value);
							}
						});
				alert.setNegativeButton(getString(R.string.dismiss), null);
				alert.show();
			}
			if (val == 1)
			{
				// toglie il separatore
				separator.setVisibility(View.GONE);
				separator.setText("");
				pastOperationListKeeper.setNoSeparator(position);
			}
			if (val == 2)
			{
				// manda l'operazione alla main activity
				Intent intent = new Intent();
				intent.putExtra("expression", operation);
				setResult(RESULT_OK, intent);
				finish();
			}
			if (val == 3)
			{
				// manda il risultato alla main activity
				Intent intent = new Intent();
				intent.putExtra("result", result);
				setResult(RESULT_OK, intent);
				finish();
			}
			if (val == 4)
			{
				pastOperationListKeeper.deletePastOp(position);
				updateAdapter();
			}
		}
		if (!isSeparatorVisible)
		{
			if (val == 0)
			{
				// aggiunge il separatore
				separator.setVisibility(View.VISIBLE);
				pastOperationListKeeper.setSeparator(position);
				separator.setText(getString(R.string.separator));
			}
			if (val == 1)
			{
				Intent intent = new Intent();
				intent.putExtra("expression", operation);
				setResult(RESULT_OK, intent);
				finish();
			}
			if (val == 2)
			{
				Intent intent = new Intent();
				intent.putExtra("result", result);
				setResult(RESULT_OK, intent);
				finish();
			}
			if (val == 3)
			{
				pastOperationListKeeper.deletePastOp(position);
				updateAdapter();
			}
		}

	}

	private void updateAdapter()
	{

		arrayAdapter.setNotifyOnChange(false);
		arrayAdapter.clear();
		arrayAdapter.addAll(getElements());
		arrayAdapter.notifyDataSetChanged();
		recreate = true;

	}

	public void onItemClick(AdapterView<?> parent, View v, final int position, long id)
	{
		// apre un dialog con le azioni possibili sull'operazione selezionata

		// dopo aver individuato griglia ed elemento individuato, si imposta testo di
		// titolo del dialog e si visualizza dialog

		TextView op = (TextView) v.findViewById(R.id.textViewOperations);
		TextView res = (TextView) v.findViewById(R.id.textViewResult);
		separator = (TextView) v.findViewById(R.id.separator);

		isSeparatorVisible = false;
		int visibility = separator.getVisibility();
		if (visibility == View.VISIBLE)
			isSeparatorVisible = true;

		operation = op.getText().toString();
		result = res.getText().toString();
		result = result.replace("= ", "");

		// indice dell'operazione passata individuata
		this.position = position;

		if (operation.equals(noOperations) == false)
		{ // se non è l'elemento che indica che ancora nessuna
			// operazione precedente è stata eseguita
			// viene mostrata la casella contestuale per mandare in verso main
			// activity

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(operation + " = " + result);

			if (isSeparatorVisible)
				builder.setItems(R.array.listPastOperationOpsSeparator, this);
			else
				builder.setItems(R.array.listPastOperationOpsNoSeparator, this);

			builder.show();
		}

	}

}
