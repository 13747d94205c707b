package o2;

// Stands in for Play Billing's fixed billing results that the purchase flow hands back.
public final class v_2 {
    public static final e_2 i = e_2.of(0, "");
    public static final e_2 j = e_2.of(-1, "The billing service is not connected.");
    public static final e_2 k = e_2.of(-3, "The billing service did not answer in time.");
    public static final e_2 f = e_2.of(-2, "Extra buy-intent params are not supported.");
    public static final e_2 l = e_2.of(-2, "Subscriptions are not supported.");
    public static final e_2 m = e_2.of(-2, "Multi-item purchases are not supported.");
    public static final e_2 n = e_2.of(-2, "Offer tokens are not supported.");
    public static final e_2 o = e_2.of(-2, "Product details purchases are not supported.");
}
