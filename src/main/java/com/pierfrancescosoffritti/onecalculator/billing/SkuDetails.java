package com.pierfrancescosoffritti.onecalculator.billing;

// the details of an item on sale
public final class SkuDetails {

    public String title;
    public String description;
    public String price;
}
