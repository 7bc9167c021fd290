/*
 * Runs one Retrofit call from its constructor: an optional progress dialog is opened first, then
 * the call is enqueued, and whichever callback fires closes the dialog before doing anything else.
 * A successful reply's body goes to the listener, wrapped with this request's type tag. A reply
 * with a non-success code has its error message parsed by ErrorUtils. A network failure shows the
 * throwable's message.
 */
package com.garrolor.restapi

import android.app.Activity
import android.app.Dialog
import com.prilalor.custom_control.common_controls.Toast
import com.prilalor.custom_control.common_controls.dismissDialog
import com.prilalor.custom_control.common_controls.getProgressDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Enqueues call as soon as it is built; a successful body reaches listener tagged with type, errors
 * and failures are shown as a toast.
 */
class ApiRequest<T>(
    private val activity: Activity,
    call: Call<T>,
    private val type: Int,
    showProgress: Boolean,
    private val listener: ApiResponseInterface
) {

    private var progressDialog: Dialog? = null

    init {
        // The dialog is created before enqueue so that hideProgress in either callback can find
        // it. When showProgress is false it stays null, and hideProgress does nothing.
        if (showProgress)
            progressDialog = getProgressDialog(activity)

        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                hideProgress()
                if (response.isSuccessful) {
                    listener.getApiResponse(ApiResponseManager(response.body(), type))
                } else {
                    Toast(ErrorUtils.parseError(response).message(), true, activity)
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                hideProgress()
                Toast(t.message, true, activity)
            }
        })
    }

    private fun hideProgress() {
        if (progressDialog != null)
            dismissDialog(activity, progressDialog!!)
    }
}
