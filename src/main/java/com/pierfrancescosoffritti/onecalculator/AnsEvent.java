package com.pierfrancescosoffritti.onecalculator;

/**
 * {@link Integer} value holder.
 */
public final class AnsEvent extends IntValue2 {

  /**
   * @param value The value of this object.
   */
  public AnsEvent(int value) {
    super(value);
  }
}
