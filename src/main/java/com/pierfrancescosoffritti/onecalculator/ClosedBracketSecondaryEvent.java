package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class ClosedBracketSecondaryEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public ClosedBracketSecondaryEvent(int value) {
    super(value);
  }
}
