package l3;

/** Stands in for Google Mobile Ads' LoadAdError: what a failed load reports. */
public final class j_2 {}
