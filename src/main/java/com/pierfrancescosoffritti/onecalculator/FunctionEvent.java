package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class FunctionEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public FunctionEvent(int value) {
    super(value);
  }
}
