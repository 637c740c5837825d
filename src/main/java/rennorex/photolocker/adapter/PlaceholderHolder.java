/*
 * Declares an empty package-private class with no fields or methods.
 */
package rennorex.photolocker.adapter;

class PlaceholderHolder {
}
