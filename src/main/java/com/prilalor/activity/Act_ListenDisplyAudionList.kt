/*
 * Displays a web page whose URL arrives in the intent extra webview_url, titled by the name extra,
 * in a WebView with JavaScript, file access and an app cache enabled. In onPause the page is
 * swapped for about:blank, which halts any playing audio. onResume reloads the original URL from
 * the intent when that blank page is still showing, and onDestroy releases the WebView.
 */
package com.prilalor.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.prilalor.R
import com.prilalor.comman_class.MyBrowser
import com.prilalor.comman_class.RegularTextview

class Act_ListenDisplyAudionList : Act_Base(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act__listen_disply_audion_list)
        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }

    override fun initToolbar() {
        val name = intent.getStringExtra("name")
        val tvToolbarName = findViewById<RegularTextview>(R.id.tvToolbarName)
        tvToolbarName.text = name
    }

    override fun initIds() {

    }

    override fun initComponent() {

    }

    override fun initListeners() {
        findViewById<View>(R.id.imgToolbarBack).setOnClickListener(this)
    }

    /**
     * Every setting goes through a fresh findViewById lookup of the same view. The zoom and render
     * settings come after loadUrl, so they apply to the page already being loaded, and the app
     * cache is placed in the app's cacheDir.
     */
    override fun initData() {
        val url=intent.getStringExtra("webview_url")
        findViewById<WebView>(R.id.wbAudioDisplay).settings.loadsImagesAutomatically = true
        findViewById<WebView>(R.id.wbAudioDisplay).settings.setAppCacheEnabled(true)
        findViewById<WebView>(R.id.wbAudioDisplay).settings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        findViewById<WebView>(R.id.wbAudioDisplay).settings.allowFileAccess = true
        findViewById<WebView>(R.id.wbAudioDisplay).settings.setAppCacheEnabled(true)
        // With false, only the in-memory resource cache is cleared, and files on disk are kept.
        findViewById<WebView>(R.id.wbAudioDisplay).clearCache(false)
        findViewById<WebView>(R.id.wbAudioDisplay).canGoBack()
        findViewById<WebView>(R.id.wbAudioDisplay).canGoForward()
        findViewById<WebView>(R.id.wbAudioDisplay).scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        findViewById<WebView>(R.id.wbAudioDisplay).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wbAudioDisplay).webViewClient = MyBrowser(this)
        findViewById<WebView>(R.id.wbAudioDisplay).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wbAudioDisplay).loadUrl(url)
        // Built-in zoom is turned on with its on-screen controls hidden, but setSupportZoom(false)
        // then disables zooming, so pinch zoom has no effect.
        findViewById<WebView>(R.id.wbAudioDisplay).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.wbAudioDisplay).settings.displayZoomControls = false
        findViewById<WebView>(R.id.wbAudioDisplay).settings.setSupportZoom(false)
        findViewById<WebView>(R.id.wbAudioDisplay).settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
    }
    override fun onClick(v: View?) {
        when {
            v === findViewById<View>(R.id.imgToolbarBack) -> onBackPressed()
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1,0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), so the activity's own teardown happens before the WebView
        // is released.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findViewById<WebView>(R.id.wbAudioDisplay).destroy()
        }
    }
    override fun onPause() {
        super.onPause()
        // Stop playback by replacing the loaded page with an empty one
        if (findViewById<WebView>(R.id.wbAudioDisplay) != null) {
            findViewById<WebView>(R.id.wbAudioDisplay).stopLoading()
            findViewById<WebView>(R.id.wbAudioDisplay).loadUrl("about:blank")
        }
    }

    override fun onResume() {
        super.onResume()
        // The page emptied in onPause is loaded again.
        if (findViewById<WebView>(R.id.wbAudioDisplay).url == "about:blank") {
            // The URL is read again from the intent, so the page starts over from its beginning
            // instead of resuming where it stopped.
            findViewById<WebView>(R.id.wbAudioDisplay).loadUrl(intent.getStringExtra("webview_url"))
        }
    }

}
