package com.pierfrancescosoffritti.onecalculator.expression;

import java.util.StringTokenizer;

public final class ComplexNumber extends NumberBase {
    c.b.a.a.a.a_2 value;

    protected ComplexNumber(c.b.a.a.a.a_2 number) {
        this.value = number;
    }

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
        String symbolSeparated = number.replace("-", " -").replace("+", " +");
        StringTokenizer tokens = new StringTokenizer(symbolSeparated, " ");
        String realPartString;
        String complexPartString;
        if (tokens.countTokens() == 2) {
            realPartString = tokens.nextToken();
            complexPartString = tokens.nextToken();
        } else {
            realPartString = "0";
            complexPartString = tokens.nextToken();
            if (complexPartString.charAt(0) == 'j') {
                complexPartString = "1" + complexPartString;
            }
        }
        if (firstMinus) {
            if (isNegativeReal) {
                realPartString = "-" + realPartString;
            } else if (isNegativeImaginary) {
                complexPartString = "-" + complexPartString;
            }
        }
        String imagPartString = complexPartString.replace("j", "");
        double[] realAndComplex = {Double.parseDouble(realPartString), Double.parseDouble(imagPartString)};
        this.value = new c.b.a.a.a.a_2(realAndComplex[0], realAndComplex[1]);
    }

    @Override
    public boolean isReal() {
        return false;
    }

    @Override
    public String format() {
        if (this.value.f == 0.0d || decimalFormat.format(this.value.f).equals("0")) {
            return "" + decimalFormat.format(this.value.g);
        }
        if (this.value.g == 0.0d) {
            return this.value.f == 1.0d ? "j" : decimalFormat.format(this.value.f) + "j";
        } else if (this.value.f > 0.0d) {
            return decimalFormat.format(this.value.g) + "+" + decimalFormat.format(this.value.f) + "j";
        } else {
            return decimalFormat.format(this.value.g) + decimalFormat.format(this.value.f) + "j";
        }
    }

    @Override
    public void negate() {
        this.value = new c.b.a.a.a.a_2(this.value.g * (-1.0d), this.value.f * (-1.0d));
    }

    @Override
    public c.b.a.a.a.a_2 toComplex() {
        return this.value;
    }

    @Override
    public String toString() {
        return format();
    }
}
