/*
 * Real number kept as its original text and parsed into a BigDecimal with Element.MATH_CONTEXT on
 * each use. Formatting and arithmetic therefore see the rounded value, while negation edits the
 * stored text.
 */
package com.pierfrancescosoffritti.onecalculator.expression;

import org.apache.commons.math3.complex.Complex;

import java.math.BigDecimal;

public final class RealNumber extends NumberBase {
    private String text;

    public RealNumber(String number) {
        this.text = number;
    }

    @Override
    public boolean isReal() {
        return true;
    }

    public BigDecimal toBigDecimal() {
        return new BigDecimal(this.text, Element.MATH_CONTEXT);
    }

    @Override
    public String format() {
        return new BigDecimal(this.text, Element.MATH_CONTEXT).toPlainString();
    }

    @Override
    public void negate() {
        // Flips the sign on the text: "+5" and "5" become "-5", and "-5" becomes "5".
        if (this.text.charAt(0) == '+') {
            this.text = "-" + this.text.substring(1);
        } else if (this.text.charAt(0) == '-') {
            this.text = this.text.substring(1);
        } else {
            this.text = "-" + this.text;
        }
    }

    @Override
    public Complex toComplex() {
        // Narrows to double, so digits beyond double precision are lost.
        return new Complex(toBigDecimal().doubleValue());
    }

    @Override
    public String toString() {
        return format();
    }
}
