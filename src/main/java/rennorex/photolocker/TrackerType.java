/*
 * Enumerates three tracker kinds: app, global and e-commerce.
 */
package rennorex.photolocker;

public enum TrackerType {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
}
