package it.torbenix.meltania.pastOperations;

import android.app.Activity;

import it.meltania.R;
import it.torbenix.meltania.utils.SaverLoader;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/*
 * PastOperationList gestisce una lista di oggetti PastOperation
 * Li tiene in memoria e fornisce metodi per aggiungere nuovi elementi, rimuoverli
 * E' usata dalla MainActivity per tenere traccia delle operazioni passate, e dalla classe PastOperationListActivity,
 * per la visualizzazione delle operazioni.
 * 
 */

public class PastOperationList
{
	
	private ArrayList<PastOperation> pastOperationsList;
	private String noOperationsString;
	private int MAX=500; //numero massimo di operazioni totali da tenere in memoria
	
	/*
	 * Questo costruttore crea la lista di valori tenendo conto del fatto che ci possano essere operazioni passate già salvate su memoria.
	 * Se non ci sono, la lista resta vuota
	 * */
	public PastOperationList(Activity context){
		loadPastOperationList(context);
	}
	
	/*
	 * Questo metodo carica tutte le operazioni eventualmente salvate
	 * * se non viene trovato un file di salvataggio, ne crea un array lista vuota per segnalare che non ce ne sono!
	 * * */
	public void loadPastOperationList(Activity context){
		pastOperationsList=new ArrayList<PastOperation>();
		
		noOperationsString= context.getString(R.string.no_operations);
		SaverLoader sv=new SaverLoader(context,noOperationsString,null);
		pastOperationsList=sv.loadAllPastOps();
		if (pastOperationsList==null){
			pastOperationsList=new ArrayList<PastOperation>();
		}
	}
	/*
	 * Salva su memoria tutta la lista, se cnce qualcosa da salvare.
	 * Se l'array è solo quello che indica che non ci sono operazioni passate, non effettua il salvataggio.
	 * Se ci fossero già file salvati, ma ora non ce ne sono, allora vengono cancellati gli altri file.
	 * */
	public void savePastOperationList(Activity context){
		String sNoOperations= context.getString(R.string.no_operations);
		// se l'array list è solo quello che indica che non ci sono operazioni passate, non lo viene salvato
		if (pastOperationsList.isEmpty()==false && (pastOperationsList.get(0).getOperation()).equalsIgnoreCase(noOperationsString)){
			//togliamo l'elemento iniziale, ma non lo salviamo mai
			pastOperationsList.remove(0);
		}
		SaverLoader sv=new SaverLoader(context,sNoOperations,null);
		if (pastOperationsList.isEmpty()==false)
			sv.saveAllPastOps(pastOperationsList);
		else sv.deleteFilePastOps();
			
	}
	public void deletePastOperationList(){
		pastOperationsList=new ArrayList<PastOperation>();
	}
	
