package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueV extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueV(int value) {
    super(value);
  }
}
