/*
 * Immutable value object holding four required strings, compared by value against any Consumable
 * through its getters, with a hash that mixes all four fields.
 */
package com.pierfrancescosoffritti.onecalculator.model;

public final class ConsumableItem extends Consumable {
  private final String sku;
  private final String title;
  private final String description;
  private final String price;

  /**
   * Arguments are checked in the order SKU, title, description, price, so when several are null
   * the exception names the first one; an instance never holds a null field.
   */
  public ConsumableItem(String skuVal, String titleVal, String descriptionVal, String priceVal) {
    if (skuVal != null) {
      this.sku = skuVal;
      if (titleVal != null) {
        this.title = titleVal;
        if (descriptionVal != null) {
          this.description = descriptionVal;
          if (priceVal != null) {
            this.price = priceVal;
          } else {
            throw new NullPointerException("Null price");
          }
        } else {
          throw new NullPointerException("Null description");
        }
      } else {
        throw new NullPointerException("Null title");
      }
    } else {
      throw new NullPointerException("Null SKU");
    }
  }

  @Override
  public final String getSku() {
    return this.sku;
  }

  @Override
  public final String getTitle() {
    return this.title;
  }

  @Override
  public final String getDescription() {
    return this.description;
  }

  @Override
  public final String getPrice() {
    return this.price;
  }

  @Override
  public final String toString() {
    return "ConsumableItem{SKU=" + this.sku + ", title=" + this.title + ", description=" + this.description + ", price=" + this.price + "}";
  }

  /**
   * Equal to any Consumable whose four getters return equal strings, not only to another
   * ConsumableItem; null or a non-Consumable gives false.
   */
  @Override
  public final boolean equals(Object o) {
    boolean z = false;
    if (o != this) {
      if (o instanceof Consumable) {
        Consumable that = (Consumable) o;
        if (this.sku.equals(that.getSku()) && this.title.equals(that.getTitle()) && this.description.equals(that.getDescription()) && this.price.equals(that.getPrice())) {
          z = true;
        }
      }
      return z;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each step XORs in the next field's hash and multiplies by 1000003, so order matters:
    // swapping the title and description values changes the hash.
    return ((((((this.sku.hashCode() ^ 1000003) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.description.hashCode()) * 1000003) ^ this.price.hashCode();
  }
}
