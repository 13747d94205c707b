package o2;

import java.util.List;

// Stands in for Play Billing's product details listener: hears the products (o2.f) a query found.
public interface g_2 {
    void a(List<f> productDetailsList);
}
