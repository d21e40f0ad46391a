package com.pierfrancescosoffritti.onecalculator;

public final class SlotKindD extends IntValue2 {
  public SlotKindD(int paramInt) {
    super(paramInt);
  }
}
