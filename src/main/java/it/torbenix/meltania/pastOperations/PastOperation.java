package it.torbenix.meltania.pastOperations;

/*
 * Questa è la classe PastOperation, tiene in memoria i parametri di un operazione appena eseguita dall'utente.
 * Viene creata con un array di questi oggetti, in PastOperationList
 */

public class PastOperation
{
	
	private String operation;
	private String result;
	private String operationDate; //data e ora in cui è stata svolta
	private boolean isSeparator;
	private String separatorMessage; //messaggio che si visualizzerà nella cella separatore
	public static final String NO_MESSAGE="----------no--msggio-----papapap"; //se il separator message assume questo valore, non verrà visualizzato
	
	public PastOperation(String operation, String result, String operationDate, boolean isSeparator,
			String separatorMessage)
	{
		super();
		this.operation = operation;
		this.result = result;
		this.operationDate = operationDate;
		this.isSeparator = isSeparator;
		if (isSeparator)
			this.separatorMessage = separatorMessage;
		else
			this.separatorMessage = NO_MESSAGE;
	}

	public void setOperation(String operation)
	{
		this.operation = operation;
	}

	public String getOperation()
	{
		return this.operation;
	}

	public void setResult(String result)
	{
		this.result = result;
	}

	public String getResult()
	{
		return this.result;
	}

	public void setDate(String date)
	{
		this.operationDate = date;
	}

	public String getDate()
	{
		return this.operationDate;
	}

	public boolean isSeparator()
	{
		return isSeparator;
	}

	public void setSeparator()
	{
		this.isSeparator = true;
	}
	public void setNoSeparator()
	{
		this.isSeparator = false;
	}
	public String getSeparatorMessage(){
		return separatorMessage;
	}
	public void setSeparatorMessage(String message){
		separatorMessage=message;
	}
	
}
