package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueR extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueR(int value) {
    super(value);
  }
}
