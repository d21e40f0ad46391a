package com.pierfrancescosoffritti.onecalculator.billing;

// the details of an item on sale
public final class SkuDetails {
}
