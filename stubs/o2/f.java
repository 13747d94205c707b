package o2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stands in for Play Billing's product details (the code also names it o2.ProductDetails): one
// subscription of the stand-in's store, with its offers (d_2) and their pricing phases (b_2).
public final class f {
    // The store's four subscriptions, in the order of the subscriptionIds setting: title, price per
    // period, and for the 3-month plan an introductory offer (first-period price, offer tag).
    static final String[][] PLANS = {
            {"1 Month subscription", "$4.99", null, null},
            {"3 Month subscription", "$11.99", "$5.99", "50off"},
            {"6 Month subscription", "$19.99", null, null},
            {"1 Year subscription", "$29.99", null, null}};

    public final String c;                      // product id
    public final String d = "subs";             // product type
    public final String f;                      // title
    public final String g = "";                 // SKU details token: none
    public final String h = null;               // serialized doc id: none
    public final List<d_2> i = new ArrayList<>(); // offers: the introductory one first, then the base plan
    final a_2 e = null;                         // one-time purchase offer: none for subscriptions
    final String packageName;

    /**
     * Builds offers from the fixed plan table, unlike Play Billing, which reads product details
     * from the store's answer.
     */
    f(int plan, String productId, String packageName) {
        String[] data = PLANS[plan];
        this.c = productId;
        this.f = data[0];
        this.packageName = packageName;
        if (data[2] != null) {
            i.add(new d_2(productId + ":intro", Arrays.asList(new b_2(data[2]), new b_2(data[1])), data[3]));
        }
        i.add(new d_2(productId + ":base", Arrays.asList(new b_2(data[1])), null));
    }

    public a_2 a() {
        return e;
    }

    public String b() {
        return packageName;
    }

    public static final class a_2 {
        public String a; // offer token
    }

    // A pricing phase.
    public static final class b_2 {
        public final String a; // formatted price

        b_2(String price) {
            this.a = price;
        }
    }

    // An offer's pricing phases.
    public static final class c_2 {
        public final List<b_2> a;

        c_2(List<b_2> phases) {
            this.a = phases;
        }
    }

    // A subscription offer.
    public static final class d_2 {
        public final String a;                              // offer token
        public final c_2 b;                                 // pricing phases
        public final ArrayList<String> c = new ArrayList<>(); // offer tags

        d_2(String token, List<b_2> phases, String tag) {
            this.a = token;
            this.b = new c_2(phases);
            if (tag != null) {
                c.add(tag);
            }
        }
    }
}
