package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueU extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueU(int value) {
    super(value);
  }
}
