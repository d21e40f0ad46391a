package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class PreviousEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public PreviousEvent(int value) {
    super(value);
  }
}
