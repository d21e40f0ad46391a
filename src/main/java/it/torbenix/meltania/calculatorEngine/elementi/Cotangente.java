/*
 * Implements the cotangent operator of the calculator engine. The parser treats it as a
 * single-argument function with precedence 3. calcola reads only the second argument and rejects
 * it when it is missing or not real. It takes 1/tan of the value, in degrees or radians, and fails
 * on an infinite result. It then wraps the value in a NumeroReale through a BigDecimal built with
 * mc.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Cotangente.
 *
 */
public class Cotangente extends Operatore   {

    /**
     * costruttore
     */
    protected Cotangente() {
        super();
    }

    @Override
    public String toString() {
        return "cot";
    }

    /**
     * cotangente ha precedenza 3
     */
    @Override
    public int getPrecedence() {
        return 3;
    }

    /**
     * primoArgomento is ignored; the operand of a prefix function such as cot(45) arrives as
     * secondoArgomentoNumero.
     */
    public Numero calcola(Numero primoArgomento, Numero secondoArgomentoNumero, boolean degree)
            throws MathErrorException {
        if(secondoArgomentoNumero == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }

        if(!secondoArgomentoNumero.isReal()) {
            throw new MathErrorException(R.string.MATH_ERROR_no_cot_for_complex);
        }

        BigDecimal secondoArgomento = ((NumeroReale)secondoArgomentoNumero).getBigDecimalValue();

        NumeroReale returnValue = null;

        if(degree == true) {
            Double valore = secondoArgomento.doubleValue();

            // Cotangent has period 180 degrees, so 225 becomes 45. Negative inputs keep their
            // sign, so -30 stays -30.
            Double angolo = valore % 180;

            double cotangente = 1/Math.tan(Math.toRadians(angolo));
            // An angle of exactly 0 (for example an input of 180) gives tan 0, so 1/0 is Infinity
            // and is reported as division by zero.
            if(Double.isInfinite(cotangente)) {
                throw new MathErrorException(R.string.MATH_ERROR_cant_divide_by_zero);
            }
            // Shifting by 1 before rounding to 15 significant digits absorbs floating-point
            // residue near zero. For example, cot(90°) ≈ 6.1e-17 becomes round(1) - 1 = 0.
            Double result = round(cotangente + 1) - 1;

            returnValue = new NumeroReale(new BigDecimal(result, mc).toString());
        }
        else if(degree == false) {
            // In radians the input is not reduced and not rounded.
            double result = 1/(Math.tan(secondoArgomento.doubleValue()));
            if(Double.isInfinite(result)) {
                throw new MathErrorException(R.string.MATH_ERROR_cant_divide_by_zero);
            }
            returnValue = new NumeroReale(new BigDecimal(result, mc).toString());
        }

        return returnValue;
    }

    private double round(double dbl){
        DecimalFormat df = new DecimalFormat("0.##############E0");
        // DecimalFormat uses the default locale, which may write a comma as the decimal separator,
        // and parseDouble needs a dot.
        return Double.parseDouble(df.format(dbl).replace(",","."));
    }

    @Override
    public boolean isDivisione() {
        return false;
    }

    @Override
    public boolean isMoltiplicazione() {
        return false;
    }

    @Override
    public boolean isParentesi() {
        return false;
    }

    @Override
    public boolean isApertaParentesi() {
        return false;
    }

    @Override
    public boolean isChiusaParentesi() {
        return false;
    }

    @Override
    public boolean isSomma() {
        return false;
    }

    @Override
    public boolean isSottrazione() {
        return false;
    }

    @Override
    public boolean isPotenza() {
        return false;
    }

    @Override
    public boolean isSqrt() {
        return false;
    }

    /**
     * Returning true marks this as a prefix function applied to one argument, as in sin(30).
     */
    @Override
    public boolean isSingoloArgomento() {
        return true;
    }

    @Override
    public boolean isFattoriale() {
        return false;
    }

    @Override
    public boolean isSingoloOperatoreInverted() {
        return false;
    }

    @Override
    public boolean isPercentuale() {
        return false;
    }

    @Override
    public boolean isOperatoreConSerieNumerica() {
        return false;
    }

    @Override
    public boolean isOperatoreConSerieDiDati() {
        return false;
    }

    @Override
    public boolean isSerie() {
        return false;
    }
}
