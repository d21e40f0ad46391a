/*
 * Evaluates a calculator expression string in two phases. The constructor turns the text into
 * space-separated tokens: it spaces operators and function names, replaces pi and a lone e with
 * numeric literals, and keeps bracketed content as one token. It then parses those tokens into
 * Elements and rewrites unary signs and implicit multiplications. evaluate() runs a shunting-yard
 * pass over the tokens using operatorStack and parenthesisStack, and folds reduction operators and
 * series functions inside the postfix list. It then builds an ExpressionNode tree on nodeStack and
 * evaluates it recursively, passing deg (the inverse of the constructor's rad argument) to each
 * operator in the tree. Failures surface as MathException, often carrying a message resource id.
 */
package com.pierfrancescosoffritti.onecalculator.parser;

import com.pierfrancescosoffritti.onecalculator.expression.Element;
import com.pierfrancescosoffritti.onecalculator.expression.ElementParser;
import com.pierfrancescosoffritti.onecalculator.expression.MathException;
import com.pierfrancescosoffritti.onecalculator.expression.MathOperator;
import com.pierfrancescosoffritti.onecalculator.expression.ParseException;
import com.pierfrancescosoffritti.onecalculator.expression.Function;
import com.pierfrancescosoffritti.onecalculator.expression.PercentOperator;
import com.pierfrancescosoffritti.onecalculator.expression.Series;
import com.pierfrancescosoffritti.onecalculator.expression.Value;

import it.meltania.R;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

//questa classe costruisce e valuta un albero sintattico, usato per l'analisi sintattica e semantica
public final class ExpressionParser {
    /**
     * Postfix list filled by evaluate() and by pushOperator(). pushOperator adds popped operators
     * here, so output must exist before the first operator is pushed.
     */
    private List output;
    /**
     * Characters treated as numeric for implicit multiplication and for the imaginary-number
     * check. p and e are included so constants next to numbers or to each other, as in 2p or pe,
     * get a '*' between them.
     */
    private String digits = "0123456789pe";
    /**
     * Only lowercase letters. Used to decide whether an e or c stands alone or is part of a name.
     */
    private String letters = "abcdefghijklmnopqrstuvwxyz";
    private boolean deg;
    private List tokens;
    private List infix;
    private List postfix;
    private Stack nodeStack;
    private Stack operatorStack;
    private Stack parenthesisStack;

    /**
     * Tokenizing and sign rewriting run here. Malformed text, such as an unclosed '[' or a token
     * ElementParser rejects, throws before evaluate() is ever called.
     */
    public ExpressionParser(String expression, boolean rad) throws MathException {
        deg = !rad;
        tokens = parseTokens(tokenize(expression));
        infix = new ArrayList<>();
        postfix = new ArrayList<>();
        nodeStack = new Stack<>();
        operatorStack = new Stack<>();
        parenthesisStack = new Stack<>();
    }

    /**
     * Casts to MathOperator. A node without a left child passes null as left.
     */
    private Value applyOperator(Element operator, Value left, Value right) throws MathException {
        return ((MathOperator) operator).evaluate(left, right, deg);
    }

    /**
     * Leaves hold Values and are returned as they are. A node with only a right child is evaluated
     * with a null left. Otherwise both subtrees are evaluated first, left before right.
     */
    private Value evaluateNode(ExpressionNode node) throws MathException {
        Value result;
        if (node.left == null && node.right == null) {
            result = (Value) node.holder.token;
        } else {
            Element token = node.holder.token;
            result = node.left != null
                    ? applyOperator(token, evaluateNode(node.left), evaluateNode(node.right))
                    : applyOperator(token, null, evaluateNode(node.right));
        }
        return result;
    }

