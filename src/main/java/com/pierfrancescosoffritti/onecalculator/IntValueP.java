package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class IntValueP extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public IntValueP(int value) {
    super(value);
  }
}
