package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class LongDeleteEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public LongDeleteEvent(int value) {
    super(value);
  }
}
