// Stand-in for Play services' App Indexing API holder: a is the API token handed to the client builder.
package com.google.android.gms.a;

public class a {
    public static final Object a = new Object();
}
