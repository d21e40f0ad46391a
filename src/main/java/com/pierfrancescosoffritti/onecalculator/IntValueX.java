package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueX extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueX(int value) {
    super(value);
  }
}
