package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class CancEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public CancEvent(int value) {
    super(value);
  }
}
