package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class SearchEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public SearchEvent(int value) {
    super(value);
  }
}
