package com.pierfrancescosoffritti.onecalculator.model;

//articolo acquistabile piu' volte (es. una donazione)
public abstract class Consumable {
  /**
   * ConsumableItem requires every one of these values to be non-null.
   */
  public abstract String getSku();

  public abstract String getTitle();

  public abstract String getDescription();

  public abstract String getPrice();
}
