/*
 * Reports whether the device has a connected active network, using the ConnectivityManager of the
 * context it was given.
 */
package com.syrorio.resi.lengkap.Api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection {

    private Context context;

    public NetworkConnection(Context context) {
        this.context = context;
    }

    // True when the active network is connected
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline rather than throwing.
        return networkInfo != null && networkInfo.isConnected();
    }
}
