package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class EqualsIntEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public EqualsIntEvent(int value) {
    super(value);
  }
}
