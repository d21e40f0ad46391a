package com.pierfrancescosoffritti.onecalculator;

public final class SlotKindB extends IntValue2 {
  public SlotKindB(int paramInt) {
    super(paramInt);
  }
}