    //separa con spazi i simboli dell'espressione e la divide in token
    private List tokenize(String expression) throws MathException {
        // Set false only when a '[' has no later ']', which aborts tokenizing.
        boolean bracketClosed = true;
        // Decimal commas become dots and all spaces are dropped, so the spaces inserted below are
        // the only token separators.
        String text = expression.replace(",", ".").replace(" ", "");
        if (text.contains("+")) {
            for (int i = 0; i < text.length(); i++) {
                if (i == 0 && text.charAt(0) == '+') {
                    text = text.substring(0, i) + " + " + text.substring(i + 1);
                    i++;
                }
                if (text.charAt(i) == '+' && i > 0 && text.charAt(i - 1) != 'j' && i > 0 && text.charAt(i - 1) != ')'
                        && i < text.length() - 1 && isImaginaryNumber(text.substring(i))) {
                    i++;
                }
                // A plus gets spaces around it unless it follows 'E', which keeps an exponent sign
                // such as the one in 1E+5 inside the number token. i++ moves onto the sign, so the
                // loop's own increment lands on the trailing space instead of rescanning the sign.
                if (i > 0 && text.charAt(i) == '+' && text.charAt(i - 1) != 'E') {
                    text = text.substring(0, i) + " + " + text.substring(i + 1);
                    i++;
                }
            }
        }
        if (text.contains("-")) {
            for (int i = 0; i < text.length(); i++) {
                if (i == 0 && text.charAt(0) == '-') {
                    text = text.substring(0, i) + " - " + text.substring(i + 1);
                    i++;
                }
                if (text.charAt(i) == '-' && i > 0 && text.charAt(i - 1) != 'j' && i > 0 && text.charAt(i - 1) != ')'
                        && i < text.length() - 1 && isImaginaryNumber(text.substring(i))) {
                    i++;
                }
                // Same spacing rule as for plus, so 1E-3 stays one token.
                if (i > 0 && text.charAt(i) == '-' && text.charAt(i - 1) != 'E') {
                    text = text.substring(0, i) + " - " + text.substring(i + 1);
                    i++;
                }
            }
        }
        //moltiplicazione implicita accanto a pi greco
        if (text.contains("p") && text.length() > 1) {
            for (int i = 0; i < text.length(); i++) {
                if (i == 0 && text.charAt(i) == 'p') {
                    // The length check above guarantees a second character exists for a leading p.
                    if (digits.contains("" + text.charAt(i + 1))) {
                        text = text.substring(0, 1) + "*" + text.substring(1);
                    }
                } else if (i > 0 && text.charAt(i) == 'p') {
                    // A p preceded by a digit, p or e gets '*' before it, so 2p becomes 2*p, and
                    // i++ keeps i on the p. Otherwise a following digit gets '*' after it, so +p3
                    // becomes +p*3.
                    if (digits.contains("" + text.charAt(i - 1))) {
                        text = text.substring(0, i) + "*" + text.substring(i);
                        i++;
                    } else if (i < text.length() - 1 && text.charAt(i) == 'p' && digits.contains("" + text.charAt(i + 1))) {
                        text = text.substring(0, i + 1) + "*" + text.substring(i + 1);
                    }
                }
            }
        }
        //moltiplicazione implicita accanto al numero di Nepero
        if (text.contains("e") && text.length() > 1) {
            for (int i = 0; i < text.length(); i++) {
                if (i == 0 && text.charAt(i) == 'e') {
                    if (digits.contains("" + text.charAt(i + 1))) {
                        text = text.substring(0, 1) + "*" + text.substring(1);
                    }
                } else if (i > 0 && text.charAt(i) == 'e') {
                    // Same rules for e: 3e becomes 3*e and e2 becomes e*2. An e inside a word such
                    // as sec is left alone because neither neighbour is in digits.
                    if (digits.contains("" + text.charAt(i - 1))) {
                        text = text.substring(0, i) + "*" + text.substring(i);
                        i++;
                    } else if (i < text.length() - 1 && text.charAt(i) == 'e' && digits.contains("" + text.charAt(i + 1))) {
                        text = text.substring(0, i + 1) + "*" + text.substring(i + 1);
                    }
                }
            }
        }
        // Replacing sin, cos and tan first splits longer names: sinh becomes ' sin h' and asin
        // becomes 'a sin '. The ' h' and 'a ' replacements glue those back before sinh, tanh, asin
        // and the others get their own spacing. The × and ÷ signs become * and /, nLog becomes
        // nlog, and every remaining p becomes the digits of Math.PI.
        String withOperators = text.replace("^", " ^ ").replace("\u00d7", "*").replace("*", " * ").replace("\u00f7", "/")
                .replace("/", " / ").replace("sqrt", " sqrt ").replace("nthRoot", " nthRoot ").replace("sin", " sin ")
                .replace("cos", " cos ").replace("tan", " tan ").replace("cot", " cot ").replace(" h", "h")
                .replace("sinh", " sinh ").replace("cosh", " cosh ").replace("tanh", " tanh ").replace("a ", "a")
                .replace("acos", " acos ").replace("asin", " asin ").replace("atan", " atan ").replace("sec", " sec ")
                .replace("csc", " csc ").replace("abs", " abs ").replace("ln", " ln ").replace("log", " log ")
                .replace("nLog", " nlog ").replace("%", " % ").replace("!", " ! ").replace("pp", "p * p")
                .replace("p", Double.valueOf(Math.PI).toString()).replace("ee", "e * e");
        //sostituisce la "e" isolata con il suo valore
        if (withOperators.contains("e")) {
            for (int i = 0; i < withOperators.length(); i++) {
                // An e counts as isolated when neither neighbour is a lowercase letter, or when it
                // is the last character. It is replaced by the digits of Math.E with spaces
                // around, and the index jumps past the inserted text.
                if (withOperators.charAt(i) == 'e' && (i < withOperators.length() - 1 && !isLetter(withOperators.charAt(i + 1))
                        && (i == 0 || i > 0 && !isLetter(withOperators.charAt(i - 1))) || i == withOperators.length() - 1)) {
                    withOperators = withOperators.substring(0, i) + " " + Double.valueOf(Math.E).toString() + " "
                            + withOperators.substring(i + 1);
                    i += 2;
                    i += Double.valueOf(Math.E).toString().length();
                }
            }
        }
        if (withOperators.contains("c")) {
            for (int i = 0; i < withOperators.length(); i++) {
                // A c with no letter on either side and not at position 0, or a c at the very end,
                // is spaced into its own token. A c at position 0 matches only when it is also the
                // last character.
                if (withOperators.charAt(i) == 'c' && (i < withOperators.length() - 1 && !isLetter(withOperators.charAt(i + 1)) && i > 0
                        && !isLetter(withOperators.charAt(i - 1)) || i == withOperators.length() - 1)) {
                    withOperators = withOperators.substring(0, i) + " c " + withOperators.substring(i + 1);
                    i += 2;
                }
            }
        }
        // Parentheses and the sum, avg, max and min names become separate tokens.
        String withParentheses = withOperators.replace("(", " ( ").replace(")", " ) ").replace("sum", " sum ").replace("avg", " avg ")
                .replace("max", " max ").replace("min", " min ");
        //il contenuto tra parentesi quadre resta un unico token
        while (withParentheses.contains("[")) {
            int open;
            // Finds the first '['. The loop below then stops at the first ']' after it.
            for (open = 0; open < withParentheses.length() && withParentheses.charAt(open) != '['; open++) { }
            int close = open + 1;
            while (true) {
                if (close >= withParentheses.length()) {
                    bracketClosed = false;
                    break;
                }
                if (withParentheses.charAt(close) == ']') {
                    break;
                }
                close++;
            }
            if (!bracketClosed) {
                throw new MathException(R.string.MATH_ERROR_parentesi_quadre_sbilanciate);
            }
            String before = withParentheses.substring(0, open);
            String inside = withParentheses.substring(open + 1, close);
            String after = withParentheses.substring(close + 1, withParentheses.length());
            // The bracket pair becomes parentheses around the content with its spaces removed: [1
            // + 2] turns into ' ( 1+2 ) ', so the whole content reaches ElementParser as one
            // token.
            withParentheses = before + " ( " + inside.replace(" ", "") + " ) " + after;
        }
        // Splitting on spaces skips the empty runs created by repeated padding.
        StringTokenizer tokenizer = new StringTokenizer(withParentheses, " ");
        List list = new ArrayList<>();
        while (tokenizer.hasMoreTokens()) {
            list.add(tokenizer.nextToken());
        }
        return list;
    }

