package o2;

import java.util.ArrayList;

// Stands in for Play Billing's billing flow params, filled in field by field by the purchase flow.
public final class d_2 {
    public boolean a;          // the products carry a package name
    public String b;           // obfuscated account id
    public String c;           // obfuscated profile id
    public b_2 d;              // subscription update params
    public g5.s_2 e;           // product params (a_2)
    public ArrayList f;        // SKU details (none: the store answers product details)
    public boolean g;          // offer personalized by the developer

    // One product to buy, with the offer token chosen.
    public static final class a_2 {
        public final f a;
        public final String b;

        public a_2(a_3 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_3 {
            public f a;      // product details
            public String b; // offer token
        }
    }

    // Subscription update params: the old purchase's token and the proration mode.
    public static final class b_2 {
        public String a;
        public int b;
    }
}
