package com.pierfrancescosoffritti.meltania;

public final class SlotKindE extends IntValue2 {
  public SlotKindE(int paramInt) {
    super(paramInt);
  }
}
