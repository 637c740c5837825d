/*
 * Holds a Context and checks connectivity on demand; each call asks the service afresh and caches
 * nothing.
 */
package rennorex.photolocker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection, through the platform's connectivity service.
 */
class NetworkChecker {

    final Context context;

    NetworkChecker(Context context) {
        this.context = context;
    }

    boolean isConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // No active network, or one that exists but is not connected yet, also gives false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
