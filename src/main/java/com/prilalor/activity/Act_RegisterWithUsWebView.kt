/*
 * Displays a page in a WebView, with the toolbar title and the address both taken from the
 * launching intent's "RegisterName" and "RegisterUrl" extras. onCreate inflates the layout first
 * and then runs the init hooks in order. initToolbar sets the title, and initData configures the
 * WebView, attaches MyBrowser as its client and loads the address. The back arrow and system back
 * share onBackPressed.
 */
package com.prilalor.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import com.prilalor.R
import com.prilalor.comman_class.MyBrowser
import kotlinx.android.synthetic.main.activity_act__register_with_us_web_view.*

class Act_RegisterWithUsWebView : Act_Base(),View.OnClickListener {


    override fun onClick(view: View?) {
       when(view){
           imgToolbarBack->{
               onBackPressed()
           }
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act__register_with_us_web_view)
        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    override fun initIds() {

    }

    override fun initToolbar() {

        // getStringExtra returns null when the extra is absent, and a TextView given null text
        // shows nothing, so the title is then blank.
        var registerName=intent.getStringExtra("RegisterName")

        tvToolbarName.text=registerName
    }

    override fun initComponent() {

    }

    override fun initListeners() {
        imgToolbarBack.setOnClickListener(this)
    }

    override fun initData() {
        // Set by Act_RegisterWithUs, and loaded further down once JavaScript and the client are
        // configured.
        var regiesterUrl=intent.getStringExtra("RegisterUrl")
        registerWeView!!.settings.loadsImagesAutomatically = true
        registerWeView!!.settings.setAppCacheEnabled(true)
        registerWeView!!.settings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        registerWeView!!.settings.allowFileAccess = true
        registerWeView!!.settings.setAppCacheEnabled(true)
        // Passing false clears only the in-memory resource cache and keeps the cache files on
        // disk.
        registerWeView!!.clearCache(false)
        registerWeView!!.canGoBack()
        registerWeView!!.canGoForward()
        registerWeView!!.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        registerWeView!!.settings.javaScriptEnabled = true
        // Handing MyBrowser this activity and setting it as the WebViewClient routes this
        // WebView's navigation callbacks to it instead of the default handling.
        val myBrowser = MyBrowser(this)
        registerWeView!!.webViewClient = myBrowser
        registerWeView.settings.javaScriptEnabled = true
        registerWeView!!.loadUrl(regiesterUrl)
        // Built-in zoom with displayZoomControls false means any zoom comes from gestures, with no
        // on-screen zoom buttons.
        registerWeView!!.settings.builtInZoomControls = true
        registerWeView!!.settings.displayZoomControls = false
        registerWeView!!.settings.setSupportZoom(false)
        registerWeView!!.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1,0)
    }

}
