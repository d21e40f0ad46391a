package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;
import it.torbenix.meltania.calculatorEngine.finalCalculator.Calculator2;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Classe che rappresenta l'operatore sommatoria: calcola ogni elemento della serie di dati interna e ne restituisce la somma.
 */
public class Sommatoria extends OperatoreConSerieDiDati {


    @Override
    public String toString() {
        return "sum";
    }


    @Override
    public int getPrecedence() {
        return 100;
    }


    @Override
    public Numero calcola(Numero primoArgomento, Numero secondoArgomento, boolean DEG) throws MathErrorException {

        // An absent or empty inner series is an error, not a sum of zero.
        if (innerSerie == null || innerSerie.isEmpty()) {
            throw new MathErrorException(R.string.MATH_ERROR_argomento_mancante);
        }


        /* serie di stringhe (operazioni da calcolare per comprendere la sommatoria) */
        ArrayList<String> serieDiStringhe = innerSerie.getSerie();

        /* serie di risutati decimali */
        ArrayList<BigDecimal> serie = new ArrayList<BigDecimal>();

        /* calcolo di ogni singola operazione della serie */
        for (int i = 0; i < serieDiStringhe.size(); i++) {

            // Each entry is an independent expression string evaluated by its own Calculator2. The
            // operator's own arguments and DEG are never used.
            Calculator2 calc = new Calculator2(serieDiStringhe.get(i), true);
            serie.add(new BigDecimal(calc.calculate().getValore()));
        }


        /* si sommano i risultati */
        BigDecimal res = new BigDecimal(0);

        for (int i = 0; i < serie.size(); i++) {
            // Every partial sum is rounded to mc, so the total can differ from exact summation.
            res = res.add(serie.get(i), mc);
        }


        Numero finale = new NumeroReale(res.toString());


        return finale;
    }


}
