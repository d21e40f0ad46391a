package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class NextEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public NextEvent(int value) {
    super(value);
  }
}
