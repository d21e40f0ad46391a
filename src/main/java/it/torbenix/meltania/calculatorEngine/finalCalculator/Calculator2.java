/*
 * Turns an infix expression string into a number in two phases. The constructor rewrites the raw
 * text so that every token is separated by spaces, turns each token into an Elemento through
 * Factory, normalises signs, factorials and percentages, and inserts implicit multiplications. The
 * result is stored in unprocessed. calculate then treats that list as infissa, checks it, converts
 * it to postfix with a shunting-yard pass over operatorsStack, folds percentages and series
 * operators, and builds a BinaryTree on binaryTreeStack. It evaluates the tree recursively through
 * Operatore.calcola, passing the DEG flag. The stacks are fields created once in the constructor,
 * so calculate works on whatever state they hold.
 */
package it.torbenix.meltania.calculatorEngine.finalCalculator;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.elementi.Elemento;
import it.torbenix.meltania.calculatorEngine.elementi.Factory;
import it.torbenix.meltania.calculatorEngine.elementi.MathErrorException;
import it.torbenix.meltania.calculatorEngine.elementi.NotAnElementException;
import it.torbenix.meltania.calculatorEngine.elementi.Numero;
import it.torbenix.meltania.calculatorEngine.elementi.Operatore;
import it.torbenix.meltania.calculatorEngine.elementi.OperatoreConSerie;
import it.torbenix.meltania.calculatorEngine.elementi.Percentuale;
import it.torbenix.meltania.calculatorEngine.elementi.Serie;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * La classe <code>Calculator2</code> è lo strumento di calcolo. Viene inizializzata con una stringa (<code>String</code>)
 * infissa e viene utilizzata nel seguente modo:
 * <li> Creazione di un oggetto <code>Calculator2</code> a partire dalla stringa
 * <pre>
 *      {@code
 *      {
 *          Calculator2 calculator = new Calculator2(stringa,DEG);
 *      }}
 * </pre>
 * <li> Calcolo vero e proprio mediante la riga:
 * <pre>
 *      {@code
 *      {
 *          calculator.calculate();
 *      }}
 * </pre>
 * Se qualcosa va storto <code>calculate()</code> lancia un <b>MathErrorException</b> ed il risultato dell'operazione non viene calcolato.
 *
 *
 *
 * <ul>
 * <li> <code>private List<Elemento> postfissaBuilder : lista usata internamente</code>
 * <li> <code>private String NUMBERS = "0123456789pe” : stringa di numeri</code>
 * <li> <code>private String LETTERS = "abcdefghijklmnopqrstuvwxyz” : stringa di lettere</code>
 * <li> <code>private boolean DEG : impostazioni di calcolo (gradi / radianti)</code>
 * <li> <code>private List<Elemento> unprocessed : lista degli elementi selezionati dall'utente (l'espressione da valutare)</code>
 * <li> <code>private List<Elemento> infissa: lista degli elementi di unprocessed sistemati in modo che le operazioni siano valutate nell'ordine corretto</code>
 * <li> <code>private List<Elemento> postfissa: infissa tradotto in notazione postfissa</code>
 * <li> <code>private Stack<BinaryTree<Elemento>> binaryTreeStack: stack utilizzato nella costruzione dell'albero dell'espressione</code>
 * <li> <code>private Stack<Elemento> operatorsStack: stack utilizzato nella traduzione infissa->postfissa</code>
 * </ul>
 *
 ***/
public class Calculator2 {

    /**
     * Output list of the postfix conversion: infissa2postfissa creates it fresh and appends
     * operands, processOperatore appends popped operators, and it then becomes postfissa.
     */
    private List<Elemento> postfissaBuilder;
    /**
     * Characters treated as part of an operand when deciding where to insert '*' and in
     * prossimoNumeroContieneJ; p and e are included, so the constants count as operands next to
     * digits.
     */
    private String NUMBERS = "0123456789pe";
    /**
     * Lowercase only; used to tell a standalone 'c' from a 'c' that starts a longer word.
     */
    private String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    private boolean DEG;//DEGREE

