package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueS extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueS(int value) {
    super(value);
  }
}
