package o2;

import android.os.Bundle;

import java.util.concurrent.Callable;

// Stands in for Play Billing's buy-intent call with extra params: asks the client's store for the
// buy intent of one product (the store needs only the product; the version and extras go unused).
public final class l_2 implements Callable<Bundle> {
    final b_2 client;
    final String productId;
    final String productType;

    public l_2(b_2 client, int apiVersion, String productId, String productType, d_2 params, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() throws Exception {
        return client.buyIntent(productId, productType);
    }
}
