// Stand-in for the in-app billing processor that talks to the store: it answers unpaid unless a test marks a product owned.
package billing;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rennorex.photolocker.util.BillingEventListener;
import rennorex.photolocker.util.TransactionDetails;

public class BillingProcessor {
    private static final List<String> owned = new ArrayList<>();
    private final BillingEventListener handler;

    public BillingProcessor(Context context, String licenseKey, BillingEventListener handler) {
        this.handler = handler;
        handler.onBillingInitialized();
    }

    public static void markOwnedForTest(String productId) {
        owned.add(productId);
    }

    public void purchase(Activity activity, String productId) {
        if (owned.contains(productId)) {
            handler.onPurchaseComplete(productId, new TransactionDetails(productId, UUID.randomUUID().toString()));
        } else {
            handler.onBillingError(1, null);
        }
    }

    public List<String> getPurchasedItems() {
        return new ArrayList<>(owned);
    }

    public List<String> getSubscriptions() {
        return new ArrayList<>(owned);
    }
}
