/*
 * Holds one int value, passed unchanged to the IntValue2 constructor.
 */
package com.pierfrancescosoffritti.onecalculator;

public final class SlotKindE extends IntValue2 {
  public SlotKindE(int value) {
    super(value);
  }
}
