package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class CloseAllBracketsEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public CloseAllBracketsEvent(int value) {
    super(value);
  }
}
