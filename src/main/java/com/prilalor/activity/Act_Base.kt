/*
 * Base activity for the app's screens. Its onCreate starts Crashlytics and Fresco, stores this
 * activity, creates a SessionManager and registers a receiver for connectivity-change broadcasts,
 * which onDestroy unregisters. Subclasses supply the five init hooks and call them from their own
 * onCreate after super.onCreate. onResume makes the resumed activity the connectivity listener
 * held by AppController.
 */
package com.prilalor.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.facebook.drawee.backends.pipeline.Fresco
import com.prilalor.R
import com.prilalor.app.AppController
import com.prilalor.comman_class.SessionManager
import com.prilalor.receiver.Connectivity_Receiver
import io.fabric.sdk.android.Fabric

@SuppressLint("Registered")
abstract class Act_Base : AppCompatActivity(), Connectivity_Receiver.ConnectivityReceiverListener {

    private var snackbar: Snackbar? = null
    var connectivityReceiver: Connectivity_Receiver? = null
    lateinit var activity: Activity
    fun getActivity(): Act_Base = this
    lateinit var sessionManager: SessionManager

    var isConnected: Boolean = false


    abstract fun initToolbar()

    abstract fun initIds()

    abstract fun initComponent()

    abstract fun initListeners()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fabric.with(this, Crashlytics())
        Fresco.initialize(this)
        initBaseComponant()
        connectivityReceiver = Connectivity_Receiver()
        sessionManager = SessionManager(this)
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
    }

    private fun initBaseComponant() {
        activity = this@Act_Base

    }

    override fun onResume() {
        super.onResume()
        // This runs each time a screen returns to the foreground, so the listener is always the
        // activity that resumed most recently.
        AppController.getInstance()!!.setConnectivityListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unregistering, such as for a receiver that is not registered, is
        // swallowed so that destruction continues.
        try {
            if (connectivityReceiver != null)
                unregisterReceiver(connectivityReceiver)

        } catch (e: Exception) {

        }


    }

    /**
     * left_to_right takes priority: (1,1) plays the back slide, (0,1) plays the slide-down, and
     * any other pair keeps the default transition.
     */
    fun onBackPress(left_to_right: Int, bottom_to_top: Int) {

        if (left_to_right == 1) {
            overridePendingTransition(R.anim.back_left_to_right, R.anim.back_right_to_left)
        } else if (bottom_to_top == 1) {
            overridePendingTransition(R.anim.slide_down, R.anim.slide_out_down)
        }


    }


}
