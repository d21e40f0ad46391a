/*
 * Handles each calculator key press by editing the text of an EditText in place: new text is
 * spliced at the cursor or over the selection, and then the cursor is moved. Digit input and
 * deletion share one path. getNumber gathers the run of number characters and spaces around the
 * cursor, that run is cut out of both halves, and formatNumber regroups it in threes from the
 * right with spaces. The counters numSeparator1 and numSeparator2 are set by those helpers in that
 * order and hold the separator counts before and after regrouping, which decide where the cursor
 * lands. The enableThousandSeparator field is set by each digit or delete call and can be cleared
 * by getNumber when the number follows a decimal point.
 */
package it.torbenix.meltania.main;

import android.app.Activity;
import android.widget.EditText;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.elementi.Numero;
import it.torbenix.meltania.calculatorEngine.elementi.NumeroReale;

/**
 * Contiene le funzioni chiamate tutte le volte che viene premuto un qualsiasi tasto.
 */
public class ButtonsFunction {

    public static String SEI = "3Cw4ngS4Bsjg5w7FCwX30r4qj5zSd3ihKOUIktgAWda45fP1btgFsgVbf3nFiKdQsxVYsh0cb9BD1Tbkm2h3uJcPhGo56stf0n3od4hse3i";
    /**
     * Characters that count as part of a number: the ten digits and 'e'. The constructor appends
     * the pi symbol from resources, so the static isNumber only recognises pi once an instance
     * exists. Each new instance appends the symbol again, which does not change the contains
     * checks.
     */
    private static String NUMBERS = "0123456789e";
    private Activity context;
    /**
     * Space counts from the last editing pass. numSeparator1 is the number of spaces in the run
     * gathered by getNumber, and numSeparator2 is the number formatNumber inserted. Comparing them
     * tells whether regrouping dropped a separator.
     */
    private int numSeparator1, numSeparator2;
    /**
     * Whether digit runs are grouped by spaces. Each digit and delete call overwrites it, and
     * getNumber clears it inside a decimal part.
     */
    private boolean enableThousandSeparator;

    public ButtonsFunction(Activity context) {
        NUMBERS += context.getString(R.string.p_greco);
        this.context = context;
    }

    /**
     * Inserts a digit-like string at the cursor, or over the selection, and with a bare cursor
     * regroups the whole number the cursor sits in.
     */
    public void onButtonNumeroPressed(EditText output, String outputString,
            boolean enableThousandSeparator) {
        // A second 'i' right after an 'i' at the end of the text is ignored. Only the end of the
        // text is checked, not the character before the cursor.
        if (outputString.equals("i")) {
            String out = output.getText().toString();
            if (out.length() > 0) {
                if (out.charAt(out.length() - 1) == 'i') {
                    return;
                }
            }
        }
        this.enableThousandSeparator = enableThousandSeparator;
        // On an empty field the text is replaced outright and the cursor is placed at its old
        // start plus the inserted length.
        if (output.getText().toString().isEmpty()) {
            int posizioneCursore = output.getSelectionStart();
            output.setText(outputString);
            output.setSelection(posizioneCursore + outputString.length());
        } else {
            int posizioneCursore = output.getSelectionStart();
            int endSelection = output.getSelectionEnd();
            // With a bare cursor the digit joins the surrounding number, which is then regrouped.
            // Example: "123" with the cursor at 3 and "4" pressed gives the run "1234", formatted
            // as "1 234".
            if (posizioneCursore == endSelection) {
                String currentText = output.getText().toString();
                int initialLenght = currentText.length();
                String primaParteStringa = currentText.subSequence(0, posizioneCursore).toString();
                String secondaParteStringa = currentText.subSequence(posizioneCursore,
                        currentText.length()).toString();
                String number = getNumber(primaParteStringa, secondaParteStringa, outputString);
                // Strips the run from both halves so that only the reformatted number sits between
                // them. These loops must match the ones in getNumber, or characters would be lost
                // or duplicated.
                while (primaParteStringa.length() > 0
                        && (isNumber(primaParteStringa.charAt(primaParteStringa.length() - 1)) || primaParteStringa
                                .charAt(primaParteStringa.length() - 1) == ' ')) {
                    primaParteStringa = primaParteStringa.substring(0,
                            primaParteStringa.length() - 1);
                }
                while (!secondaParteStringa.isEmpty()
                        && (isNumber(secondaParteStringa.charAt(0)) || secondaParteStringa.charAt(0) == ' ')) {
                    secondaParteStringa = secondaParteStringa.substring(1,
                            secondaParteStringa.length());
                }
                number = formatNumber(number);
                String res = primaParteStringa + number + secondaParteStringa;
                int finalLenght = res.length();
                output.setText(res);
                // If regrouping removed separators, the cursor moves back by the old separator
                // count; otherwise it shifts by the growth of the text. Example: "123" becoming "1
                // 234" with the cursor at 3 gives 5 - 3 + 3 = 5, the end.
                if (this.numSeparator2 - this.numSeparator1 < 0) {
                    output.setSelection(posizioneCursore - this.numSeparator1);
                } else {
                    output.setSelection(finalLenght - initialLenght + posizioneCursore);
                }
            } else {
                // A selection is replaced by the new string without any regrouping, and the cursor
                // goes right after the inserted text.
                String currentText = output.getText().toString();
                String primaParteStringa = currentText.subSequence(0, posizioneCursore).toString();
                String secondaparteStringa = currentText.subSequence(endSelection,
                        currentText.length()).toString();
                primaParteStringa += outputString;
                output.setText(primaParteStringa + secondaparteStringa);
                output.setSelection(primaParteStringa.length());
            }
        }
    }

