package rennorex.photolocker.util;

/**
 * Receives the billing processor's events: ready, error (1 = user cancelled), purchase and restored history.
 */
public interface BillingEventListener {
    void onBillingInitialized();

    /**
     * An errorCode of 1 is a user cancel rather than a failure.
     */
    void onBillingError(int errorCode, Throwable error);

    void onPurchaseComplete(String productId, TransactionDetails details);

    void onPurchaseHistoryRestored();
}