    private List<Elemento> unprocessed;//l'espressione da valutare
    private List<Elemento> infissa;
    private List<Elemento> postfissa;
    /**
     * Holds partial subtrees while buildExpressionTree reads the postfix list; the last one left
     * on top is the whole expression.
     */
    private Stack<BinaryTree<Elemento>> binaryTreeStack;
    private Stack<Elemento> operatorsStack;
    /**
     * Counts parentheses only, to detect imbalance; it is separate from operatorsStack, which also
     * holds parentheses but discards them during the conversion.
     */
    private Stack<Elemento> parentesiStack;


    /**
     * All parsing and normalisation happen here, so malformed text fails at construction;
     * calculate only converts and evaluates the stored list.
     */
    public Calculator2(String espressione, boolean DEG) throws MathErrorException {
        this.DEG = DEG;
        unprocessed = fromListOfString2ListOfElemento(fromString2ListOfString(espressione));
        infissa = new ArrayList<>();
        postfissa = new ArrayList<>();
        binaryTreeStack = new Stack<>();
        operatorsStack = new Stack<>();
        parentesiStack = new Stack<>();
    }


    private List<String> fromString2ListOfString(String stringa) throws MathErrorException {

        // After elaboraStringa every token is surrounded by spaces, so splitting on spaces alone
        // gives the token strings; repeated spaces produce no empty tokens with StringTokenizer.
        String s = elaboraStringa(stringa);
        StringTokenizer tokenizer = new StringTokenizer(s, " ");
        List<String> stringhe = new ArrayList<>();
        while (tokenizer.hasMoreTokens()) {
            stringhe.add(tokenizer.nextToken());
        }
        return stringhe;
    }

