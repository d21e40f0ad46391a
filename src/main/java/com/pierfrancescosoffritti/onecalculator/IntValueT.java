package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueT extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueT(int value) {
    super(value);
  }
}