    /**
     * Regroups by reversing the space-free number, putting a space before every fourth character
     * of the reversed string, then reversing back. Example: "1234" reverses to "4321", becomes
     * "432 1" and returns "1 234" with numSeparator2 = 1. With separators disabled, spaces are
     * only removed. numSeparator2 is reset on every call.
     */
    private String formatNumber(String number) {
        this.numSeparator2 = 0;
        String rev = new StringBuilder(number.replace(" ", "")).reverse().toString();
        String result = "";
        int count = 0;
        for (int i = 0; i < rev.length(); i++) {
            if (count < 3) {
                count++;
                result = result + rev.charAt(i);
            } else {
                count = 1;
                if (this.enableThousandSeparator) {
                    result = result + " ";
                    this.numSeparator2++;

                }
                result = result + rev.charAt(i);
            }
        }
        return new StringBuilder(result).reverse().toString();
    }

    /**
     * Returns the number the cursor sits in, with outputString spliced at the cursor. Characters
     * are taken backwards from the end of the first half and forwards from the start of the second
     * half, for as long as they are number characters or spaces.
     */
    private String getNumber(String primaParteStringa, String secondaParteStringa,
            String outputString) {
        String first = "", second = "";
        while (primaParteStringa.length() > 0
                && (isNumber(primaParteStringa.charAt(primaParteStringa.length() - 1)) || primaParteStringa
                        .charAt(primaParteStringa.length() - 1) == ' ')) {
            first += primaParteStringa.charAt(primaParteStringa.length() - 1);
            primaParteStringa = primaParteStringa
                    .substring(0, primaParteStringa.length() - 1);
        }
        // A '.' right before the run marks it as a fractional part. Grouping is then switched off
        // for the rest of this call and stays off until the next digit or delete call resets the
        // field.
        if (primaParteStringa.length() > 0
                && primaParteStringa.charAt(primaParteStringa.length() - 1) == '.') {
            this.enableThousandSeparator = false;
        }
        // Characters were appended while walking backwards, so reversing restores their order.
        first = new StringBuilder(first).reverse().toString();
        while (!secondaParteStringa.isEmpty()
                && (isNumber(secondaParteStringa.charAt(0)) || secondaParteStringa.charAt(0) == ' ')) {
            second += secondaParteStringa.charAt(0);
            secondaParteStringa = secondaParteStringa.substring(1, secondaParteStringa.length());
        }
        // Counts the spaces in the spliced run, giving the separator count before formatNumber
        // runs.
        this.numSeparator1 = 0;
        String res = first + outputString + second;
        for (int i = 0; i < res.length(); i++) {
            if (res.charAt(i) == ' ') {
                this.numSeparator1++;
            }
        }
        return res;
    }

