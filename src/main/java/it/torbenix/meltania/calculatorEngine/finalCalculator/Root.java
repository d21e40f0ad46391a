/*
 * Wraps one Elemento as a tree's root, stored by the constructor and returned by getElemento.
 */
package it.torbenix.meltania.calculatorEngine.finalCalculator;

import it.torbenix.meltania.calculatorEngine.elementi.Elemento;

public class Root<T> {

	//root of tree
	public Elemento data;

	public Root(Elemento data){
		this.data=data;
	}
	
	public Elemento getElemento(){
		return this.data;
	}
}
