package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class EqualsEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public EqualsEvent(int value) {
    super(value);
  }
}