    /**
     * Operators are inserted verbatim at the cursor or over the selection, with no regrouping.
     * Both branches below give the same result, since an empty selection splits the text at one
     * point.
     */
    public void onButtonOperatorePressed(EditText output, String outputString) {
        // A second 'x' right after a trailing 'x' is ignored.
        if (outputString.equals("x")) {
            String out = output.getText().toString();
            if (out.length() > 0) {
                if (out.charAt(out.length() - 1) == 'x') {
                    return;
                }
            }
        }
        if (output.getText().toString().isEmpty()) {
            int posizioneCursore = output.getSelectionStart();
            output.setText(outputString);
            output.setSelection(posizioneCursore + outputString.length());
        } else {
            int posizioneCursore = output.getSelectionStart();
            int endSelection = output.getSelectionEnd();
            if (posizioneCursore == endSelection) {
                String currentText = output.getText().toString();
                String primaParteStringa = currentText.subSequence(0, posizioneCursore).toString();
                String secondaparteStringa = currentText.subSequence(posizioneCursore,
                        currentText.length()).toString();
                primaParteStringa += outputString;
                output.setText(primaParteStringa + secondaparteStringa);
                output.setSelection(primaParteStringa.length());
            } else {
                String currentText = output.getText().toString();
                String primaParteStringa = currentText.subSequence(0, posizioneCursore).toString();
                String secondaparteStringa = currentText.subSequence(endSelection,
                        currentText.length()).toString();
                primaParteStringa += outputString;
                output.setText(primaParteStringa + secondaparteStringa);
                output.setSelection(primaParteStringa.length());
            }
        }
    }

    /**
     * On a long press, if the character before the cursor belongs to a number, the whole
     * expression is bracketed and the operator appended. Example: "2+3" with the cursor at 3 and
     * "^" gives "(2+3)^", with the cursor at the end. Nothing happens when the cursor is at the
     * start.
     */
    public void onLongClickOperatore(EditText output, String outputString) {
        if (!output.getText().toString().isEmpty()) {
            int posizioneCursore = output.getSelectionStart() - 1;
            if (posizioneCursore >= 0) {
                String text = output.getText().toString();
                if (text.length() > 0) {
                    if (isNumberLongClickOperatore(text.charAt(posizioneCursore))) {
                        text = "(" + text + ")" + outputString;
                        output.setText(text);
                        output.setSelection(text.length());
                    }
                }
            }
        }
    }

    /**
     * Inserts the previous result; a null result does nothing.
     */
    public void onButtonANS(EditText output, Numero ans) {
        if (ans != null) {

            int posizioneCursore = output.getSelectionStart();
            int endSelection = output.getSelectionEnd();
            String currentText = output.getText().toString();
            String primaParteStringa = currentText.subSequence(0, posizioneCursore).toString();
            String secondaParteStringa = currentText.subSequence(posizioneCursore,
                    currentText.length()).toString();
            // The result is inserted at the cursor only when the field has text, the cursor is
            // past the start, and the character before it is not a number character. Otherwise the
            // whole text is replaced by the result, so ANS pressed right after a digit discards
            // the expression.
            if ((currentText != null && !currentText.isEmpty()) && posizioneCursore != 0
                    && !(isNumber(primaParteStringa.charAt(primaParteStringa.length() - 1)))) {
                if (posizioneCursore == endSelection) {
                    // A result whose string contains "j" is written with 'i' for the imaginary
                    // unit. Any other value is cast to NumeroReale and written from its
                    // BigDecimal, so such values must be NumeroReale.
                    if (ans.toString().contains("j")) {
                        primaParteStringa += (ans.toString().replace("j", "i"));
                    } else {
                        primaParteStringa += (((NumeroReale) ans).getBigDecimalValue()
                                .toString());
                    }
                    output.setText(primaParteStringa + secondaParteStringa);
                    output.setSelection(primaParteStringa.length());
                } else {
                    String secondaParteStringa2 = currentText.subSequence(endSelection,
                            currentText.length()).toString();
                    if (ans.toString().contains("j")) {
                        primaParteStringa += (ans.toString().replace("j", "i"));
                    } else {
                        primaParteStringa += (((NumeroReale) ans).getBigDecimalValue()
                                .toString());
                    }
                    output.setText(primaParteStringa + secondaParteStringa2);
                    output.setSelection(primaParteStringa.length());
                }
            } else {
                String res = "";
                if (ans.toString().contains("j")) {
                    res += (ans.toString().replace("j", "i"));
                } else {
                    res += (((NumeroReale) ans).getBigDecimalValue().toString());
                }
                output.setText(res);
                output.setSelection(res.length());
            }
        }
    }

