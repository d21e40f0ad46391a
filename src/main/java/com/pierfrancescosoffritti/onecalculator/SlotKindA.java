package com.pierfrancescosoffritti.onecalculator;

public final class SlotKindA extends IntValue2 {
  public SlotKindA(int paramInt) {
    super(paramInt);
  }
}
