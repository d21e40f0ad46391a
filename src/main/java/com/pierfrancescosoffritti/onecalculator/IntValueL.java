package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueL extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueL(int value) {
    super(value);
  }
}