    /**
     * Toggles the sign of the number ending at the cursor. It applies only when the character
     * before the cursor is a number character, a '.', or a separator space after a number;
     * otherwise the same text is set back unchanged.
     */
    public void onButtonPiuOMeno(EditText output) {
        String currentText = output.getText().toString();
        int posizioneCursore = output.getSelectionStart();
        if (!currentText.isEmpty() && posizioneCursore != 0) {
            String primaParteStringa = currentText.substring(0, posizioneCursore);
            String secondaParteStringa = currentText.substring(posizioneCursore);
            if (isNumber(primaParteStringa.charAt(primaParteStringa.length() - 1))
                    || primaParteStringa.charAt(primaParteStringa.length() - 1) == '.'
                    || (primaParteStringa.length() > 1
                    && (primaParteStringa.charAt(primaParteStringa.length() - 1) == ' ') && (isNumber(primaParteStringa
                    .charAt(primaParteStringa.length() - 2))))) {
                // Walks i back to the character just before the number, stopping at index 0 if the
                // number starts the text.
                int i = primaParteStringa.length() - 1;
                while (i > 0
                        && (isNumber(primaParteStringa.charAt(i))
                        || primaParteStringa.charAt(i) == '.' || primaParteStringa
                        .charAt(i) == ' ')) {
                    i--;
                }
                // At index 0 the first character decides the result. A leading '+' becomes '-'
                // with no change in length, and a leading '-' is dropped with the cursor moved
                // back. Any other non-number character, such as '(', gets a '-' after it, and a
                // number at the start gets a '-' in front.
                if (i == 0) {
                    if (primaParteStringa.charAt(i) == '+') {
                        String seconda = primaParteStringa.substring(1);
                        primaParteStringa = "-" + seconda;
                    } else if (primaParteStringa.charAt(i) == '-') {
                        String seconda = primaParteStringa.substring(1);
                        primaParteStringa = seconda;
                        posizioneCursore--;
                    } else if (!isNumber(primaParteStringa.charAt(i))) {
                        String prima = primaParteStringa.substring(0, 1);
                        String seconda = primaParteStringa.substring(1);
                        primaParteStringa = prima + "-" + seconda;
                        posizioneCursore++;
                    } else {
                        primaParteStringa = "-" + primaParteStringa;
                        posizioneCursore++;
                    }
                } else {
                    // primaParteS ends with the character that precedes the number, and numero is
                    // the number up to the cursor.
                    String primaParteS = primaParteStringa.substring(0, i + 1);
                    String numero = primaParteStringa.substring(i + 1);
                    // Example: "3*5" with the cursor at 3 gives i = 1, so '-' is inserted after
                    // '*' to make "3*-5" and the cursor moves to 4.
                    if (primaParteS.length() > 0
                            && primaParteS.charAt(primaParteS.length() - 1) != '-') {
                        primaParteStringa = primaParteS + "-" + numero;
                        posizioneCursore++;
                    } else if (primaParteS.length() > 1
                            && !isNumber(primaParteS.charAt(primaParteS.length() - 2))) {
                        // Reached when the number is preceded by a '-' that itself follows a
                        // non-number character. That unary minus is removed, so "3*-5" returns to
                        // "3*5".
                        primaParteS = primaParteS.substring(0, primaParteS.length() - 1);
                        posizioneCursore--;
                        primaParteStringa = primaParteS + numero;
                    } else if (primaParteS.length() > 1
                            && primaParteS.charAt(primaParteS.length() - 2) != '-') {
                        // Reached for a '-' right after a number, so "3-5" becomes "3--5".
                        // Pressing again finds a '-' after a non-number, hits the unary case and
                        // returns to "3-5".
                        primaParteStringa = primaParteS + "-" + numero;
                        posizioneCursore++;
                    }

                }
            }
            // Runs even when no branch changed anything, setting the same text again.
            output.setText(primaParteStringa + secondaParteStringa);
            output.setSelection(posizioneCursore);
        }
    }

