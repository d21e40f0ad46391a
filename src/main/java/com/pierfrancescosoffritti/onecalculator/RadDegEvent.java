package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class RadDegEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public RadDegEvent(int value) {
    super(value);
  }
}
