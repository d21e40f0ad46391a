package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueO extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueO(int value) {
    super(value);
  }
}