    /**
     * Inserts a decimal point at the cursor or over the selection; an empty field becomes ".".
     */
    public void onButtonVirgola(EditText output) {
        String currentText = output.getText().toString();
        int posizioneCursore = output.getSelectionStart();
        int endSelection = output.getSelectionEnd();
        if (currentText.isEmpty()) {
            output.setText(".");
            output.setSelection(posizioneCursore + 1);
        } else {
            // Checks the last character of the whole text, not the one before the cursor. When the
            // text ends with '.', the key does nothing anywhere in the field.
            if (currentText.charAt(currentText.length() - 1) != '.') {
                if (posizioneCursore == endSelection) {
                    String primaParteStringa = currentText
                            .subSequence(0, posizioneCursore).toString();
                    String secondaparteStringa = currentText.subSequence(posizioneCursore,
                            currentText.length()).toString();
                    primaParteStringa += ".";
                    output.setText(primaParteStringa + secondaparteStringa);
                    output.setSelection(posizioneCursore + 1);
                } else {
                    String primaParteStringa = currentText.subSequence(0, posizioneCursore)
                            .toString();
                    String secondaparteStringa = currentText.subSequence(endSelection,
                            currentText.length()).toString();
                    primaParteStringa += ".";
                    output.setText(primaParteStringa + secondaparteStringa);
                    output.setSelection(primaParteStringa.length());
                }
            }
        }
    }

