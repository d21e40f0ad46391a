/*
 * Holds one calculator memory register as an optional BigDecimal, with null meaning empty. Each
 * operation first parses a decimal string and only then changes the stored value. Any parse
 * failure becomes a MathErrorException carrying the same message resource.
 */
package it.torbenix.meltania.calculator;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.elementi.MathErrorException;

import java.math.BigDecimal;

public class Memory {

    private BigDecimal innerValue;

    public Memory(String value) throws MathErrorException {
        try {
            // Any exception from BigDecimal, such as NumberFormatException for non-numeric text or
            // NullPointerException for null, becomes a MathErrorException.
            innerValue = new BigDecimal(value);
        } catch (Exception e) {
            throw new MathErrorException(R.string.Mpiu_Mmeno_MS_not_a_number);
        }
    }

    public Memory() {
        innerValue = null;
    }

    public String getValue() {

        // An empty register yields the text "null", which no BigDecimal prints, so it cannot be
        // mistaken for a stored number.
        return innerValue == null ? "null" : innerValue.toString();
    }
    public BigDecimal getValueBigDecimal(){
        return innerValue == null ? null : innerValue;
    }

    public void setValue(String actualValue) throws MathErrorException {

        try {
            innerValue = new BigDecimal(actualValue);
        } catch (Exception e) {
            throw new MathErrorException(R.string.Mpiu_Mmeno_MS_not_a_number);
        }
    }

    public void MPiu(String actualValue) throws MathErrorException {

        try {
            // Parsing happens before any change, so bad input leaves the memory untouched.
            BigDecimal value = new BigDecimal(actualValue);

            // M+ on empty memory simply stores the value: empty plus "5" gives 5.
            if (innerValue == null)
                innerValue = value;
            else
                innerValue = innerValue.add(value);


        } catch (Exception e) {

            throw new MathErrorException(R.string.Mpiu_Mmeno_MS_not_a_number);
        }
    }

    public void MMeno(String actualValue) throws MathErrorException {
        try {
            BigDecimal value = new BigDecimal(actualValue);

            // M- on empty memory stores the negation: empty minus "3" gives -3, while 10 minus "3"
            // gives 7.
            if (innerValue == null)
                innerValue = value.negate();
            else
                innerValue = innerValue.subtract(value);

        } catch (Exception e) {

            throw new MathErrorException(R.string.Mpiu_Mmeno_MS_not_a_number);
        }
    }


    public boolean isEmpty() {

        return innerValue == null;
    }

}
