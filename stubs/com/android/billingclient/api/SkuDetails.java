package com.android.billingclient.api;

// Stands in for Play Billing's SKU details: the purchase flow only casts to it; the stand-in's
// store answers with product details (o2.f), never SKU details.
public final class SkuDetails {
}
