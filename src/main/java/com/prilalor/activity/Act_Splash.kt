/*
 * Splash screen that gets the Firebase instance-ID token, sends it to the server and stores it in
 * the session, then opens the dashboard. Control runs from onCreate to generateFCMToken, whose
 * completion listener later calls fcmToken. That builds the TOKEN request, and ApiRequest hands
 * the answer to getApiResponse. Only a response whose status_code equals STATUS_CODE moves on,
 * after a fixed delay, to Act_Dashbord. With no network, or with any other status, the splash
 * stays open.
 */
package com.prilalor.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.prilalor.R
import com.prilalor.custom_control.common_controls.Toast
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.STATUS_CODE
import com.prilalor.utility.TOKEN
import okhttp3.ResponseBody
import org.json.JSONObject

class Act_Splash : Act_Base(),ApiResponseInterface {
    /**
     * Delay in milliseconds (2000 = 2 s), counted from the server response rather than from
     * launch.
     */
    private val SPLASH_TIME_OUT = 2000L

    override fun initToolbar() {
    }

    override fun initIds() {

    }

    override fun initComponent() {
    }

    override fun initListeners() {
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_splash)

        generateFCMToken()
    }

    fun fcmToken(key: String) {
        if (isNetWork(this)) {
            val tokenCall = ApiInitialize.initialize(ApiInitialize.API_URL).createToken(key)
            // The TOKEN tag travels with the request so getApiResponse can pick this response out
            // by type.
            ApiRequest(this, tokenCall, TOKEN, true, this);
        } else {
            Toast("No Internet Connection", true, this)
        }
    }

    private fun generateFCMToken(): String {
        var token = ""
        if (isNetWork(this)) {
            val instanceId = FirebaseInstanceId.getInstance()
            // The listener runs asynchronously once Firebase finishes, after generateFCMToken has
            // already returned.
            instanceId.instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                @SuppressLint("LogNotTimber")
                override fun onComplete(task: Task<InstanceIdResult>) {
                    if (!task.isSuccessful) {
                        Log.e("", "Fcm token  not generated.")
                        return
                    } else {
                        // If the result is null, the safe call yields null and toString turns it
                        // into the text "null", which is then sent and stored.
                        token = task.result?.token.toString()
                        Log.e("", "Fcm token generated.")
                        fcmToken(token)

                        // The session keeps the token under "FCM_TOKEN".
                        sessionManager.put("FCM_TOKEN", token)
                    }
                }
            })
        }
        return token
    }

    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
        when (apiResponseManager.type) {
            TOKEN -> {
                // The body is read into a string once; non-JSON text makes the JSONObject
                // constructor throw JSONException, and a missing status_code makes getInt throw.
                val responseObj = JSONObject((apiResponseManager.response as ResponseBody).string())
                val statusCode = responseObj.getInt("status_code")
                if (statusCode == STATUS_CODE) {
                    // A no-argument Handler posts to the looper of the calling thread. finish()
                    // removes the splash from the back stack, so Back from the dashboard does not
                    // return here.
                    Handler().postDelayed({
                        startActivity(Intent(this, Act_Dashbord::class.java))
                        overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
                        finish()
                    }, SPLASH_TIME_OUT)
                }
            }
        }
    }
}