    //Trasforma la stringa facilitando la tokenizzazione
    private String elaboraStringa(String stringa) throws MathErrorException {

        // Commas become decimal points and all spaces are removed, so later spacing comes only
        // from the steps below; for example "2, 5" becomes "2.5".
        String s = stringa.replace(",", ".").replace(" ", "");
        //sistemiamo eventuali + e -
        int i;
        //+ che non segue una E
        if (s.contains("+")) {
            for (i = 0; i < s.length(); i++) {
                if (i == 0 && s.charAt(0) == '+') {
                    s = s.substring(0, i) + " + " + s.substring(i + 1);
                    i++;
                }
                if (s.charAt(i) == '+' && i > 0 && s.charAt(i - 1) != 'j') {
                    if (i > 0 && s.charAt(i - 1) != ')' && i < s.length() - 1 && prossimoNumeroContieneJ(s.substring(i))) {
                        i++;
                        //se non c'è la j siamo sicuri che ha valenza di addizione, altrimenti non facciamo nulla
                    }
                }
                // A '+' is padded to " + " unless it follows 'E', which keeps exponent notation
                // such as 1E+5 inside one number; i++ moves onto the shifted '+' so the loop
                // increment steps past it. For example, "2+3" becomes "2 + 3".
                if (i > 0 && s.charAt(i) == '+' && s.charAt(i - 1) != 'E') {
                    s = s.substring(0, i) + " + " + s.substring(i + 1);
                    i++;
                }
            }
        }
        //- che non segue una E
        if (s.contains("-")) {
            for (i = 0; i < s.length(); i++) {
                // A leading minus is padded the same way as a leading plus, so the loop continues
                // on the shifted sign.
                if (i == 0 && s.charAt(0) == '-') {
                    s = s.substring(0, i) + " - " + s.substring(i + 1);
                    i++;
                }
                if (s.charAt(i) == '-' && i > 0 && s.charAt(i - 1) != 'j') {
                    if (i > 0 && s.charAt(i - 1) != ')' && i < s.length() - 1 && prossimoNumeroContieneJ(s.substring(i))) {
                        i++;
                        //se non c'è la j siamo sicuri che ha valenza di sottrazione, altrimenti non facciamo nulla
                    }
                }
                // Same rule as for '+': "4-1" becomes "4 - 1", while 2E-3 stays whole.
                if (i > 0 && s.charAt(i) == '-' && s.charAt(i - 1) != 'E') {
                    s = s.substring(0, i) + " - " + s.substring(i + 1);
                    i++;
                }
            }
        }

        //sistemiamo eventuali pi Greco
        if (s.contains("p") && s.length() > 1) {
            for (i = 0; i < s.length(); i++) {
                if (i == 0 && s.charAt(i) == 'p') {
                    if (NUMBERS.contains("" + s.charAt(i + 1))) {
                        s = s.substring(0, 1) + "*" + s.substring(1);
                    }
                } else if (i > 0 && s.charAt(i) == 'p') {
                    if (NUMBERS.contains("" + s.charAt(i - 1))) {
                        s = s.substring(0, i) + "*" + s.substring(i);
                        // The inserted '*' pushed p one place right, so i++ keeps the index on the
                        // p.
                        i++;
                    } else {
                        if (i < s.length() - 1 && s.charAt(i) == 'p' && NUMBERS.contains("" + s.charAt(i + 1))) {
                            s = s.substring(0, i + 1) + "*" + s.substring(i + 1);
                        }
                    }
                }
            }
        }

        //sistemiamo eventuali e (numero di Eulero)
        if (s.contains("e") && s.length() > 1) {
            for (i = 0; i < s.length(); i++) {
                if (i == 0 && s.charAt(i) == 'e') {
                    if (NUMBERS.contains("" + s.charAt(i + 1))) {
                        s = s.substring(0, 1) + "*" + s.substring(1);
                    }
                } else if (i > 0 && s.charAt(i) == 'e') {
                    if (NUMBERS.contains("" + s.charAt(i - 1))) {
                        s = s.substring(0, i) + "*" + s.substring(i);
                        i++;
                    } else {
                        if (i < s.length() - 1 && s.charAt(i) == 'e' && NUMBERS.contains("" + s.charAt(i + 1))) {
                            s = s.substring(0, i + 1) + "*" + s.substring(i + 1);
                        }
                    }
                }
            }
        }

        //caratteri che vanno circondati da spazi per permettere la tokenizzazione
        String s1 = s.replace("^", " ^ ")
                .replace("×", "*").replace("*", " * ")
                .replace("÷", "/").replace("/", " / ")
                .replace("sqrt", " sqrt ")
                .replace("nthRoot", " nthRoot ").replace("sin", " sin ")
                .replace("cos", " cos ")
                .replace("tan", " tan ").replace("cot", " cot ")
                .replace(" h", "h")
                .replace("sinh", " sinh ").replace("cosh", " cosh ")
                .replace("tanh", " tanh ").replace("aCos", " aCos ")
                .replace("aSin", " aSin ").replace("aTan", " aTan ")
                .replace("abs", " abs ")
                .replace("ln", " ln ").replace("log", " log ")
                .replace("%", " % ").replace("!", " ! ")
                .replace("pp", "p * p").replace("p", ((Double) Math.PI).toString())
                .replace("ee", "e * e").replace("e", ((Double) Math.E).toString())
                ;

        //gestiamo c di combinazioni
        if (s1.contains("c")) {
            // A 'c' that is last or not followed by a lowercase letter is padded to " c ", so
            // "5c2" becomes "5 c 2" while "cos" is untouched; i + 2 lands on the trailing space.
            for (i = 0; i < s1.length(); i++) {
                if (s1.charAt(i) == 'c') {
                    if (i < s1.length() - 1 && !isALetter(s1.charAt(i + 1)) || i == s1.length() - 1) {
                        s1 = s1.substring(0, i) + " c " + s1.substring(i + 1);
                        i = i + 2;
                    }
                }
            }
        }

        //fase parentesi, sum, avg, max, min
        String s2 = s1.replace("(", " ( ").replace(")", " ) ")
                .replace("sum"," sum ").replace("avg"," avg ")
                .replace("max"," max ").replace("min"," min ")
        ;
        //eliminiamo gli spazi tra le parentesi quadre, così la lista resta un solo token
        if (s2.contains("[")) {
            // Search start for the next '['; after each bracket pair it moves past the closing ']'
            // so pairs are handled left to right.
            int j = 0;
            while (s2.indexOf('[', j) >= 0) {
            //scorre i caratteri finche' non trova [
            for (i = j; i < s2.length(); i++) {
                if (s2.charAt(i) == '[') {
                    break;
                }
            }
            //controlliamo se esiste ]
            boolean trovata = false;
            // Searches for the first ']' at or after the '['; without one the whole string is
            // rejected.
            for (j = i; j < s2.length(); j++) {
                if (s2.charAt(j) == ']') {
                    trovata = true;
                    break;
                }
            }
            if (!trovata) {
                throw new MathErrorException(R.string.MATH_ERROR_parentesi_quadre_sbilanciate);
            }
            // The string is split at the '[' and at the ']', and spaces are removed only from the
            // middle piece, which runs from '[' up to but not including ']'.
            String primaParteStringa = s2.substring(0, i);
            String secondaParteStringa = s2.substring(i, j);
            String terzaParteStringa = s2.substring(j, s2.length());
            secondaParteStringa = secondaParteStringa.replace(" ", "");
            s2 = primaParteStringa + secondaParteStringa + terzaParteStringa;
            // The middle piece still starts with '[', so ']' now sits at i plus its length; for a
            // middle piece "[12" of length 3, ']' is at i + 3 and j becomes i + 4, just past it.
            j = i + secondaParteStringa.length() + 1;
            }
            //sostituiamo le [] con le parentesi tonde
            return s2.replace("[", " ( ").replace("]", " ) ");
        } else {
            return s2;
        }
    }

