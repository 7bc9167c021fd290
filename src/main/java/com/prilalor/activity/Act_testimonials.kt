/*
 * Screen with a toolbar and a WebView; its back arrow leaves the screen. onCreate sets the layout
 * before running the init steps, because those steps reach views from it. initData turns on
 * JavaScript, keeps link taps inside the view and then loads the page.
 */
package com.prilalor.activity

import android.os.Bundle
import android.view.View
import com.prilalor.R
import com.prilalor.comman_class.MyBrowser
import kotlinx.android.synthetic.main.act_testimonials.*

/**
 * Shows the testimonials web page inside a WebView.
 */
class Act_testimonials : Act_Base(), View.OnClickListener {

    override fun onClick(view: View?) {
        when (view) {
            imgToolbarBack -> {
                onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_testimonials)
        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()
    }

    override fun initIds() {

    }

    override fun initToolbar() {
        tvToolbarName.text = getString(R.string.testimonials)
    }

    override fun initComponent() {

    }

    override fun initListeners() {
        imgToolbarBack.setOnClickListener(this)
    }

    override fun initData() {
        wvTestimonials.settings.javaScriptEnabled = true
        // Links tapped on the page stay inside this WebView.
        wvTestimonials.webViewClient = MyBrowser(this)
        wvTestimonials.loadUrl("http://sampleorg.example/testimonials/")
    }

    // The base back handling runs first, then onBackPress with 1 and 0. The toolbar arrow also
    // ends up here.
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1, 0)
    }

}
