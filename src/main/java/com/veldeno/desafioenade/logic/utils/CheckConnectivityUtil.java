/*
 * Reports whether the device has an active network that is connected. When there is no active
 * network the result is false rather than an exception.
 */
package com.veldeno.desafioenade.logic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckConnectivityUtil {
    public static boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
