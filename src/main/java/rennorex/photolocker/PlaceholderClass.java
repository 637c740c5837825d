/*
 * Declares an empty class with no fields or methods.
 */
package rennorex.photolocker;

class PlaceholderClass {
}
