/*
 * Package-private immutable product value with an int id and three required strings, compared by
 * value against any ProductBase.
 */
package com.pierfrancescosoffritti.onecalculator.model;

final class Product extends ProductBase {
  private final int id;
  private final String sku;
  private final String image;
  private final String name;

  /**
   * id is stored before the checks; the strings are checked in the order sku, image, name, and the
   * first null one throws.
   */
  Product(int id2, String sku2, String image2, String name2) {
    this.id = id2;
    if (sku2 != null) {
      this.sku = sku2;
      if (image2 != null) {
        this.image = image2;
        if (name2 != null) {
          this.name = name2;
        } else {
          throw new NullPointerException("Null name");
        }
      } else {
        throw new NullPointerException("Null image");
      }
    } else {
      throw new NullPointerException("Null sku");
    }
  }

  @Override
  public final int getId() {
    return this.id;
  }

  @Override
  public final String getSku() {
    return this.sku;
  }

  @Override
  public final String getImage() {
    return this.image;
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final boolean equals(Object o) {
    boolean z = false;
    if (o != this) {
      // Any ProductBase whose id and three getters match counts as equal, not only another
      // Product.
      if (o instanceof ProductBase) {
        ProductBase that = (ProductBase) o;
        if (this.id == that.getId() && this.sku.equals(that.getSku()) && this.image.equals(that.getImage()) && this.name.equals(that.getName())) {
          z = true;
        }
      }
      return z;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The int id enters directly rather than through a hash; e.g. id 0 starts the chain at
    // 1000003, then each step multiplies by 1000003 and XORs in the next field's hash.
    return ((((((this.id ^ 1000003) * 1000003) ^ this.sku.hashCode()) * 1000003) ^ this.image.hashCode()) * 1000003) ^ this.name.hashCode();
  }
}
