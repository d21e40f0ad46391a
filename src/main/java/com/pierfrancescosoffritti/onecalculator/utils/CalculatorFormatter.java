/*
 * Text helpers for calculator input: static methods close open parentheses, group integer digits,
 * swap localized symbols for parser tokens and format BigDecimal results with the formats held by
 * CalculatorSettings. The singleton lazily caches the first character of four localized symbol
 * strings. isAllowedInput and isNumberChar load them from their Context while initLock is still
 * null, and initSymbols sets initLock last as the loaded marker.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.content.Context;

import com.pierfrancescosoffritti.onecalculator.CalculatorSettings;

import it.meltania.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class CalculatorFormatter
{

    private static CalculatorFormatter instance = new CalculatorFormatter();
    private char sqrtSymbol;
    private char integralSymbol;
    private char percentSymbol;
    private char piSymbol;
    private Object initLock;

    public static CalculatorFormatter getInstance()
    {
        return instance;
    }

    /**
     * adds ')' until the parentheses are balanced
     * @param input
     * @return
     */
    public static String balanceParentheses(String input) {

        StringBuilder builder = new StringBuilder(input);

        // count how many '(' and ')' we have
        int len = builder.length();
        // Net depth: "(2+(3" ends at 2 and gets "))" appended, while a zero or negative total
        // appends nothing and stray ')' stay.
        int countPar = 0;
        for(int i = 0; i < len; i++) {
            if (builder.charAt(i) == '(') countPar++;
            else if(builder.charAt(i) == ')') countPar--;
        }

        // if counter is > 0 we need to add countPar ')'
        for (int i = 0; i < countPar; i++)
            builder.append(')');

        return builder.toString();
    }

    public static String addGroupingSeparators(String input, char groupingSeparator, int maxAllowed)
    {

        // Spaces are dropped and the text is reversed so each digit run is counted from its
        // rightmost digit.
        StringBuilder builder = new StringBuilder(input.replace(" ", "")).reverse();

        // add grouping separators
        int countIntegerPart = 0;
        for(int i = 0; i < builder.length(); i++) {

            //If char is a digit increment the counter
            if(Character.isDigit(builder.charAt(i))) countIntegerPart++;

            //Reset the counter on any non-digit char
            else countIntegerPart = 0;

            // The separator goes before the digit that brings a run to maxAllowed, and that digit
            // restarts the count at 1, so groups hold maxAllowed - 1 digits: with 4, "7654321"
            // becomes "765,432,1", which reverses to "1,234,567".
            if(countIntegerPart < maxAllowed)
                continue;

            builder.insert(i, groupingSeparator);
            countIntegerPart = 1;
            i++;
        }

        builder.reverse();

        // remove grouping separators from the decimal part
        boolean decimalPart = false;
        // Digits after the point were grouped too; a '.' starts decimal mode and any other
        // non-digit, non-separator ends it, so "12.3,456+7,890" loses only the separator after the
        // point.
        for(int i = 0; i < builder.length(); i++) {
            char curChar = builder.charAt(i);

            if(curChar == '.')
                decimalPart = true;
            else if(!Character.isDigit(curChar) && curChar != groupingSeparator)
                decimalPart = false;

            if(decimalPart)
                if(curChar == groupingSeparator) {
                    builder.deleteCharAt(i);
                    // Re-check the char that slid into position i.
                    i--;
                }
        }

        return builder.toString();
    }

    public static String replaceSymbols(String input, Context context)
    {

        String PI = context.getString(R.string.p);
        String INTEGRAL = context.getString(R.string.integral);
        String SQRT = context.getString(R.string.sqrt);

        // "n" plus the root symbol must be replaced before the bare symbol, or it would become
        // "nsqrt" and never "nthRoot".
        return input.replace(PI, "p").replace(INTEGRAL, "intgral")
                .replace("n" + SQRT, "nthRoot").replace(SQRT, "sqrt");
    }



    /**
     * scientific format or decimal format of a number
     * @param number to format
     * @param isInteger if number has an integer value
     * @return string formatted
     */
    public static String formatNumber(BigDecimal number, boolean isInteger)
    {

        String output;
        // For integers the formats get a BigInteger, whose fraction is truncated.
        Number value = number;
        if (isInteger)
            value = number.toBigInteger();

        // Exponent form in BigDecimal's engineering string picks scientificFormat: "1E+10" prints
        // as "10E+9", while "123.45" goes to decimalFormat.
        if (number.toEngineeringString().contains("E")) {
            output = CalculatorSettings.getInstance().scientificFormat.format(value);
        } else {
            number.setScale(CalculatorSettings.getInstance().precision, RoundingMode.HALF_UP);
            output = CalculatorSettings.getInstance().decimalFormat.format(value);

        }

        return output;
    }

    /**
     * Only charAt(0) is kept, so each resource must be non-empty.
     */
    private void initSymbols(Context context) {
        this.sqrtSymbol = context.getString(R.string.sqrt).charAt(0);
        this.integralSymbol = context.getString(R.string.integral).charAt(0);
        this.percentSymbol = context.getString(R.string.percent).charAt(0);
        this.piSymbol = context.getString(R.string.p).charAt(0);
        this.initLock = new Object();
    }

    public final boolean isAllowedInput(Context context, char ch) {
        boolean allowed = false;
        // Symbols load from the first Context given, and later ones are ignored.
        if (this.initLock == null) {
            this.initSymbols(context);
        }

        if (ch != this.sqrtSymbol && ch != this.integralSymbol) {
            // 'C', 'a'-'w', 'y' and 'z'
            switch (ch) {
                case 97:
                case 98:
                case 99:
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 109:
                case 110:
                case 111:
                case 112:
                case 113:
                case 114:
                case 115:
                case 116:
                case 117:
                case 118:
                case 119:
                case 121:
                case 122:
                case 67:
                    // Listed cases fall through here and into default, and any other char returns
                    // false.
                    allowed = true;
                default:
                    return allowed;
            }
        } else {
            allowed = true;
            return allowed;
        }
    }

    public final boolean isNumberChar(Context context, char ch) {
        if (this.initLock == null) {
            this.initSymbols(context);
        }

        // Digits, 'e', or a char equal to the cached pi symbol; the one-char string makes contains
        // an equality test.
        return "0123456789e".contains(String.valueOf(ch)) || String.valueOf(this.piSymbol).contains(String.valueOf(ch));
    }

}
