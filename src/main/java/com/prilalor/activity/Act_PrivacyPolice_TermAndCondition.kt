/*
 * Shows one of three text pages (privacy policy, terms and conditions, or about us), picked by the
 * "privacy_policy" string extra of the launching intent. initToolbar uses that extra to set the
 * title, and shows the support button only for the about page. initData maps the same extra to a
 * key for the server request. privacyPolicy sends that request, getApiResponse receives the
 * PRIVACY_POLICY result, and setWebviewContent renders the returned HTML in the web view. An extra
 * that matches none of the three strings leaves the title unchanged and sends no request.
 */
package com.prilalor.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.bean.PrivacyPolicyModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.PRIVACY_POLICY
import com.prilalor.utility.STATUS_CODE

class Act_PrivacyPolice_TermAndCondition : Act_Base(), View.OnClickListener, ApiResponseInterface {
    override fun initIds() {

    }

    override fun initComponent() {

    }

    /**
     * Assigned only in getApiResponse, when a PRIVACY_POLICY response arrives.
     */
    private lateinit var privacyPolicyModel: PrivacyPolicyModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_privacy_policy_term_and_condition)
        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    override fun initToolbar() {
        // equals on a nullable String returns false for null, so a missing extra matches no branch
        // instead of throwing.
        val priPolicy = intent.getStringExtra("privacy_policy")
        if (priPolicy.equals("Privacy Policy")) {
            findViewById<Button>(R.id.aboutsSupport).visibility = View.GONE
            findViewById<RegularTextview>(R.id.tvToolbarName).text = resources.getString(R.string.privacy_policyy)
        } else if (priPolicy.equals("Term and Condition")) {
            findViewById<Button>(R.id.aboutsSupport).visibility = View.GONE
            findViewById<RegularTextview>(R.id.tvToolbarName).text = resources.getString(R.string.term_condition)

        } else if (priPolicy.equals("Abouts Us")) {
            findViewById<RegularTextview>(R.id.tvToolbarName).text = resources.getString(R.string.aboutus)
            findViewById<Button>(R.id.aboutsSupport).visibility = View.VISIBLE
        }
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.imgToolbarBack).setOnClickListener(this)
        findViewById<Button>(R.id.aboutsSupport).setOnClickListener(this)
    }

    override fun initData() {
        // Same three-way match as initToolbar, so the title and the requested content stay in
        // step; a new page type needs a branch in both methods.
        val priPolicy = intent.getStringExtra("privacy_policy")
        if (priPolicy.equals("Privacy Policy")) {
            privacyPolicy("privacy_policy")

        } else if (priPolicy.equals("Term and Condition")) {
            privacyPolicy("terms_condition")

        } else if (priPolicy.equals("Abouts Us")) {
            privacyPolicy("about_as")

        }
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against the same lookups used in initListeners, so only
        // those two views reach a branch.
        if (v == findViewById<ImageView>(R.id.imgToolbarBack)) {
            onBackPressed()

        } else if (v == findViewById<Button>(R.id.aboutsSupport)) {
            try {
                val latestIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://charity.example/support-us/"))
                startActivity(latestIntent)

            } catch (ex: android.content.ActivityNotFoundException) {
                Toast.makeText(
                    this,
                    "No application can handle this request. Please install a webbrowser",
                    Toast.LENGTH_LONG
                ).show()
                ex.printStackTrace()

            }
        }
    }

    fun privacyPolicy(key: String) {
        // Without a network nothing is requested, and the web view stays empty with no message to
        // the user.
        if (isNetWork(this)) {
            ApiRequest(
                this,
                ApiInitialize.initialize(ApiInitialize.API_URL).privacyPolicy(key), PRIVACY_POLICY, true, this
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1, 0)

    }

    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
        // Only responses tagged PRIVACY_POLICY are handled, and the page is drawn only when the
        // status code equals STATUS_CODE; other statuses leave the view as it was.
        if (apiResponseManager.type == PRIVACY_POLICY) {
            privacyPolicyModel = apiResponseManager.response as PrivacyPolicyModel
            if (privacyPolicyModel.statusCode == STATUS_CODE) {
                setWebviewContent(privacyPolicyModel.data.privacyText)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setWebviewContent(url: String) {
        // JavaScript is turned on before loading, so scripts inside the server's HTML run.
        findViewById<WebView>(R.id.wvPrivacyPolicy).settings.javaScriptEnabled = true
        // The string is passed as the page content itself, rendered as UTF-8 HTML, so it holds
        // markup rather than a location.
        findViewById<WebView>(R.id.wvPrivacyPolicy).loadDataWithBaseURL(null, url, "text/html", "UTF-8", null)
    }
}
