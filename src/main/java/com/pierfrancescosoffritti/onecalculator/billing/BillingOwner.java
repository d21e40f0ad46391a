package com.pierfrancescosoffritti.onecalculator.billing;

import java.util.List;

// holds the skus a billing task works on
final class BillingOwner {

    List skus;
}
