package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class NumberEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public NumberEvent(int value) {
    super(value);
  }
}