    //Restituisce true se s inizia con la j immaginaria o con un numero (cifre, p, e e punto)
    // seguito dalla j
    private boolean prossimoNumeroContieneJ(String s) {


        // Returns true for "j..." or for a run of NUMBERS characters and dots directly followed by
        // 'j': "2.5j" gives true, while "2+j" stops at '+' and gives false.
        if (!s.isEmpty()) {
            if (s.charAt(0) == 'j') {
                return true;
            }
            int i = 0;
            for (; i < s.length(); i++) {
                if (!NUMBERS.contains("" + s.charAt(i)) && s.charAt(i) != '.') {
                    return false;
                }
                // Looking one character ahead means the 'j' itself never has to pass the NUMBERS
                // test.
                if (i + 1 < s.length() && s.charAt(i + 1) == 'j') {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isALetter(char charAt) {
        return LETTERS.contains("" + charAt);
    }

    /**
     * The passes below run in a fixed order: signs are normalised before factorials and
     * percentages are handled, and implicit multiplication comes last, on the final list.
     */
    private List<Elemento> fromListOfString2ListOfElemento(List<String> stringhe) throws MathErrorException {
        List<Elemento> listaElementi = new ArrayList<>();
        int i = 0;
        while (i < stringhe.size()) {
            try {
                // Any string that Factory rejects aborts the whole conversion with a
                // MathErrorException that carries no message id.
                Elemento elemento = Factory.getInstanceOf(stringhe.get(i));
                listaElementi.add(elemento);
                i++;
            } catch (NotAnElementException e) {
                throw new MathErrorException();
            }
        }
        //Interveniamo sulla lista infissa per gestire i numeri negativi e i segni + e -
        for (i = 0; i < listaElementi.size(); i++) {
            //operatore - numero diventa operatore seguito dal numero negato
            if (i > 0 && i < listaElementi.size() - 1) {
                // A minus after an operator and before a number is unary: [2, *, -, 3] becomes [2,
                // *, -3]. The number shifts into index i and the loop steps past it. A ')' before
                // the minus keeps it a subtraction, as in (1) - 3.
                if (listaElementi.get(i).isSottrazione()
                        && listaElementi.get(i - 1).isOperatore() && !listaElementi.get(i - 1).isChiusaParentesi() && !listaElementi.get(i - 1).isSingoloOperatoreInverted()
                        && listaElementi.get(i + 1).isNumero()) {
                    ((Numero) listaElementi.get(i + 1)).negate();
                    listaElementi.remove(i);
                }

            }
        }
        // The checks below read index 0, so an expression with no tokens is rejected here.
        if (listaElementi.isEmpty()) {
            throw new MathErrorException();
        }
        //- iniziale
        if (listaElementi.get(0).isSottrazione() && listaElementi.size() > 1) {
            // A leading minus before a number is folded into it: "- 5 + 1" becomes [-5, +, 1].
            if (listaElementi.get(1).isNumero()) {
                ((Numero) listaElementi.get(1)).negate();
                listaElementi.remove(0);
            } else if (listaElementi.get(1).isApertaParentesi()) {
                //ad esempio in -(2+3)^2 dobbiamo cambiare il meno con uno -1 seguito da un *
                try {
                    // The two inserts at index 0 happen in reverse order, so the list starts with
                    // -1 and then *.
                    Elemento menoUno = Factory.getInstanceOf("-1");
                    Elemento multiplication = Factory.getInstanceOf("*");
                    listaElementi.remove(0);
                    listaElementi.add(0, multiplication);
                    listaElementi.add(0, menoUno);
                } catch (NotAnElementException e) {
                    e.printStackTrace();
                }
            }
        }
        //- seguito da un operatore a singolo argomento diventa -1 *
        for (i = 0; i < listaElementi.size(); i++) {
            // A minus before a one-argument operator becomes -1 *: "- sqrt 4" becomes [-1, *,
            // sqrt, 4]. The inserted -1 is a number, so the next iteration does not match again.
            if (listaElementi.get(i).isSottrazione() && listaElementi.size() > i + 1
                    && listaElementi.get(i + 1).isOperatore() && listaElementi.get(i + 1).isSingoloArgomento()) {
                try {
                    listaElementi.remove(i);
                    listaElementi.add(i, Factory.getInstanceOf("-1"));
                    listaElementi.add(i + 1, Factory.getInstanceOf("*"));
                } catch (NotAnElementException e) {
                    throw new MathErrorException();
                }
            }
        }

        //operatore + numero: il + viene tolto
        for (i = 0; i < listaElementi.size(); i++) {
            if (i > 0 && i < listaElementi.size() - 1) {
                // A plus between an operator and a number is dropped, so [2, *, +, 3] becomes [2,
                // *, 3]; the same exclusions apply as for the unary minus.
                if (listaElementi.get(i).isSomma()
                        && listaElementi.get(i - 1).isOperatore() && !listaElementi.get(i - 1).isSingoloOperatoreInverted() && !listaElementi.get(i - 1).isChiusaParentesi()
                        && listaElementi.get(i + 1).isNumero()) {
                    listaElementi.remove(i);
                }

            }
        }
        //+ iniziale seguito da un numero o da una parentesi aperta viene tolto
        if (listaElementi.get(0).isSomma() && listaElementi.size() > 1) {
            // A leading plus carries no meaning before a number or '(' and is removed; before
            // anything else it stays.
            if (listaElementi.get(1).isNumero() || listaElementi.get(1).isApertaParentesi()) {
                listaElementi.remove(0);
            }
        }


        //fattoriale all'inizio -> errore
        //fattoriale seguito da numero o operatore a singolo argomento -> fattoriale *
        for (i = 0; i < listaElementi.size(); i++) {
            // A factorial needs an argument before it, so one in first position is rejected.
            if (i == 0 && listaElementi.get(i).isFattoriale()) {
                throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
            } else if (i > 0 && i < listaElementi.size() - 1
                    && listaElementi.get(i).isFattoriale()
                    && (listaElementi.get(i + 1).isNumero() || listaElementi.get(i + 1).isSingoloArgomento())
                    ) {
                try {
                    // "3 ! 2" becomes [3, !, *, 2]; the '*' lands at i + 1, so the next iteration
                    // examines the '*' and not the factorial again.
                    listaElementi.add(i + 1, Factory.getInstanceOf("*"));
                } catch (NotAnElementException e) {
                    throw new MathErrorException();
                }

            }
        }//for..

        //percentuale inline: racchiude tra parentesi tutto fino alla prima percentuale compresa
        for (i = 0; i < listaElementi.size(); i++) {
            // Only the first percentage is bracketed. With [50, +, 10, %, 2] and i = 3, the '(' at
            // 0 shifts % to index 4 and the ')' goes to 5, giving [(, 50, +, 10, %, ), 2]; break
            // stops the scan.
            if (listaElementi.get(i).isPercentuale()) {
                try {
                    listaElementi.add(0, Factory.getInstanceOf("("));
                    listaElementi.add(i + 2, Factory.getInstanceOf(")"));
                    break;
                } catch (NotAnElementException e) {
                    throw new MathErrorException();
                }
            }
        }

        // Implicit multiplication is inserted only after the explicit '*' insertions above, so it
        // sees their result.
        return preprocessor(listaElementi);

    }//fromListOfString2ListOfElemento


    //inserisce la moltiplicazione implicita, es. 4(40) -> 4 * (40)
    private List<Elemento> preprocessor(List<Elemento> unproc) throws MathErrorException {

        // A new list is built here; unproc itself is not modified.
        List<Elemento> bufferList = new ArrayList<>();
        boolean lastElemento;
        Elemento token;
        Elemento nextToken;

        for (int i = 0; i < unproc.size(); i++) {
            token = unproc.get(i);
            nextToken = null;
            lastElemento = false;

            if (i == unproc.size() - 1) {//aggiungo il last element al buffer
                lastElemento = true;
            }else {  //ottieni nextToken
                nextToken = unproc.get(i + 1);
            }

                if (!lastElemento) { // non si arriva al limite
                    // '*' is inserted between a number or ')' and a following '(' or number, and
                    // before a one-argument operator other than factorial, which comes after its
                    // argument. For example, "2 sqrt 9" becomes [2, *, sqrt, 9].
                    if ((token.isNumero() && nextToken.isApertaParentesi())
                            || (token.isChiusaParentesi() && nextToken.isNumero())
                            || (token.isChiusaParentesi() && nextToken.isApertaParentesi())
                            || (token.isNumero() && nextToken.isSingoloArgomento() && !nextToken.isFattoriale())
                            || (token.isChiusaParentesi() && nextToken.isSingoloArgomento()&& !nextToken.isFattoriale())


                            ) {

                        // Both elements of the pair are written here and i is advanced past
                        // nextToken, so nextToken is not compared again with the element after it.
                        bufferList.add(token);
                        Elemento mul;
                        try {
                            mul = Factory.getInstanceOf("*");
                        } catch (NotAnElementException e) {
                            throw new MathErrorException(R.string.MATH_ERROR_calculator_not_a_valid_element);
                        }
                        bufferList.add(mul);
                        bufferList.add(nextToken);
                        //nextToken e' gia' stato aggiunto
                        i++;


                    } else {
                        bufferList.add(token);
                    }
                } else if (lastElemento) {
                    bufferList.add(token);
                }
}

        return bufferList;
    }


    //FINE INFISSA

    /* NOTAZIONE POSTFISSA */

    public String getStringPostfissa() {
        // Empty until calculate has run, since postfissa starts as an empty list; each element is
        // followed by one space, including the last.
        String result = "";
        for (int i = 0; i < postfissa.size(); i++) {
            result += postfissa.get(i).toString() + " ";
        }
        return result;
    }


    /* FINE NOTAZIONE POSTFISSA */

    /* STAMPE */

    public String getStringaInfissa() {
        // Before calculate this prints nothing; afterwards infissa is the same list as
        // unprocessed.
        String result = "";
        for (int i = 0; i < infissa.size(); i++) {
            result += infissa.get(i).toString() + " ";
        }
        return result;
    }

    public String getStringaUnprocessed() {
        // Shows the element list after all normalisation done in the constructor.
        String result = "";
        for (int i = 0; i < unprocessed.size(); i++) {
            result += unprocessed.get(i).toString() + " ";
        }
        return result;
    }

    /* FINE STAMPE*/
    private void checkListaElementiInfissa() throws MathErrorException {
        // Rejects an empty pair such as "2*()", which would otherwise leave an operator without an
        // operand.
        for (int i = 0; i < infissa.size(); i++) {
            if (i < infissa.size() - 1) {
                if (infissa.get(i).isApertaParentesi() && infissa.get(i + 1).isChiusaParentesi()) {
                    throw new MathErrorException();
                }
            }
        }
    }

    private void infissa2postfissa() throws MathErrorException {
        // A fresh output list on every call, so a new conversion does not append to the previous
        // postfix result.
        postfissaBuilder = new ArrayList<>();

        for (int i = 0; i < infissa.size(); i++) {
            Elemento token = infissa.get(i);
            try {
                // A ')' with no open '(' makes pop throw EmptyStackException, which is reported as
                // unbalanced parentheses.
                if (token.isApertaParentesi()) {
                    parentesiStack.push(token);
                }
                if (token.isChiusaParentesi()) {
                    parentesiStack.pop();
                }
            } catch (EmptyStackException e) { //parentesi chiusa senza apertura
                throw new MathErrorException(R.string.MATH_ERROR_parentesi_sbilanciate);
            }
            // Numbers and series go straight to the output; processOperatore has cases for both
            // '(' and ')', so parentheses also go through the operator branch.
            if (token.isNumero() || token.isSerie()) {
                postfissaBuilder.add(token);
            } else if (token.isOperatore()) {
                processOperatore(token); //push o pop
            }
        } // viene calcolata POSTFISSA

        //controllo se si è messo parentesi in modo corretto
        if (!parentesiStack.empty()) {
            throw new MathErrorException(R.string.MATH_ERROR_parentesi_sbilanciate);
        }
        //Trasferimento dello stack nella arraylist postfissaBuilder
        while (!operatorsStack.empty()) {
            Elemento operatore = operatorsStack.pop();
            if (operatore.isApertaParentesi()) {
            }
            postfissaBuilder.add(operatore);
        }

        postfissa = postfissaBuilder;


        //la percentuale seguita da + - * / assorbe l'operatore
        for (int i = 0; i < postfissa.size(); i++) {

            // When a percentage is directly followed in postfix order by +, -, * or /, that
            // operator is given to the percentage through addOperatore and removed, so it does not
            // become its own tree node.
            if (postfissa.get(i).isPercentuale() && i < postfissa.size() - 1
                    && (postfissa.get(i + 1).isSomma()
                    || postfissa.get(i + 1).isSottrazione()
                    || postfissa.get(i + 1).isMoltiplicazione()
                    || postfissa.get(i + 1).isDivisione()

                     )) {
                ((Percentuale) postfissa.get(i)).addOperatore(postfissa.get(i + 1));
                postfissa.remove(i + 1);
            }
        }


        //l'operatore con serie prende la serie che lo precede e viene sostituito dal suo risultato
        for (int i = 0; i < postfissa.size(); i++) {

            // The element before a series operator must be its series, so an operator at index 0
            // is not processed here.
            if ((postfissa.get(i).isOperatoreConSerieNumerica() || postfissa.get(i).isOperatoreConSerieDiDati()) && i>0) {

                try {
                ((OperatoreConSerie) postfissa.get(i)).setSerie((Serie) postfissa.get(i - 1));
                // After the series is removed, the operator moves down to index i - 1.
                postfissa.remove(i - 1);

                    } catch (ClassCastException e){
                      throw new MathErrorException(R.string.MATH_ERROR_argomento_non_e_serie);
                    } catch (IndexOutOfBoundsException e){
                      throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
                    }


                    Numero res;
                    try {
                        // The operator computes on its series alone, with null operands and true
                        // as the flag, whatever DEG holds; its result is turned back into an
                        // element through its text and must be a Numero.
                        res = ( Numero) Factory.getInstanceOf(((OperatoreConSerie) postfissa.get(i - 1)).calcola(null, null, true).toString());
                    } catch (NotAnElementException e) {
                        throw new MathErrorException(R.string.MATH_ERROR_argomento_non_e_serie);
                    } catch (ClassCastException e){
                        throw new MathErrorException(R.string.MATH_ERROR_argomento_non_e_serie);
                    }

                    postfissa.remove(i - 1);
                    postfissa.add(i - 1, res);
                    // The result replaced the operator at i - 1, so after the loop increment
                    // scanning resumes at the element right after it. For example, [S, sum, 2, +]
                    // becomes [sum, 2, +] and then [r, 2, +].
                    i=i-1;

            }
        }

    }//fine infissa2postfissa


    /**
     * Both the incoming element and the stack top are cast to Operatore, so every element reaching
     * here, parentheses included, must be one.
     */
    private void processOperatore(Elemento operatore)  {

        // '(' is always pushed, so it shields the operators below it until its ')' arrives.
        if (operatorsStack.empty() || operatore.isApertaParentesi()) {
            operatorsStack.push(operatore);
        } else {
            Elemento topOperatore = operatorsStack.peek();
            int operatorePrecedence = ((Operatore) operatore).getPrecedence();
            int topOperatorePrecedence = ((Operatore) topOperatore).getPrecedence();

            // A strictly higher precedence goes on top, so it is written out before the operators
            // under it.
            if (operatorePrecedence > topOperatorePrecedence) {
                operatorsStack.push(operatore);
            } else {
                // Equal precedence also pops, which makes operators left-associative: 8 - 3 - 2
                // gives 8 3 - 2 -. A ')' drains the stack as far as its '(' only while its
                // precedence is <= each precedence met on the way.
                while (!operatorsStack.empty() && operatorePrecedence <= topOperatorePrecedence) {
                    operatorsStack.pop();
                    // The '(' has already been popped, so it is discarded and is not written out;
                    // draining stops there.
                    if (topOperatore.isApertaParentesi()) {
                        break;
                    }
                    postfissaBuilder.add(topOperatore); // outputs
                    if (!operatorsStack.empty()) {
                        topOperatore = operatorsStack.peek();
                        topOperatorePrecedence = ((Operatore) topOperatore).getPrecedence();
                    }
                }
                // A ')' that reaches this branch is never pushed.
                if (!operatore.isChiusaParentesi()) {
                    operatorsStack.push(operatore);
                }
            }
        }

    }

    // Costruisco l'albero binario
    private BinaryTree<Elemento> buildExpressionTree() throws MathErrorException {
        // Reads the postfix list left to right: an operand pushes a leaf, and an operator pops its
        // arguments and pushes the combined tree.
        for (int i = 0; i < postfissa.size(); i++) {
            if (postfissa.get(i).isNumero()) { //ho un nodo Elemento
                BinaryTree<Elemento> elemento = new BinaryTree<>(postfissa.get(i), null, null);
                binaryTreeStack.push(elemento);
            } else if (postfissa.get(i).isSingoloArgomento()) { //operatore a singolo argomento

                // l'argomento si attacca a destra
                BinaryTree<Elemento> right;
                try {
                    // A one-argument operator takes only the top subtree, as its right child.
                    right = binaryTreeStack.pop();
                } catch (EmptyStackException e) {
                    throw new MathErrorException();
                }

                BinaryTree<Elemento> elemento = new BinaryTree<>(postfissa.get(i), null, right);
                binaryTreeStack.push(elemento);

            } else { //operatore elemento  : ora abbiamo right(pop) e left(pop)

                BinaryTree<Elemento> right;
                BinaryTree<Elemento> left = null;

                try {
                    right = binaryTreeStack.pop();
                } catch (EmptyStackException e) {
                    throw new MathErrorException();
                }
                try {
                    // A binary operator takes right then left, so the earlier operand ends up on
                    // the left; with only one subtree available, left stays null.
                    left = binaryTreeStack.pop();

                } catch (EmptyStackException e) {
                    //manca l'argomento sinistro: left resta null
                }

                BinaryTree<Elemento> elemento = new BinaryTree<>(postfissa.get(i), left, right);
                binaryTreeStack.push(elemento);

            }
        }

        // The top of the stack is the root built by the last operator.
        return binaryTreeStack.pop();
    }


    private Numero evalExpressionTree(BinaryTree<Elemento> eTree) throws MathErrorException {

        Numero elemento;
        // Leaves hold numbers; a leaf whose element is not a Numero fails this cast.
        if (eTree.isLeaf()) {
            elemento = (Numero) eTree.getRoot().getElemento();
        } else {
            Elemento operatore = eTree.getRoot().getElemento();
            Numero left;
            Numero right;
            // The left subtree is evaluated before the right; nodes without a left subtree, such
            // as one-argument operators, pass null as left.
            if (eTree.getLeftSubtree() != null) {

                left = evalExpressionTree(eTree.getLeftSubtree());
                right = evalExpressionTree(eTree.getRightSubtree());
                elemento = evaluate(operatore, left, right);
            } else {
                left = null;
                right = evalExpressionTree(eTree.getRightSubtree());
                elemento = evaluate(operatore, left, right);
            }

        }
        return elemento;
    }

    private Numero evaluate(Elemento operatore, Numero left, Numero right) throws MathErrorException {

        // The DEG flag fixed at construction is passed to every operator.
        return ((Operatore) operatore).calcola(left, right, DEG);
    }



    //restituisce il risultato del calcolo
    public  Numero calculate() throws MathErrorException {
        // infissa becomes the same list object as unprocessed, with no copy; the steps below only
        // read it.
        infissa = unprocessed;
        checkListaElementiInfissa();

        // Order matters: the check and the postfix conversion must finish before the tree is
        // built, because buildExpressionTree reads the postfissa that they produce.
        infissa2postfissa();

        BinaryTree<Elemento> eTree = buildExpressionTree();
        Numero result = evalExpressionTree(eTree);
        return result;
    }

}
