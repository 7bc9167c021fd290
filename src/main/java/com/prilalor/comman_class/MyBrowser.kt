package com.prilalor.comman_class

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps every link opened inside the WebView instead of handing it to an external browser.
 */
class MyBrowser(activity: Activity) : WebViewClient() {

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }
}
