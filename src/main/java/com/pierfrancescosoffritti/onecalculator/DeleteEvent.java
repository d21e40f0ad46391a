package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class DeleteEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public DeleteEvent(int value) {
    super(value);
  }
}
