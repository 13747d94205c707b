package o2;

import java.util.ArrayList;
import java.util.List;

// Stands in for Play Billing's product query params: the products (id and type) to look up.
public final class i_2 {
    final List<b_2> products;

    /**
     * Takes an empty or mixed-type list, unlike Play Billing, whose build rejects either.
     */
    public i_2(a_2 builder) {
        this.products = builder.products;
    }

    public static final class a_2 {
        List<b_2> products = new ArrayList<>();

        public a_2 a(List<b_2> productList) {
            this.products = new ArrayList<>(productList);
            return this;
        }
    }

    // One product to look up.
    public static final class b_2 {
        final String productId;
        final String productType;

        b_2(a_2 builder) {
            this.productId = builder.a;
            this.productType = builder.b;
        }

        public static final class a_2 {
            public String a; // product id
            public String b; // product type ("subs")

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
