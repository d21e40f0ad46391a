/*
 * Computes the sine of the operand in secondoArg. A real operand is read in degrees when DEG is
 * true and in radians otherwise. Degree results pass through a rounding step that removes
 * floating-point noise. A complex operand uses Commons Math Complex.sin, which always works in
 * radians whatever DEG says. Results are wrapped as NumeroReale rounded to mc, or as
 * NumeroComplesso.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.math3.complex.Complex;

public class Seno extends Operatore
{

    protected Seno()
    {
        super();
    }

    @Override
    public String toString()
    {
        return "sin";
    }

    @Override
    public int getPrecedence()
    {
        return 3;
    }

    /**
     * Con DEG=true l'angolo è espresso in gradi, altrimenti in radianti.
     * In radianti, i multipli di pi (approssimato) restituiscono esattamente 0.
     */
    @Override
    public Numero calcola(Numero primoArgomento, Numero secondoArg, boolean DEG) throws MathErrorException
    {
        Double result;
        NumeroAbstract na;
        BigDecimal secondoArgomento;
        Complex secondoArgomentoComplesso;

        if (secondoArg == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }
        if (secondoArg.isReal()) {

            secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();
            // Despite its name, sin holds the angle as a double, not a sine.
            Double sin = secondoArgomento.doubleValue();

            if (DEG) {
                // Reduces the angle modulo 360 while keeping its sign, as Java's % does: 390
                // becomes 30 and -390 becomes -30.
                Double angolo = sin % 360;
                // Adding 1 before rounding to 15 significant digits and subtracting it afterwards
                // removes tiny residues near zero. For example, sin(180°) is about 1.22e-16;
                // adding 1 gives 1.0000000000000002, which rounds to 1, leaving exactly 0.
                result = round(Math.sin(Math.toRadians(angolo)) + 1) - 1;
                na = new NumeroReale(new BigDecimal(result.doubleValue(), mc).toString());
            } else if (!DEG) {
                // Tests for an exact zero remainder in double arithmetic, so only 0 and exact
                // multiples of these constants take this branch. For example, an input of
                // 3.141592654 gives 0, while Math.PI itself falls through to Math.sin.
                if ((sin % 6.283185308) == 0 || (sin % 3.141592654) == 0)
                    na = new NumeroReale(new BigDecimal(0, mc).toString());
                else {
                    result = Math.sin(secondoArgomento.doubleValue());
                    na = new NumeroReale(new BigDecimal(result.doubleValue(), mc).toString());
                }
            } else {
                na = null;
            }
        } else {
            secondoArgomentoComplesso = secondoArg.getComplexValue();
            na = new NumeroComplesso(secondoArgomentoComplesso.sin());
        }
        return na;
    }

    private Double round(Double value)
    {
        DecimalFormat formato;
        String res;

        // Scientific notation with one integer digit and up to 14 fraction digits, giving 15
        // significant digits whatever the magnitude.
        formato = new DecimalFormat("0.##############E0");
        res = formato.format(value);
        // DecimalFormat follows the default locale, which may use a comma as the decimal separator
        // (for example "1,5E0"), so it is swapped for a dot before parsing.
        return Double.parseDouble(res.replace(",", "."));
    }

    @Override
    public boolean isDivisione()
    {
        return false;
    }

    @Override
    public boolean isMoltiplicazione()
    {
        return false;
    }

    @Override
    public boolean isParentesi()
    {
        return false;
    }

    @Override
    public boolean isApertaParentesi()
    {
        return false;
    }

    @Override
    public boolean isChiusaParentesi()
    {
        return false;
    }

    @Override
    public boolean isSomma()
    {
        return false;
    }

    @Override
    public boolean isSottrazione()
    {
        return false;
    }

    @Override
    public boolean isPotenza()
    {
        return false;
    }

    @Override
    public boolean isSqrt()
    {
        return false;
    }

    @Override
    public boolean isSingoloArgomento()
    {
        // Only secondoArg is read, consistent with this single-operand flag.
        return true;
    }

    @Override
    public boolean isFattoriale()
    {
        return false;
    }

    @Override
    public boolean isSingoloOperatoreInverted()
    {
        return false;
    }

    @Override
    public boolean isPercentuale()
    {
        return false;
    }

    @Override
    public boolean isOperatoreConSerieNumerica()
    {
        return false;
    }

    @Override
    public boolean isOperatoreConSerieDiDati()
    {
        return false;
    }

    @Override
    public boolean isSerie()
    {
        return false;
    }

}
