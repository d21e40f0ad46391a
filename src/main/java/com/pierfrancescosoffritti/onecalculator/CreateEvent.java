package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class CreateEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public CreateEvent(int value) {
    super(value);
  }
}
