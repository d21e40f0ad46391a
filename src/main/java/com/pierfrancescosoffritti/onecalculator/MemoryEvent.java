package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class MemoryEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public MemoryEvent(int value) {
    super(value);
  }
}