    /**
     * Deletes backwards. With a bare cursor it removes the character before the cursor, a whole
     * word such as a function name, or a digit followed by regrouping of the number. A selection
     * is simply deleted.
     */
    public void onButtonCanc(EditText output, boolean enableThausandSeparator) {
        this.enableThousandSeparator = enableThausandSeparator;
        if (!output.getText().toString().isEmpty()) {
            int posizioneCursore = output.getSelectionStart();
            int endSelection = output.getSelectionEnd();
            if (posizioneCursore == endSelection) {
                String currentText = output.getText().toString();
                String primaParteStringa = currentText.subSequence(0, posizioneCursore).toString();
                String secondaParteStringa = currentText.subSequence(posizioneCursore,
                        currentText.length()).toString();
                int l1 = primaParteStringa.length() - 1;
                String number = "";
                boolean increase = false;
                boolean wordRemoved = false;
                // When the cursor sits inside a word (letters, the integral symbol, 'i' next to
                // letters, or a '(' after them), the rest of the word moves into the first half so
                // the removal below deletes it whole. Example: "sin(2)" with the cursor after "si"
                // moves "n(" over, giving "sin(" before the cursor.
                if (!(primaParteStringa.isEmpty() || secondaParteStringa.isEmpty())) {
                    if (isChar(primaParteStringa.charAt(l1)) && isChar(secondaParteStringa.charAt(0))
                            || (isChar(primaParteStringa.charAt(l1))
                            && (secondaParteStringa.charAt(0) == 'i'
                            || secondaParteStringa.charAt(0) == '(')
                    )
                            || (primaParteStringa.charAt(l1) == 'i'
                            && (isChar(secondaParteStringa.charAt(0)) || secondaParteStringa.charAt(0) == '('))	) {

                        while (!secondaParteStringa.isEmpty()
                                && (isChar(secondaParteStringa.charAt(0))
                                || secondaParteStringa.charAt(0) == '(' || (secondaParteStringa.charAt(0) == 'i'))) {
                            if(isChar(secondaParteStringa.charAt(0)) || secondaParteStringa.charAt(0) == '(' || (secondaParteStringa.charAt(0) == 'i')){
                                primaParteStringa += (secondaParteStringa.charAt(0));
                                secondaParteStringa = secondaParteStringa.substring(1,
                                        secondaParteStringa.length());
                            }
                        }

                    }
                }
                if (!primaParteStringa.isEmpty()) {
                    int l = primaParteStringa.length() - 1; // Indice
                    // dell'ultimo carattere della
                    // stringa
                    if (primaParteStringa.charAt(l) == '('
                            || primaParteStringa.charAt(l) == '['
                            || isChar((primaParteStringa.charAt(l)))
                            || (primaParteStringa.charAt(l) == ' '
                            && primaParteStringa.length() > 1 && !isNumber(primaParteStringa
                            .charAt(l - 1)))) {
                        // Removes the last character, then the whole word (letters, spaces, 'i') before it
                        primaParteStringa = primaParteStringa.substring(0, l);
                        wordRemoved = true;
                        int l2 = l - 1;
                        // l2 tracks the last index of the shortened string. Since 'i' is not in
                        // isChar, it is removed only when a letter precedes it. Example: "2+sin("
                        // loses '(', then 'n', 'i' and 's', leaving "2+".
                        while ((primaParteStringa.length() > 0
                                && (isChar((primaParteStringa.charAt(l2))) || (primaParteStringa
                                .charAt(l2) == ' ')))
                                || (primaParteStringa.length() > 1 && (primaParteStringa.charAt(l2) == 'i')
                                && isChar((primaParteStringa.charAt(l2 - 1))))) {
                            primaParteStringa = primaParteStringa.substring(0, l2);
                            l2--;
                        }
                    } else {
                        // A trailing space is a thousands separator, so it and the digit before it
                        // are removed together, and increase records the extra character. A lone
                        // space uses 0 as the end index so the index never goes negative.
                        if (primaParteStringa.charAt(primaParteStringa.length() - 1) == ' ') {
                            int offset = 0;
                            primaParteStringa = primaParteStringa
                                    .substring(
                                            0,
                                            ((primaParteStringa.length() - 2 < 0) ? offset
                                                    : primaParteStringa.length() - 2));
                            increase = true;
                        } else {
                            primaParteStringa = primaParteStringa.substring(0,
                                    primaParteStringa.length() - 1);
                        }
                        // Runs the same gather, strip and regroup sequence as digit insertion,
                        // with an empty string spliced at the cursor.
                        number = getNumber(primaParteStringa, secondaParteStringa, "");
                        while (primaParteStringa.length() > 0
                                && (isNumber(primaParteStringa.charAt(primaParteStringa.length() - 1)) || primaParteStringa
                                .charAt(primaParteStringa.length() - 1) == ' ')) {
                            primaParteStringa = primaParteStringa.substring(0,
                                    primaParteStringa.length() - 1);
                        }
                        while (!secondaParteStringa.isEmpty()
                                && (isNumber(secondaParteStringa.charAt(0)) || secondaParteStringa.charAt(0) == ' ')) {
                            secondaParteStringa = secondaParteStringa.substring(1,
                                    secondaParteStringa.length());
                        }
                        number = formatNumber(number);
                        // Drops a space left at the end of the first half, so no separator hangs
                        // before the regrouped number.
                        if (primaParteStringa.length() > 1
                                && primaParteStringa.charAt(primaParteStringa.length() - 1) == ' ') {
                            primaParteStringa = primaParteStringa.substring(0,
                                    primaParteStringa.length() - 1);
                        }
                    }
                    // Adds the deleted separator to the before-count so that the comparison below
                    // sees a dropped separator.
                    if (increase) {
                        this.numSeparator1++;
                    }
                    output.setText(primaParteStringa + number + secondaParteStringa);
                    // After a removed word the cursor goes to the end of the first half. Otherwise
                    // it moves back two when a separator vanished and one when none did. Example:
                    // "1 234" with the cursor at 5 leaves "1 23", regrouped as "123";
                    // numSeparator1 = 1 exceeds numSeparator2 = 0, so the cursor lands at 3, the
                    // end.
                    if (wordRemoved) {
                        output.setSelection(primaParteStringa.length());
                    } else if (this.numSeparator1 > this.numSeparator2) {
                        output.setSelection(posizioneCursore - 2);
                    } else {
                        output.setSelection(posizioneCursore - 1);
                    }
                }
            } else {
                // The selection is deleted with no regrouping, and the cursor moves to the end of
                // the text rather than to where the selection started.
                String currentText = output.getText().toString();
                String primaParteStringa = currentText.subSequence(0, posizioneCursore).toString();
                String secondaparteStringa = currentText.subSequence(endSelection,
                        currentText.length()).toString();
                output.setText(primaParteStringa + secondaparteStringa);
                output.setSelection((primaParteStringa + secondaparteStringa).length());
            }
        }
    }