    //converte i token in elementi e gestisce i segni unari
    private static List parseTokens(List strings) throws MathException {
        int index = 0;
        List elements = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            try {
                // Every string must parse as an Element. A ParseException aborts with a
                // MathException that carries no message id.
                elements.add(ElementParser.parseElement((String) strings.get(i)));
            } catch (ParseException e) {
                e.printStackTrace();
                throw new MathException();
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            // A minus that follows an operator (not ')' and not a postfix operator) and precedes
            // an operand is folded into that operand: [2, *, -, 3] becomes [2, *, -3]. After the
            // removal the operand sits at index i and the increment moves past it.
            if (i > 0 && i < elements.size() - 1 && ((Element) elements.get(i)).isMinus() && ((Element) elements.get(i - 1)).isOperator()
                    && !((Element) elements.get(i - 1)).isCloseParenthesis() && !((Element) elements.get(i - 1)).isPostfixOperator()
                    && ((Element) elements.get(i + 1)).isOperand()) {
                ((Value) elements.get(i + 1)).negate();
                elements.remove(i);
            }
        }
        // A leading minus is folded into a following operand, or becomes -1 * before an opening
        // parenthesis, so -(2+3) is read as -1 * (2+3).
        if (((Element) elements.get(0)).isMinus() && elements.size() > 1) {
            if (((Element) elements.get(1)).isOperand()) {
                ((Value) elements.get(1)).negate();
                elements.remove(0);
            } else if (((Element) elements.get(1)).isOpenParenthesis()) {
                try {
                    Element minusOne = ElementParser.parseElement("-1");
                    Element times = ElementParser.parseElement("*");
                    elements.remove(0);
                    // Inserting at 0 twice leaves minusOne first and times second, giving [-1, *,
                    // (, ...].
                    elements.add(0, times);
                    elements.add(0, minusOne);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            // A minus between two opening parentheses, as in ( - (, is replaced by -1 * in the
            // same position.
            if (((Element) elements.get(i)).isMinus() && i > 0 && i < elements.size() - 1 && ((Element) elements.get(i - 1)).isOpenParenthesis()
                    && ((Element) elements.get(i + 1)).isOpenParenthesis()) {
                elements.remove(i);
                try {
                    elements.add(i, ElementParser.parseElement("-1"));
                    elements.add(i + 1, ElementParser.parseElement("*"));
                } catch (ParseException e) {
                    throw new MathException();
                }
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            // A minus before a function is replaced by -1 * when it stands at the start, after
            // '(', or after an operator that is neither a parenthesis nor a function. So -sin(x)
            // evaluates as -1 * sin(x), and 2*-sin(x) as 2*-1*sin(x).
            if (((Element) elements.get(i)).isMinus() && elements.size() > i + 1 && ((Element) elements.get(i + 1)).isOperator()
                    && ((Element) elements.get(i + 1)).isFunction() && (i == 0 || i > 0 && ((Element) elements.get(i - 1)).isOpenParenthesis()
                    || ((Element) elements.get(i - 1)).isOperator() && !((Element) elements.get(i - 1)).isParenthesis()
                    && !((Element) elements.get(i - 1)).isFunction())) {
                elements.remove(i);
                try {
                    elements.add(i, ElementParser.parseElement("-1"));
                    elements.add(i + 1, ElementParser.parseElement("*"));
                } catch (ParseException e) {
                    throw new MathException();
                }
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            // The plus rules mirror the minus ones in the same positions, but a unary plus is
            // simply removed since it changes no value.
            if (i > 0 && i < elements.size() - 1 && ((Element) elements.get(i)).isPlus() && ((Element) elements.get(i - 1)).isOperator()
                    && !((Element) elements.get(i - 1)).isPostfixOperator() && !((Element) elements.get(i - 1)).isCloseParenthesis()
                    && ((Element) elements.get(i + 1)).isOperand()) {
                elements.remove(i);
            }
        }
        if (((Element) elements.get(0)).isPlus() && elements.size() > 1
                && (((Element) elements.get(1)).isOperand() || ((Element) elements.get(1)).isOpenParenthesis())) {
            elements.remove(0);
        }
        for (int i = 0; i < elements.size(); i++) {
            if (((Element) elements.get(i)).isPlus() && i > 0 && i < elements.size() - 1 && ((Element) elements.get(i - 1)).isOpenParenthesis()
                    && ((Element) elements.get(i + 1)).isOpenParenthesis()) {
                elements.remove(i);
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            if (((Element) elements.get(i)).isPlus() && elements.size() > i + 1 && ((Element) elements.get(i + 1)).isOperator()
                    && ((Element) elements.get(i + 1)).isFunction() && (i == 0 || i > 0 && ((Element) elements.get(i - 1)).isOpenParenthesis()
                    || ((Element) elements.get(i - 1)).isOperator() && !((Element) elements.get(i - 1)).isParenthesis()
                    && !((Element) elements.get(i - 1)).isFunction())) {
                elements.remove(i);
            }
        }
        for (int i = 0; i < elements.size(); i++) {
            // A postfix function needs an operand before it, so one in first position is rejected.
            if (i == 0 && ((Element) elements.get(i)).isPostfixFunction()) {
                throw new MathException(R.string.MATH_ERROR_argomento_mancante);
            }
            // A postfix function directly followed by an operand or a function gets '*' inserted
            // after it, so the following term becomes the right operand of a multiplication.
            if (i > 0 && i < elements.size() - 1 && ((Element) elements.get(i)).isPostfixFunction()
                    && (((Element) elements.get(i + 1)).isOperand() || ((Element) elements.get(i + 1)).isFunction())) {
                int next = i + 1;
                try {
                    elements.add(next, ElementParser.parseElement("*"));
                } catch (ParseException e) {
                    throw new MathException();
                }
            }
        }
        //racchiude tra parentesi tutto fino al primo operatore di riduzione compreso
        while (index < elements.size()) {
            if (!((Element) elements.get(index)).isReductionOperator()) {
                index++;
                continue;
            }
            try {
                elements.add(0, ElementParser.parseElement("("));
                // After the '(' inserted at 0, the reduction operator sits at index + 1, so ')' at
                // index + 2 closes right after it: [a, +, b, r] becomes [(, a, +, b, r, )]. The
                // break limits this to the first reduction operator.
                elements.add(index + 2, ElementParser.parseElement(")"));
            } catch (ParseException e) {
                throw new MathException();
            }
            break;
        }
        return insertImplicitMultiplications(elements);
    }

    //inserisce un operatore nello stack degli operatori secondo la priorita'
    private void pushOperator(Element element) {
        // An open parenthesis, or any operator arriving on an empty stack, is pushed without
        // comparing precedence.
        if (!operatorStack.empty() && !element.isOpenParenthesis()) {
            Element top = (Element) operatorStack.peek();
            int priority = ((MathOperator) element).precedence();
            int topPriority = ((MathOperator) top).precedence();
            // When the new operator does not outrank the top, operators move to output until a
            // lower-precedence one is on top. An open parenthesis popped along the way is
            // discarded and ends the unwinding, which is how ')' closes its group.
            if (priority <= topPriority) {
                while (!operatorStack.empty() && priority <= topPriority) {
                    operatorStack.pop();
                    if (top.isOpenParenthesis()) {
                        break;
                    }
                    output.add(top);
                    if (!operatorStack.empty()) {
                        top = (Element) operatorStack.peek();
                        topPriority = ((MathOperator) top).precedence();
                    }
                }
                // In this branch a close parenthesis is not stored; once it has unwound the stack
                // it is dropped.
                if (!element.isCloseParenthesis()) {
                    operatorStack.push(element);
                }
                return;
            }
            // An operator that outranks the top is stacked above it, so it reaches output first.
            operatorStack.push(element);
        } else {
            operatorStack.push(element);
        }
    }

    private boolean isLetter(char c) {
        return letters.contains(String.valueOf(c));
    }

    //costruisce l'albero sintattico dalla lista in notazione postfissa
    private ExpressionNode buildTree() throws MathException {
        // Operands become leaves, functions pop one subtree as their right child, and other
        // operators pop right then left. The node on top of nodeStack at the end is returned as
        // the root.
        for (int i = 0; i < postfix.size(); i++) {
            if (((Element) postfix.get(i)).isOperand()) {
                ExpressionNode node = new ExpressionNode((Element) postfix.get(i), null, null);
                nodeStack.push(node);
            } else if (((Element) postfix.get(i)).isFunction()) {
                ExpressionNode operand;
                try {
                    operand = (ExpressionNode) nodeStack.pop();
                } catch (EmptyStackException e) {
                    throw new MathException();
                }
                ExpressionNode node = new ExpressionNode((Element) postfix.get(i), null, operand);
                nodeStack.push(node);
            } else {
                ExpressionNode right;
                ExpressionNode left = null;
                try {
                    right = (ExpressionNode) nodeStack.pop();
                } catch (EmptyStackException e) {
                    throw new MathException();
                }
                try {
                    left = (ExpressionNode) nodeStack.pop();
                } catch (EmptyStackException e) {
                    //manca l'operando sinistro: l'operatore resta unario
                }
                ExpressionNode node = new ExpressionNode((Element) postfix.get(i), left, right);
                nodeStack.push(node);
            }
        }
        return (ExpressionNode) nodeStack.pop();
    }

    /**
     * Builds a new list with '*' added between adjacent terms that have no operator between them:
     * operand then '(', ')' then operand, ')' then '(', and an operand or ')' before a non-postfix
     * function. So 2(3) becomes 2 * ( 3 ) and (1)(2) becomes ( 1 ) * ( 2 ). When a '*' is
     * inserted, next is copied too and the loop skips past it.
     */
    private static List insertImplicitMultiplications(List list) throws MathException {
        List result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Element current = (Element) list.get(i);
            Element next = null;
            boolean last;
            if (i == list.size() - 1) {
                last = true;
            } else {
                next = (Element) list.get(i + 1);
                last = false;
            }
            if (!last) {
                if (current.isOperand() && next.isOpenParenthesis() || current.isCloseParenthesis() && next.isOperand()
                        || current.isCloseParenthesis() && next.isOpenParenthesis()
                        || current.isOperand() && next.isFunction() && !next.isPostfixFunction()
                        || current.isCloseParenthesis() && next.isFunction() && !next.isPostfixFunction()) {
                    result.add(current);
                    Element times;
                    try {
                        times = ElementParser.parseElement("*");
                    } catch (ParseException e) {
                        throw new MathException(R.string.MATH_ERROR_calculator_not_a_valid_element);
                    }
                    result.add(times);
                    result.add(next);
                    i++;
                } else {
                    result.add(current);
                }
            } else {
                result.add(current);
            }
        }
        return result;
    }

    //vero se il testo inizia con un numero immaginario (cifre seguite da "j")
    private boolean isImaginaryNumber(String s) {
        // Empty text gives false and text starting with j gives true. Otherwise the result is true
        // only if a run of digit characters (digits, p, e) and dots ends at a 'j': 2.5j is true,
        // while 25 and 2+3j are false.
        boolean result = false;
        if (!s.isEmpty()) {
            if (s.charAt(0) != 'j') {
                int i = 0;
                do {
                    if (i >= s.length() || !digits.contains("" + s.charAt(i)) && s.charAt(i) != '.') {
                        return result;
                    }
                    i++;
                } while (i >= s.length() || s.charAt(i) != 'j');
                return true;
            }
            result = true;
        }
        return result;
    }

    public final Value evaluate() throws MathException {
        int index = 0;
        infix = tokens;
        for (int i = 0; i < infix.size(); i++) {
            // An empty pair '()' has nothing to evaluate and is rejected up front.
            if (i < infix.size() - 1 && ((Element) infix.get(i)).isOpenParenthesis() && ((Element) infix.get(i + 1)).isCloseParenthesis()) {
                throw new MathException();
            }
        }
        output = new ArrayList<>();
        for (int i = 0; i < infix.size(); i++) {
            Element element = (Element) infix.get(i);
            try {
                // parenthesisStack only tracks nesting: a ')' with nothing open throws here, and
                // anything still open after the scan throws the same error below.
                if (element.isOpenParenthesis()) {
                    parenthesisStack.push(element);
                }
                if (element.isCloseParenthesis()) {
                    parenthesisStack.pop();
                }
            } catch (EmptyStackException e) {
                throw new MathException(R.string.MATH_ERROR_parentesi_sbilanciate);
            }
            // Operands and series go straight to output, operators go through pushOperator, and
            // any other element is skipped.
            if (!element.isOperand() && !element.isSeries()) {
                if (element.isOperator()) {
                    pushOperator(element);
                }
            } else {
                output.add(element);
            }
        }
        if (!parenthesisStack.empty()) {
            throw new MathException(R.string.MATH_ERROR_parentesi_sbilanciate);
        }
        // Operators still stacked after the scan are appended in pop order, topmost first.
        while (!operatorStack.empty()) {
            Element element = (Element) operatorStack.pop();
            element.isOpenParenthesis();
            output.add(element);
        }
        postfix = output;
        //l'operatore di riduzione prende l'operatore aritmetico che lo segue
        for (int i = 0; i < postfix.size(); i++) {
            // A reduction operator followed in postfix by +, -, * or / stores that operator as its
            // baseOperator and the operator is removed, so the pair acts as one element.
            if (((Element) postfix.get(i)).isReductionOperator() && i < postfix.size() - 1
                    && (((Element) postfix.get(i + 1)).isPlus() || ((Element) postfix.get(i + 1)).isMinus()
                    || ((Element) postfix.get(i + 1)).isMultiplication() || ((Element) postfix.get(i + 1)).isDivision())) {
                ((PercentOperator) postfix.get(i)).baseOperator = (MathOperator) postfix.get(i + 1);
                postfix.remove(i + 1);
            }
        }
        //le funzioni sulle serie vengono calcolate subito e sostituite dal risultato
        for (; index < postfix.size(); index++) {
            ((Element) postfix.get(index)).validate();
            // Each element is validated in turn. A series function takes the element just before
            // it as its series, both are removed, and its result is parsed back into a Value
            // placed in their slot. index-- makes the loop resume right after that value.
            if (((Element) postfix.get(index)).isSeriesFunction() && index > 0) {
                try {
                    ((Function) postfix.get(index)).setSeries((Series) postfix.get(index - 1));
                    postfix.remove(index - 1);
                } catch (ClassCastException e) {
                    throw new MathException(R.string.MATH_ERROR_argomento_non_e_serie);
                } catch (IndexOutOfBoundsException e) {
                    throw new MathException(R.string.MATH_ERROR_argomento_mancante);
                }
                Value value;
                try {
                    // The function result is turned into text and reparsed, so buildTree sees it
                    // as an ordinary operand.
                    value = (Value) ElementParser.parseElement(((Function) postfix.get(index - 1)).evaluate(null, null, true).toString());
                } catch (ParseException e) {
                    throw new MathException(R.string.MATH_ERROR_argomento_non_e_serie);
                } catch (ClassCastException e) {
                    throw new MathException(R.string.MATH_ERROR_argomento_non_e_serie);
                }
                postfix.remove(index - 1);
                postfix.add(index - 1, value);
                index--;
            }
        }
        return evaluateNode(buildTree());
    }
}
