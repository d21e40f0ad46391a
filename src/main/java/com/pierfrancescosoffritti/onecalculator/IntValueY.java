package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueY extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueY(int value) {
    super(value);
  }
}
