package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueZ extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueZ(int value) {
    super(value);
  }
}
