/*
 * Computes the tangent of the second argument. In degree mode a real operand is reduced to an
 * angle in (0, 180], rejected if that angle is 90, and cleaned by round. In radian mode Math.tan
 * is used directly, and complex operands go to Complex.tan.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.apache.commons.math3.complex.Complex;

public class Tangente extends Operatore {


    protected Tangente() {
    }


    @Override
    public String toString() {
        return "tan";
    }


    @Override
    public int getPrecedence() {
        return 3;
    }


    @Override
    public Numero calcola(Numero primoArgomento, Numero secondoArg, boolean DEG) throws MathErrorException {

        if (secondoArg == null) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }

        NumeroAbstract na = null;

        if (secondoArg.isReal()) {

            BigDecimal secondoArgomento = ((NumeroReale) secondoArg).getBigDecimalValue();


            if (DEG) {
                /** Riduzione dell'angolo per riconoscere i valori 90 e 270 */

                Double secondoArgomentoDouble = secondoArgomento.doubleValue();

                double tg = 0;

                // A positive x becomes x % 180 + 180, which lies in (180, 360]. The loop then
                // keeps the last positive value while stepping down by 180, leaving tg in (0,
                // 180]. For example, 450 gives 90 + 180 = 270, the loop sets tg to 270, then to
                // 90.
                if (secondoArgomentoDouble > 0) {

                    secondoArgomentoDouble = secondoArgomentoDouble % 180 + 180;

                    while (secondoArgomentoDouble > 0) {
                        tg = secondoArgomentoDouble;
                        secondoArgomentoDouble = secondoArgomentoDouble - 180;
                    }

                } else if (secondoArgomentoDouble < 0) {

                    // A negative angle maps directly into (0, 180]; for example, -90 % 180 + 180 =
                    // 90. Zero matches neither branch and leaves tg at 0.
                    tg = secondoArgomentoDouble % 180 + 180;

                    secondoArgomentoDouble = secondoArgomentoDouble + 180;
                }


                // Any angle that reduces to 90, such as 90, 450 or -90, has no finite tangent and
                // is rejected before Math.tan is called.
                if (tg == 270 || tg == 90) {
                    throw new MathErrorException(R.string.MATH_ERROR_tangente_a_90_o_270);
                }

                // Adding 1 before round and subtracting it afterwards makes tiny floating-point
                // errors vanish at 15 significant digits. tan(45°) is 0.9999999999999999; adding 1
                // gives 1.9999999999999998, which formats as 2E0, so the result is 1.0. In the
                // same way tan(180°), about -1.2e-16, becomes 0.0.
                Double result = round(Math.tan(Math.toRadians(tg)) + 1) - 1;

                na = new NumeroReale((new BigDecimal(result, mc)).toString());

            } else if (!DEG) {


                Double result = Math.tan(secondoArgomento.doubleValue());
                na = new NumeroReale((new BigDecimal(result, mc)).toString());
            }

        } else {

            Complex secondoArgomento = secondoArg.getComplexValue();
            na = new NumeroComplesso(secondoArgomento.tan());

        }

        return na;
    }


    /**
     * Funzione che permette di ovviare all'errore di calcolo della tan() in virgola mobile
     */
    private double round(double value) {
        // The pattern keeps one integer digit plus up to fourteen fraction digits, 15 significant
        // digits in all. DecimalFormat follows the default locale, so a comma decimal separator is
        // replaced with a dot before Double.parseDouble.
        DecimalFormat formato = new DecimalFormat("0.##############E0");

        return Double.parseDouble(formato.format(value).replace(",", "."));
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
