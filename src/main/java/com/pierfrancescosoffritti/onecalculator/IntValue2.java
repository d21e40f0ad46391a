package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
abstract class IntValue2 {

  private int value;

  /**
   * Basic constructor for child classes.
   *
   * @param value The value of this object.
   */
  public IntValue2(int value) {
    this.value = value;
  }

  /**
   * Returns the {@link Integer} held by this instance.
   *
   * @return An {@link Integer}.
   */
  public int getValue() {
    return value;
  }

  /**
   * Returns the id of the button that posted this event.
   *
   * @return A button id.
   */
  public int getButtonId() {
    return value;
  }
}
