package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class ClearEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public ClearEvent(int value) {
    super(value);
  }
}
