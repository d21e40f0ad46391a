package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueW extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueW(int value) {
    super(value);
  }
}