	/*
	 * Aggiungi una nuova operazione alla lista di operazioni. E' fornita sotto forma di stringhe:
	 *	nome operazione - risultato
	 * Inoltre viene aggiunta la data e l'ora correnti
	 * 
	 * Possiamo usare un array statico o più meglio usare una arraylist
	 * */
	public void addPastOp(String op, String result)
	{
		
		//controlla se, nelle past operations, ci sia un elemento relativo agli spazi vuoti>: se c'è lo toglie
		// (è messo nella prima posizione: si cancella sempre e comunque se c'è)
		if (pastOperationsList.isEmpty()==false && (pastOperationsList.get(0).getOperation()).equalsIgnoreCase(noOperationsString)){
			//togliamo l'elemento
			pastOperationsList.remove(0);
		}
		
		Date data = new Date();
		DateFormat dataFormatoBreve = DateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT,Locale.getDefault());
		if (pastOperationsList.size()<MAX)
			pastOperationsList.add(new PastOperation(op, result, dataFormatoBreve.format(data), false,PastOperation.NO_MESSAGE));
		else {
			//elimina il primo elemento
			pastOperationsList.remove(0);
			pastOperationsList.add(new PastOperation(op, result, dataFormatoBreve.format(data), false,PastOperation.NO_MESSAGE));
		}
	}
	
	/*
	 * Serve per cancellare un elemento.
	 * riceve come parametro l'indice di visualizzazione e calcola quello di memoria:
	 * ps: l'array lo mostro al contrario di come lo tengo in memoria. quindi se è 400, l'ultimo nel display è 0, viceversa se indx=0, il corrispondente è 399
	 * */
	public void deletePastOp(int index){
		pastOperationsList.remove((pastOperationsList.size()-1)-index);
	}
	
	/*
	 * Restituisce un ArrayList di tutti i valori inseriti, ben ordinati: l'ultimo in alto (0) il primo in basso
	 * */
	public ArrayList<PastOperation> getPastOperationList(){
		if (pastOperationsList.isEmpty()){
			ArrayList<PastOperation> pastOp=new ArrayList<PastOperation>();
			pastOp.add(new PastOperation(noOperationsString, "", "", false, PastOperation.NO_MESSAGE));
			
			return pastOp;
		}
		else
		{
			// controlla se, nelle past operations, ci sia un elemento relativo agli spazi vuoti> se c'è lo toglie
			// (è messo nella prima posizione: si cancella sempre e comunque se c'è)
			if (pastOperationsList.size()>1 && (pastOperationsList.get(0).getOperation()).equalsIgnoreCase(noOperationsString)){
				//togliamo l'elemento
				pastOperationsList.remove(0);
			}
			
			//ordina in modo giusto le past operations, crea un'altra istanza da cui leggo
			ArrayList<PastOperation> reversedClone = (ArrayList<PastOperation>) pastOperationsList.clone();
	        Collections.reverse(reversedClone);
			return reversedClone;
		}
	}
	/*
	 * Restituisce n operazioni passate, (al massimo), come estratto dall'array pastOperationList
	 * */
	public ArrayList<PastOperation> getNPastOps(int n){
		if (pastOperationsList.isEmpty()==false){
			int daVisualizzare;
			if (pastOperationsList.size() < n)
				daVisualizzare=pastOperationsList.size();
			else daVisualizzare=n;
			ArrayList<PastOperation> pastOp=new ArrayList<PastOperation>();
			for (int i=pastOperationsList.size()-1;i>=pastOperationsList.size()-daVisualizzare;i--){
				pastOp.add(pastOperationsList.get(i));
			}
			//riporta gli elementi estratti nell'ordine di memoria
			Collections.reverse(pastOp);
			return pastOp;
		}
		else
		{
			ArrayList<PastOperation> pastOp=new ArrayList<PastOperation>();
			pastOp.add(new PastOperation(noOperationsString, "", "", false, PastOperation.NO_MESSAGE));
			
			return pastOp;
		}
	
	}
	public void setSeparator(){
		pastOperationsList.get(pastOperationsList.size()-1).setSeparator();
	}
	public void setSeparator(int pos){
		pastOperationsList.get(pastOperationsList.size()-1-pos).setSeparator();
	}
	public void setNoSeparator(int pos){
		pastOperationsList.get(pastOperationsList.size()-1-pos).setNoSeparator();
		setSeparatorMessage(pos, PastOperation.NO_MESSAGE);
	}
	
	/*
	 * Imposta il messaggio del separatore al valore passato.
	 * se la stringa è vuota o solo spazi vuoti, imposta il valore di NO_MESSAGE, in modo che non venga visualizzato niente
	 * */
	
	public void setSeparatorMessage(int pos, String message){ //ottiene il messaggio da associare al separatore
		if (message.isEmpty() || message.trim().isEmpty() )
			message=PastOperation.NO_MESSAGE;
		//togliamo eventuali sterline
		message=message.replace("£", "");
		pastOperationsList.get(pastOperationsList.size()-1-pos).setSeparatorMessage(message);
	}
	public String getSeparatorMessage(int pos){
		return pastOperationsList.get(pastOperationsList.size()-1-pos).getSeparatorMessage();
	}
}
