/*
 * Holds a real number as its decimal text and parses it into a BigDecimal with the shared
 * Elemento.mathContext only when a value is read, so the stored text is never rounded itself.
 * negate edits that text in place rather than building a new number.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import java.math.BigDecimal;

import org.apache.commons.math3.complex.Complex;

public class NumeroReale extends NumeroAbstract
{
    private String numero;

    public NumeroReale(String numero)
    {
        this.numero = numero;
    }

    @Override
    public boolean isReal()
    {
        return true;
    }

    @Override
    public void negate()
    {
        // Flips the sign by editing the text: "+5" and "5" become "-5", and "-5" becomes "5". An
        // empty string fails at charAt(0).
        if (numero.charAt(0) == '+')
            numero = "-" + numero.substring(1);
        else if (numero.charAt(0) == '-')
            numero = numero.substring(1);
        else
            numero = "-" + numero;
    }

    @Override
    public Complex getComplexValue()
    {
        // Passes through a double, so digits beyond double precision are lost in the complex form.
        return new Complex(getBigDecimalValue().doubleValue());
    }

    public BigDecimal getBigDecimalValue()
    {
        return new BigDecimal(numero, Elemento.mathContext);
    }

    @Override
    public String getValore()
    {
        // toPlainString avoids exponent notation; for example "1E+3" is shown as "1000".
        return new BigDecimal(numero, Elemento.mathContext).toPlainString();
    }

    @Override
    public String toString()
    {
        return getValore();
    }
}
