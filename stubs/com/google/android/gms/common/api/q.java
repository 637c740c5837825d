// Stand-in for Play services' GoogleApiClient builder: a(api) adds an API, b() builds the client.
package com.google.android.gms.common.api;

import android.content.Context;

public class q {
    public q(Context context) {
    }

    public q a(Object api) {
        return this;
    }

    public GoogleApiClient b() {
        return new GoogleApiClient();
    }
}
