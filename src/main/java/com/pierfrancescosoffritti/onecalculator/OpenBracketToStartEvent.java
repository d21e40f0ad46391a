/*
 * Event object that wraps one int, handed to its IntValue2 superclass.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class OpenBracketToStartEvent extends IntValue2 {
  public OpenBracketToStartEvent(int value) {
    super(value);
  }
}
