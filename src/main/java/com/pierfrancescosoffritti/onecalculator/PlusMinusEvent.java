/*
 * Event object that wraps one int, handed to its IntValue2 superclass.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class PlusMinusEvent extends IntValue2 {
  public PlusMinusEvent(int value) {
    super(value);
  }
}
