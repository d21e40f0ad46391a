package it.torbenix.meltania.calculatorEngine.elementi;

import it.meltania.R;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Classe che rappresenta una seria di dati del tipo "(numero1|numero2|numero3|numero4)"
 */
public class SerieDiDati extends SerieAbstract {

    private ArrayList<String> serieDiDati;


    /**
     * @param serieDiStringhe serie di dati separati da "|"
     * @throws MathErrorException se la stringa non contiene alcun separatore "|"
     */
    public SerieDiDati(String serieDiStringhe) throws MathErrorException {

        serieDiDati = new ArrayList<String>();



        /* parsing della lista di dati | */
        if(serieDiStringhe.contains("|"))
        {
            StringTokenizer tok = new StringTokenizer(serieDiStringhe, "|");

            while (tok.hasMoreTokens()) {

                String sNum = tok.nextToken().trim(); /* escape dei whitespace */
                serieDiDati.add(sNum);
            }
        } else
            throw new MathErrorException(R.string.MATH_ERROR_argomento_non_e_serie);
    }


    @Override
    public boolean isSerieNumerica() {
        return false;
    }


    @Override
    public boolean isSerieDiDati() {
        return true;
    }


    @Override
    public boolean isEmpty() {
        return serieDiDati.isEmpty();
    }


    @Override
    public int getSize() {
        return serieDiDati.size();
    }


    @Override
    public ArrayList<String> getSerie() {
        return serieDiDati;
    }


    @Override
    public String toString() {
        String res = "";

        res += "(";

        for (int i = 0; i < serieDiDati.size(); i++) {
            res += serieDiDati.get(i);

            if (i < serieDiDati.size() - 1) {
                res += "|";
            }
        }

        res += ")";

        return res;

    }
}
