package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class EnterEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public EnterEvent(int value) {
    super(value);
  }
}
