package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueM extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueM(int value) {
    super(value);
  }
}
