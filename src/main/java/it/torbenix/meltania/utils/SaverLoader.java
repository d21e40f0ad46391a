/*
 * Persists a calculator's history of past operations and its RPN stack as line-based text files in
 * the app's internal files directory. Saving writes one line per entry, overwriting the file;
 * loading reads lines until the first empty one. A missing file makes loading return a one-entry
 * list holding the placeholder string given to the constructor. History lines hold five fields
 * joined by the "£" delimiter and are rebuilt by readPastOp.
 */
package it.torbenix.meltania.utils;

import android.app.Activity;

import it.torbenix.meltania.pastOperations.PastOperation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class SaverLoader {
	/**
	 * Field separator for history lines; a field that itself contains it splits into extra tokens.
	 */
	public static final String stringsDELIMITER = "£";
	private Activity context;
	private String noOperationsString;
	private String emptyStackString;

	public SaverLoader(Activity myCalcActivity, String noOperationsString, String emptyStack) {
		this.context = myCalcActivity;
		this.noOperationsString = noOperationsString;
		this.emptyStackString = emptyStack;
	}

	/**
	 * An empty list returns without touching the file, so the last saved history stays on disk.
	 */
	public void saveAllPastOps(ArrayList<PastOperation> pastOp) {
		if (!pastOp.isEmpty()) {
			File file = getInternalStorageFilePastOps();
			PrintWriter out = null;
			try {
				// Append mode false truncates the file, so the file holds only this list.
				out = new PrintWriter(new FileOutputStream(file, false));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			PastOperation op;
			for (int i = 0; i < pastOp.size(); i++) {
				op = pastOp.get(i);
				// Line layout: operation£result£date£isSeparator£separatorMessage, e.g.
				// "2+2£4£d£false£m".
				out.append(op.getOperation() + stringsDELIMITER + op.getResult() + stringsDELIMITER + op.getDate() + stringsDELIMITER + op.isSeparator() + stringsDELIMITER + op.getSeparatorMessage() + System.getProperty("line.separator"));
			}
			out.close();
		}
	}

	/**
	 * The placeholder entry appears only when the file is missing; an existing but empty file
	 * gives an empty list.
	 */
	public ArrayList<PastOperation> loadAllPastOps() {
		File file = getInternalStorageFilePastOps();
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException e) {
			ArrayList<PastOperation> noOp = new ArrayList<PastOperation>();
			noOp.add(new PastOperation(noOperationsString, "", "", false, PastOperation.NO_MESSAGE));
			return noOp;
		}
		String stringaCompleta = null;
		try {
			stringaCompleta = in.readLine();
		} catch (IOException e) {
		} catch (Exception e) {
		}
		ArrayList<PastOperation> ops = new ArrayList<PastOperation>();
		PastOperation pastOp;
		// Reading stops at end of file or the first empty line; later lines are ignored.
		while (stringaCompleta != null && !stringaCompleta.isEmpty()) {
			pastOp = readPastOp(stringaCompleta);
			ops.add(pastOp);
			try {
				stringaCompleta = in.readLine();
			} catch (IOException e) {
			} catch (Exception e) {
			}
		}
		try {
			in.close();
		} catch (IOException e) {
		}
		return ops;
	}

	public void deleteFilePastOps() {
		File file = getInternalStorageFilePastOps();
		file.delete();
	}

	private PastOperation readPastOp(String stringaCompleta) {
		// StringTokenizer skips empty tokens, so an empty field such as a blank result gives four
		// tokens instead of five.
		StringTokenizer tok = new StringTokenizer(stringaCompleta, stringsDELIMITER);
		PastOperation operation;
		// Any line without exactly five tokens becomes an "Error tokens" entry instead of failing
		// the whole load.
		if (tok.countTokens() != 5) {
			operation = new PastOperation("Error tokens", "", "", false, PastOperation.NO_MESSAGE);
		} else {
			String operation1 = tok.nextToken().trim();
			String result = tok.nextToken();
			String date = tok.nextToken().trim();
			String separator = tok.nextToken();
			boolean separatorBool = false;
			// Only the exact untrimmed text "true" yields true; anything else means false.
			if (separator.equals("true"))
				separatorBool = true;
			String separatorMessage = tok.nextToken().trim();
			operation = new PastOperation(operation1, result, date, separatorBool, separatorMessage);
		}
		return operation;
	}

	private File getInternalStorageFilePastOps() {
		// History file name; the delete and load methods resolve the same path.
		File file = new File(context.getFilesDir(), "savesList.txt");
		return file;
	}

	/**
	 * Like saveAllPastOps, an empty stack leaves the old file in place.
	 */
	public void saveRPNStack(ArrayList<String> rpnStack) {
		if (!rpnStack.isEmpty()) {
			File file = getInternalStorageFileRPNStack();
			PrintWriter out = null;
			try {
				out = new PrintWriter(new FileOutputStream(file, false));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			String value;
			for (int i = 0; i < rpnStack.size(); i++) {
				value = rpnStack.get(i);
				// One stack value per line, in list order.
				out.append(value + System.getProperty("line.separator"));
			}
			out.close();
		}
	}

	public ArrayList<String> loadRPNStack() {
		File file = getInternalStorageFileRPNStack();
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException e) {
			// A missing file yields one entry, the empty-stack placeholder, not an empty list.
			ArrayList<String> stack = new ArrayList<String>();
			stack.add(emptyStackString);
			return stack;
		}
		String stringaCompleta = null;
		try {
			stringaCompleta = in.readLine();
		} catch (IOException e) {
		} catch (Exception e) {
		}
		ArrayList<String> stack = new ArrayList<String>();
		String value;
		while (stringaCompleta != null && !stringaCompleta.isEmpty()) {
			// Values are trimmed; an empty line ends the stack.
			value = stringaCompleta.trim();
			stack.add(value);
			try {
				stringaCompleta = in.readLine();
			} catch (IOException e) {
			} catch (Exception e) {
			}
		}
		try {
			in.close();
		} catch (IOException e) {
		}
		return stack;
	}

	public void deleteFileRPNStack() {
		File file = getInternalStorageFileRPNStack();
		file.delete();
	}

	private File getInternalStorageFileRPNStack() {
		// Stack file name, kept separate from the history file.
		File file = new File(context.getFilesDir(), "rpnStack.txt");
		return file;
	}
}
