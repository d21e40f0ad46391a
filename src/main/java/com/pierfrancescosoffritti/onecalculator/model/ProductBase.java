/*
 * Abstract product with purchased and selected flags; create builds a Product, and description and
 * image URL fall back to the name and image.
 */
package com.pierfrancescosoffritti.onecalculator.model;

//prodotto in vendita (es. un tema)
public abstract class ProductBase {
  public boolean purchased;
  public boolean selected;

  public static ProductBase create(int id, String sku, String image, String name) {
    return new Product(id, sku, image, name);
  }

  public abstract int getId();

  public abstract String getSku();

  public abstract String getImage();

  public abstract String getName();

  /**
   * Subclasses that do not override it show the name as the description.
   */
  public String getDescription() {
    return getName();
  }

  public String getImageUrl() {
    return getImage();
  }
}
