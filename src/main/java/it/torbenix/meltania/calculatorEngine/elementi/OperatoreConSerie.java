/*
 * Contract for operators that compute from a series handed over through setSerie.
 */
package it.torbenix.meltania.calculatorEngine.elementi;

public interface OperatoreConSerie
{

    public Numero calcola(Numero primoArg, Numero secondoArg, boolean DEG) throws MathErrorException;

    public void setSerie(Serie serieDiDati);
}
