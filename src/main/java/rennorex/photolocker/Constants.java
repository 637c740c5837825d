/*
 * An empty final class with no fields or methods.
 */
package rennorex.photolocker;

public final class Constants {
}
