/*
 * The window feature is requested before setContentView, because Android throws once content has
 * been set. The clear background drawable removes the dialog frame around the ProgressBar.
 */
package com.prilalor.custom_control.common_controls

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * Untitled dialog showing only a spinner over a transparent background.
 */
class Custom_Progress(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
