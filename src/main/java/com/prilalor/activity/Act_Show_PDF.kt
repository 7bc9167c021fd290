package com.prilalor.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import com.prilalor.R

class Act_Show_PDF : Act_Base() {
    override fun initComponent() {
        TODO("not implemented")
    }

    lateinit var dialog: Dialog

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_view_pdf)
    }

    override fun initIds() {
        TODO("not implemented")
    }

    override fun initToolbar() {
        TODO("not implemented")
    }

    override fun initListeners() {
        TODO("not implemented")
    }

    override fun initData() {
        TODO("not implemented")
    }

}
