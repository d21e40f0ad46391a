package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueQ extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueQ(int value) {
    super(value);
  }
}
