/*
 * Static helper that reports whether the device has an active, connected network. The private
 * constructor prevents instances.
 */
package com.lantaza.rikdevpat.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityChecker {

    private ConnectivityChecker() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network counts as offline.
        return network != null && network.isConnected();
    }
}
