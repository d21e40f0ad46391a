/*
 * Declares the callbacks that button handlers can invoke on a listener; the interface holds no
 * state and sets no call order, so each implementation decides what every callback does.
 */
package it.torbenix.meltania.main;

public interface ButtonsListener {

	void onButtonCanc();
	void swapView();
	void onButtonEnter();
	void onLongClickCanc();
	void openBracketToStart();
	void closeAllBrackets();
	/**
	 * The direction arrives as a free-form String, so the implementation must handle any values it
	 * does not recognise.
	 */
	void moveCursor(String direction);
	void clearPastOperationsHistory();
	void onButtonUguale(boolean b);
	void onButtonPressedNumero(String string);
	void onButtonPressedOperatore(String string);
	void onLongClickOperatore(String operatore);
	void onLongClickANS();
	void onButtonANS();
	void onButtonPiuOMeno();
	void onButtonVirgola();
	void onButtonMC();
	void onButtonMS();
	void onButtonMR();
	void onButtonMMeno();
	void onButtonMPiu();
	void addSeparator();
	void onButtonDEGPressed();

}
