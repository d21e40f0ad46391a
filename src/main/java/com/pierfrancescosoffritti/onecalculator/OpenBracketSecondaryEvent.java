/*
 * Event object that wraps one int, handed to its IntValue2 superclass.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class OpenBracketSecondaryEvent extends IntValue2 {
  public OpenBracketSecondaryEvent(int value) {
    super(value);
  }
}
