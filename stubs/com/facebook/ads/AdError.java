package com.facebook.ads;

/** Stands in for Facebook Audience Network's AdError: what a failed load reports. */
public final class AdError {}
