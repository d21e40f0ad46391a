/*
 * Event object that wraps one int, handed to its IntValue2 superclass.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class OperatorEvent extends IntValue2 {
  public OperatorEvent(int value) {
    super(value);
  }
}
