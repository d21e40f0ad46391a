package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class HexDigitEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public HexDigitEvent(int value) {
    super(value);
  }
}
