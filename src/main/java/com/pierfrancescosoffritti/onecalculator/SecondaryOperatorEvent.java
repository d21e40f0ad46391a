package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class SecondaryOperatorEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public SecondaryOperatorEvent(int value) {
    super(value);
  }
}
