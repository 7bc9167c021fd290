package com.prilalor.app

import android.app.Application
import com.prilalor.receiver.Connectivity_Receiver

/**
 * Application class; keeps the running instance so code without a Context can reach it.
 */
class AppController : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /**
     * Only one listener is kept: the last one set receives connectivity changes.
     */
    fun setConnectivityListener(listener: Connectivity_Receiver.ConnectivityReceiverListener) {
        Connectivity_Receiver.connectivityReceiverListener = listener
    }

    companion object {

        // Null until onCreate has run.
        @JvmField
        var instance: AppController? = null

        fun getInstance(): AppController? = instance
    }
}