    /**
     * True for Latin letters in either case except 'i', and for the first character of the
     * integral resource string, compared with c in lower case. 'i' is left out so that the
     * imaginary unit gets its own checks in onButtonCanc.
     */
    private boolean isChar(char c) {
        switch (Character.toLowerCase(c)) {
            case 'a':
            case 'b':
            case 'c':
            case 'd':
            case 'e':
            case 'f':
            case 'g':
            case 'h':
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
                return true;
            default:
                break;
        }
        String integraleS = context.getString(R.string.integrale);
        char integrale = integraleS.charAt(0);
        if (Character.toLowerCase(c) == integrale) {
            return true;
        }
        return false;
    }

    /**
     * Returns the last i characters. An i larger than the string length gives a negative start and
     * throws StringIndexOutOfBoundsException.
     */
    private String lastChars(int i,
            String primaParteStringa) {
        int startSelection = primaParteStringa.length() - i;
        return primaParteStringa.substring(startSelection, primaParteStringa.length());
    }

    public void onLongClickCanc(EditText output) {
        output.setText("");
    }

    /**
     * Counts '(' minus ')' over the whole text and appends that many ')'. Example: "(2*(3+1" gives
     * 2, so "))" is appended. If closers outnumber openers, the negative count appends nothing,
     * but the text is still set again and the cursor moved to the end.
     */
    public void closeAllBrackets(EditText output) {
        String text = output.getText().toString();
        int numOpenBrackets = 0;
        for (char c : text.toCharArray()) {
            if (c == '('){
                numOpenBrackets++;}
            if (c == ')'){
                numOpenBrackets--;}
        }
        if (numOpenBrackets != 0) {
            String closedBracks = "";
            for (int i = 0; i < numOpenBrackets; i++) {
                closedBracks += ')';
            }
            output.setText(text + closedBracks);
            output.setSelection((text + closedBracks).length());
        }
    }

    /**
     * A bare cursor moves one step for "back" or "forward" within the text bounds. With a
     * selection, "back" extends the start leftward and "forward" extends the end rightward, so the
     * selection only grows. Any other direction string does nothing.
     */
    public void moveCursor(EditText output, String direction) {
        if (output.getSelectionEnd() == output.getSelectionStart()) {
            int actualPosition = output.getSelectionStart();
            if (direction.equals("back")) {
                if (actualPosition > 0) {
                    output.setSelection(actualPosition - 1);
                }
            }
            if (direction.equals("forward")) {
                if (actualPosition < output.getText().length()) {
                    output.setSelection(actualPosition + 1);
                }
            }
        } else {
            int selectionStart = output.getSelectionStart();
            int selectionEnd = output.getSelectionEnd();
            if (direction.equals("back")) {
                if (selectionStart > 0) {
                    output.setSelection(selectionStart - 1, selectionEnd);
                }
            }
            if (direction.equals("forward")) {
                if (selectionEnd < output.getText().length()) {
                    output.setSelection(selectionStart, selectionEnd + 1);
                }
            }
        }
    }

    /**
     * A wider set than isNumber: it adds upper-case 'E', '.', 'i' and space. This lets decimals,
     * imaginary parts and space-grouped numbers count as the end of a number.
     */
    private boolean isNumberLongClickOperatore(char c) {
        String numb = NUMBERS;
        numb += "E.";
        numb += "i";
        numb += " ";
        return numb.contains(c + "");
    }

    /**
     * Used by insertion, deletion and the sign toggle to find where a number starts and ends.
     * Spaces and '.' are not included, so callers check them separately.
     */
    public static boolean isNumber(char c) {
        return ((NUMBERS.contains(c + "")));
    }

    /**
     * Prepends '(' and shifts the cursor by one so it stays before the same character; any
     * selection collapses to that point.
     */
    public void openBracketToStart(EditText mainDisplay) {
        int selection = mainDisplay.getSelectionStart();
        String text = mainDisplay.getText().toString();
        mainDisplay.setText("(" + text);
        mainDisplay.setSelection(selection + 1);
    }
}
