/*
 * Shared Android helpers for toasts, view visibility and sizing, reading text from input views,
 * progress dialogs, date formatting, activity navigation and network checks. The helpers are
 * independent of each other with two exceptions: every call to Toast reuses one toast held in a
 * private top-level field, and isNetWork combines isNetworkAvailable with that toast to warn the
 * user when there is no connection.
 */
package com.prilalor.custom_control.common_controls

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import com.prilalor.R

import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("ShowToast")
fun Toast(msg: Any?, isShort: Boolean = true, app: Context) {
    // A null message shows nothing; any other value is shown through its toString().
    if (msg != null) {
        // The first call creates the shared toast with the given context, and later calls only
        // change its text, so each message replaces the one on screen instead of queueing behind
        // it.
        if (toast == null) {
            toast = Toast.makeText(app, msg.toString(), Toast.LENGTH_SHORT)
        } else {
            toast!!.setText(msg.toString())
        }
        // The duration is set on every call because the toast is reused and would otherwise keep
        // the length chosen by the previous caller.
        toast!!.duration = if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        toast!!.show()
    }

}

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

@SuppressLint("ShowToast")
private var toast: Toast? = null

fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
    // Margins are raw pixels, and the call does nothing when the view's layout params carry no
    // margins.
    if (view.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = view.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(left, top, right, bottom)
        view.requestLayout()
    }
}

fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun ImageView.setPadding(padding: Float) {
    // Converts dp to pixels before applying the same padding to all four sides, truncating the
    // result: 8.5 dp at density 2.0 gives 17 px.
    val i = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            padding,
            this.resources.displayMetrics).toInt()
    setPadding(i, i, i, i)
}

fun LoggE(tag: String, message: Any) {
    try {
        Log.e(tag, "==>" + message)
    } catch (e: Exception) {

    }
}

fun EditText.getValue(): String {
    return text.toString()
}


fun RadioButton.getValue(): String {
    return text.toString()
}

fun TextView.getValue(): String {
    return text.toString()
}

val isCalncelable = false

fun getProgressDialog(context: Context): Dialog {
    val progress = Custom_Progress(context)
    progress.setCancelable(isCalncelable)
    progress.show()
    return progress
}

fun dismissDialog(context: Context, dialog: Dialog) {
    try {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    } catch (e: Exception) {

    }
}

/**
 * Treats the receiver as milliseconds since the epoch and formats it in the device's default
 * locale and time zone.
 */
fun Long.date(pattern: String = "yyyy-MM-dd HH:mm:ss"): String? {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(this)
}

/**
 * Returns null for anonymous classes, which have no simple name.
 */
fun <T : Any> T.TAG(): String? = this::class.simpleName




private inline fun <reified T : Activity> Activity.NextActivity() {
    startActivity(Intent(this, T::class.java))
}

private inline fun <reified T : Activity> Activity.goActivity(left_to_right: Int, bottom_to_top: Int) {
    startActivity(Intent(this, T::class.java))
    // left_to_right wins when both flags are 1, bottom_to_top gives a slide-up only when
    // left_to_right is not 1, and every other case falls back to the horizontal slide: (0, 1)
    // slides up, while (1, 1) and (0, 0) slide horizontally.
    if (left_to_right == 1) {
        overridePendingTransition(
                R.anim.right_to_left, R.anim.left_to_right)
    } else if (bottom_to_top == 1) {
        overridePendingTransition(
                R.anim.slide_in_up, R.anim.stay)
    } else {
        overridePendingTransition(
                R.anim.right_to_left, R.anim.left_to_right)
    }
}


fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network this is null, so the check returns false.
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected


}

fun isNetWork(context: Context): Boolean {
    // When offline, shows the network toast with the long duration and returns false.
    return if (isNetworkAvailable(context))
        true
    else {
        Toast(context.getString(R.string.toast_net_work), false, context)
        false
    }
}
