/*
 * Builds complex numbers from text such as "3-2j", "-j" or "2+i", stores them as a commons-math
 * Complex, and formats them back with the inherited decimalFormat, leaving out a zero imaginary
 * part. Parsing strips a leading sign and splits the rest into real and imaginary tokens. It then
 * restores implicit unit coefficients and puts the stripped minus back on whichever part it
 * belonged to.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import org.apache.commons.math3.complex.Complex;

import java.util.StringTokenizer;

public final class ComplexNumber extends NumberBase {
    Complex value;

    protected ComplexNumber(Complex number) {
        this.value = number;
    }

    /**
     * Accepts either 'i' or 'j' as the imaginary unit. The string must not be empty, because its
     * first character is read unconditionally.
     */
    public ComplexNumber(String number) {
        boolean isNegativeReal;
        boolean isNegativeImaginary;
        boolean firstMinus;
        number = number.replace("i", "j");
        if (number.charAt(0) == '+') {
            number = number.substring(1);
        }
        // a leading minus is stripped here and applied afterwards to the part it belongs to
        if (number.charAt(0) == '-') {
            // Digits and dots after the minus are skipped. If a 'j' follows them, as in "-2j" or
            // "-j", the minus belongs to the imaginary part; otherwise it belongs to the real
            // part, as in "-3+2j".
            int i = 1;
            while (number.length() > i) {
                char c = number.charAt(i);
                if (c == '.' || c == '0' || c == '1' || c == '2' || c == '3' || c == '4' || c == '5' || c == '6' || c == '7' || c == '8' || c == '9') {
                    i++;
                } else {
                    break;
                }
            }
            if (number.length() > i && number.charAt(i) == 'j') {
                isNegativeReal = false;
                isNegativeImaginary = true;
            } else {
                isNegativeReal = true;
                isNegativeImaginary = false;
            }
            number = number.substring(1);
            firstMinus = true;
        } else {
            isNegativeReal = false;
            isNegativeImaginary = false;
            firstMinus = false;
        }
        // Putting a space before each sign lets the tokenizer keep every sign with its number, so
        // "3-2j" becomes the tokens "3" and "-2j".
        String symbolSeparated = number.replace("-", " -").replace("+", " +");
        StringTokenizer tokens = new StringTokenizer(symbolSeparated, " ");
        String realPartString;
        String complexPartString;
        if (tokens.countTokens() == 2) {
            realPartString = tokens.nextToken();
            complexPartString = tokens.nextToken();
            // A bare signed unit gets an explicit coefficient, so "+j" becomes "+1j".
            if (complexPartString.substring(1).startsWith("j")) {
                complexPartString = complexPartString.charAt(0) + "1" + complexPartString.substring(1);
            }
        } else {
            // A single token is treated as purely imaginary, because ElementParser sends only text
            // containing 'j' here. A bare "j" becomes "1j".
            realPartString = "0";
            complexPartString = tokens.nextToken();
            if (complexPartString.charAt(0) == 'j') {
                complexPartString = "1" + complexPartString;
            }
        }
        // Example "-3-2j": the stripped minus set isNegativeReal, so the real token "3" becomes
        // "-3", while the imaginary token "-2j" already carries its own sign.
        if (firstMinus) {
            if (isNegativeReal) {
                realPartString = "-" + realPartString;
            } else if (isNegativeImaginary) {
                complexPartString = "-" + complexPartString;
            }
        }
        String imagPartString = complexPartString.replace("j", "");
        double[] realAndComplex = {Double.parseDouble(realPartString), Double.parseDouble(imagPartString)};
        this.value = new Complex(realAndComplex[0], realAndComplex[1]);
    }

    @Override
    public boolean isReal() {
        return false;
    }

    @Override
    public String format() {
        if (this.value.getImaginary() == 0.0d || decimalFormat.format(this.value.getImaginary()).equals("0")) {
            return "" + decimalFormat.format(this.value.getReal());
        }
        // When the real part is zero, only the imaginary part is printed, and a unit imaginary
        // part is shown as a bare "j".
        if (this.value.getReal() == 0.0d) {
            return this.value.getImaginary() == 1.0d ? "j" : decimalFormat.format(this.value.getImaginary()) + "j";
        } else if (this.value.getImaginary() > 0.0d) {
            return decimalFormat.format(this.value.getReal()) + "+" + decimalFormat.format(this.value.getImaginary()) + "j";
        } else {
            // No '+' is inserted when the imaginary part is negative, so the minus between the
            // parts comes from the formatted imaginary value itself.
            return decimalFormat.format(this.value.getReal()) + decimalFormat.format(this.value.getImaginary()) + "j";
        }
    }

    @Override
    public void negate() {
        this.value = new Complex(this.value.getReal() * (-1.0d), this.value.getImaginary() * (-1.0d));
    }

    @Override
    public Complex toComplex() {
        return this.value;
    }

    @Override
    public String toString() {
        return format();
    }
}
