package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueN extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueN(int value) {
    super(value);
  }
}
