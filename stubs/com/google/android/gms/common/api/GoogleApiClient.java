// Stand-in for Play services' GoogleApiClient: a client that connects to nothing.
package com.google.android.gms.common.api;

public class GoogleApiClient {
}
