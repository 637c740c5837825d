package rennorex.photolocker.util;

/**
 * The record of a completed purchase: the product bought and the store's order id.
 */
public class TransactionDetails {
    /**
     * Both fields are final and set only in the constructor, so a record never changes once made.
     */
    public final String productId;
    public final String orderId;

    public TransactionDetails(String productId, String orderId) {
        this.productId = productId;
        this.orderId = orderId;
    }
}
