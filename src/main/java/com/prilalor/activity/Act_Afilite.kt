/*
 * Shows a list of affiliates fetched from the server and opens a tapped entry's company URL in
 * another app. onCreate runs the Act_Base init hooks, then affiliate() sends the AFFILIATE request
 * through ApiRequest with this activity as the callback. getApiResponse checks the returned status
 * code and either builds the list through setAdapter or shows the no-data text. Both the toolbar
 * arrow and system back end with the left-to-right back animation.
 */
package com.prilalor.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.adapter.AfilitesAdapter
import com.prilalor.bean.AffiliateModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.common_controls.RecyclerTouchListener
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.AFFILIATE
import com.prilalor.utility.STATUS_CODE
import kotlinx.android.synthetic.main.act_afilite.*

class Act_Afilite : Act_Base(), View.OnClickListener, ApiResponseInterface {
    // Set only in getApiResponse; since it is lateinit, reading it before a response arrives
    // throws.
    private lateinit var affiliateModel: AffiliateModel
    // Replaced by a new adapter on each setAdapter call.
    lateinit var afilitesAdapter: AfilitesAdapter
    override fun initToolbar() {
        val tvToolbarName = findViewById<RegularTextview>(R.id.tvToolbarName)
        tvToolbarName.text = activity.resources.getString(R.string.affiliate)

    }

    override fun initIds() {

    }

    override fun initComponent() {

    }

    override fun initListeners() {

        imgToolbarBack.setOnClickListener(this)
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_afilite)
        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()
        // Sent after setContentView, so the views that getApiResponse updates already exist.
        affiliate()

        // Let the window extend beyond the screen edges
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

    }

    fun affiliate() {
        // Without a network connection no request is sent, so neither the list nor the no-data
        // text is updated.
        if (isNetWork(this@Act_Afilite)) {
            // Passing this activity as the callback makes the result arrive in getApiResponse,
            // tagged with AFFILIATE.
            ApiRequest(this,
                ApiInitialize.initialize(ApiInitialize.API_URL).affiliate(),
                AFFILIATE, true, this)

        }
    }

    override fun onClick(view: View?) {
        // The toolbar back arrow is the only view that initListeners registers with this listener.
        if (view == imgToolbarBack) {
            onBackPressed()

        }
    }

    @SuppressLint("WrongConstant")
    fun setAdapter(data: List<AffiliateModel.Data>) {

        rvaffiliate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvaffiliate.setHasFixedSize(true)
        afilitesAdapter = AfilitesAdapter(this, data)
        rvaffiliate.adapter = afilitesAdapter

        // Tap positions index into data, the same list handed to the adapter, so each position
        // matches its displayed row.
        rvaffiliate.addOnItemTouchListener(
            RecyclerTouchListener(this, rvaffiliate,
                object : RecyclerTouchListener.ClickListener {
                    @SuppressLint("WrongConstant")
                    override fun onClick(view: View?, position: Int) {
                        try {
                            // Opens the tapped row's company URL in whichever app handles
                            // ACTION_VIEW for it.
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(data[position].companyUrl.toString()))
                            startActivity(i)
                        } catch (e: ActivityNotFoundException) {
                            // If no installed app can open the URL, the user is told to install a
                            // browser and the activity does not crash.
                            Toast.makeText(this@Act_Afilite,
                                "No application can handle this request."
                                        + " Please install a webbrowser",
                                Toast.LENGTH_LONG).show()
                            e.printStackTrace()
                        }

                    }

                    // Long presses do nothing.
                    override fun onLongClick(view: View?, position: Int) {}
                }))
    }

    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
        // Only the AFFILIATE type is handled; responses of any other type are ignored.
        when (apiResponseManager.type) {

            AFFILIATE -> {
                // The cast assumes this request returns an AffiliateModel; any other object throws
                // ClassCastException.
                affiliateModel = apiResponseManager.response as AffiliateModel
                // When the status code differs from STATUS_CODE, the screen is left unchanged and
                // no message is shown.
                if (affiliateModel.statusCode == STATUS_CODE) {
                    // For example, zero entries hide the list and show the no-data text, while
                    // three entries show the list with three rows.
                    if (affiliateModel.data.size > 0) {
                        rvaffiliate.visibility = View.VISIBLE
                        tvAffiliteNodata.visibility = View.GONE
                        setAdapter(affiliateModel.data)
                    } else {
                        rvaffiliate.visibility = View.GONE
                        tvAffiliteNodata.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes the activity first, and then the left-to-right back
        // animation replaces the default transition.
        onBackPress(1, 0)
    }

}
