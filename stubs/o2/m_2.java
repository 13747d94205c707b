package o2;

import android.os.Bundle;

import java.util.concurrent.Callable;

// Stands in for Play Billing's plain buy-intent call (no extra params): asks the client's store for
// the buy intent of one product.
public final class m_2 implements Callable<Bundle> {
    final b_2 client;
    final String productId;
    final String productType;

    public m_2(b_2 client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() throws Exception {
        return client.buyIntent(productId, productType);
    }
}
