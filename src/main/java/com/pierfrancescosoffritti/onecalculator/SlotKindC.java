package com.pierfrancescosoffritti.onecalculator;

public final class SlotKindC extends IntValue2 {
  public SlotKindC(int paramInt) {
    super(paramInt);
  }
}
