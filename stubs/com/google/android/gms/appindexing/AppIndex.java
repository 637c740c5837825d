// Stand-in for Play services' App Indexing: API is the API token handed to the client builder.
package com.google.android.gms.appindexing;

public class AppIndex {
    public static final Object API = new Object();
}
