/*
 * Reports network connectivity: on each broadcast, onReceive reads the active network from
 * ConnectivityManager, computes a connected flag and hands it to the one listener held in the
 * companion object. The companion's isConnected getter runs the same check on demand through the
 * AppController instance. Assigning connectivityReceiverListener replaces any earlier listener;
 * while it is null, changes are only logged.
 */
package com.prilalor.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.support.annotation.RequiresApi
import android.util.Log
import com.prilalor.app.AppController

class Connectivity_Receiver : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceive(context: Context, intent: Intent) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // Connected-or-connecting already yields true, so the type checks below can only set true,
        // never clear it.
        var isConnected =
            activeNetwork != null && activeNetwork.isConnectedOrConnecting
        if (activeNetwork != null) {
            if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE && activeNetwork.isConnected)
                isConnected = true
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnected)
                isConnected = true

        }
        Log.e(this.javaClass.simpleName, "OnReceive ------- $isConnected")
        if (connectivityReceiverListener != null)
            connectivityReceiverListener!!.onNetworkConnectionChanged(isConnected)
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {

        @JvmStatic
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

        val isConnected: Boolean
            get() {
                // The !! throws if AppController.instance is still null, so read this only once
                // that instance exists.
                val cm = AppController.instance!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting ||
                        activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_MOBILE && activeNetwork.isConnected ||
                        activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnected
            }
    }
}
