package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueJ extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueJ(int value) {
    super(value);
  }
}
