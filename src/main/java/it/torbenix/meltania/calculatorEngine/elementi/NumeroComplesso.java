/*
 * Holds a complex number as a Commons Math Complex, built either by parsing text such as 3-4j or
 * -j (with i accepted for j) or by wrapping a Complex directly. It turns back into text through
 * getValore, which toString also uses. negate replaces the held value, so instances are mutable.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import java.util.StringTokenizer;

import org.apache.commons.math3.complex.Complex;

public class NumeroComplesso extends NumeroAbstract
{
    private Complex complex;

    public NumeroComplesso(String numero)
    {
        // Replacing i with j lets both notations reach the j-only parser; res[0] is the real part
        // and res[1] the imaginary part.
        double[] res = parseComplex(numero.replace("i", "j"));
        complex = new Complex(res[0], res[1]);
    }

    protected NumeroComplesso(Complex numero)
    {
        complex = numero;
    }

    /**
     * @param numero
     * @return double[2] where 0 has real part and [1] imaginary.
     */
    private double[] parseComplex(String numero)
    {
        String realS;
        String immaginaryS;
        boolean negate = false;
        boolean negateImmaginary = false;
        boolean negateReal = false;

        if (numero.charAt(0) == '+') {
            numero = numero.substring(1);
        }
        // A leading minus belongs to whichever part comes first. After skipping digits and dots, a
        // j right after them (as in -4j or -j) means the number starts with its imaginary part;
        // anything else means a real part, as in -3+4j.
        if (numero.charAt(0) == '-') {
            int i;
            for (i = 1; numero.length() > i && isNumber(numero.charAt(i)); i++) ;
            if (numero.length() > i && numero.charAt(i) == 'j') {
                negateImmaginary = true;
            } else {
                negateReal = true;
            }
            negate = true;
            numero = numero.substring(1);
        }

        // A space before each sign splits 3-4j into 3 and -4j. A single token is taken as the
        // imaginary part, with a real part of zero.
        numero = numero.replace("-", " -").replace("+", " +");
        StringTokenizer tok = new StringTokenizer(numero, " ");
        if (tok.countTokens() == 2) {
            realS = tok.nextToken();
            immaginaryS = tok.nextToken();
            if (immaginaryS.length() > 1 && immaginaryS.charAt(1) == 'j') {  // caso in cui 'j' isolato con segno
                immaginaryS = immaginaryS.charAt(0) + "1" + immaginaryS.substring(1);
            }
        } else {
            realS = "0";
            immaginaryS = tok.nextToken();
            if (immaginaryS.charAt(0) == 'j') {  // caso in cui 'j' isolato
                immaginaryS = "1" + immaginaryS;
            }
        }

        // Trace of -3+4j: realS becomes -3 and immaginaryS becomes +4, giving {-3.0, 4.0}.
        if (negate) {
            if (negateReal)
                realS = "-" + realS;
            else if (negateImmaginary)
                immaginaryS = "-" + immaginaryS;
        }

        immaginaryS = immaginaryS.replace("j", "");

        double[] res = {Double.parseDouble(realS), Double.parseDouble(immaginaryS)};
        return res;
    }

    private boolean isNumber(char c)
    {
        return c == '.' || c == '0' || c == '1' || c == '2' || c == '3' || c == '4' || c == '5' || c == '6' || c == '7' || c == '8' || c == '9';
    }

    @Override
    public boolean isReal()
    {
        // Always false, even with a zero imaginary part, so Potenza sends any operand of this type
        // down its complex branch.
        return false;
    }

    @Override
    public Complex getComplexValue()
    {
        return complex;
    }

    @Override
    public void negate()
    {
        complex = new Complex(complex.getReal() * (-1), complex.getImaginary() * (-1));
    }

    @Override
    public String getValore()
    {
        // No sign is added for a negative imaginary part, so for 2-3j the minus comes from the
        // formatted -3.
        if (complex.getImaginary() == 0 || complexFormatter.format(complex.getImaginary()).equals("0"))
            return "" + complexFormatter.format(complex.getReal());
        else if (complex.getReal() == 0)

            return (complex.getImaginary() == 1) ? "j" : complexFormatter.format(complex.getImaginary()) + "j";
        else if (complex.getImaginary() > 0)
            return complexFormatter.format(complex.getReal()) + "+" + complexFormatter.format(complex.getImaginary()) + "j";
        else
            return complexFormatter.format(complex.getReal()) + complexFormatter.format(complex.getImaginary()) + "j";
    }

    @Override
    public String toString()
    {
        return getValore();
    }
}
