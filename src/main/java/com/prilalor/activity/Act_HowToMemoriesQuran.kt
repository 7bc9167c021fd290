/*
 * Fetches a list of memorisation resources from the REST API and shows them in a vertical list,
 * where tapping a row opens that entry's fileUrl through an ACTION_VIEW intent. onCreate starts
 * the request through categoryApiCalling, and a request is only made when isNetWork reports a
 * connection. The reply arrives in getApiResponse, which stores it in memoriesQuranModel, checks
 * the status code and switches between the empty-state text and the list. When there are entries
 * it calls setAdapter with the model's data. The row click handler reads URLs from
 * memoriesQuranModel, so that field must be assigned before setAdapter runs.
 */
package com.prilalor.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.adapter.MemoriesQuranAdapter
import com.prilalor.bean.MemoriesQuranModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.common_controls.RecyclerTouchListener
import com.prilalor.custom_control.common_controls.Toast
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.MEMORIES_QURAN_LIST
import com.prilalor.utility.STATUS_CODE

class Act_HowToMemoriesQuran : Act_Base(), ApiResponseInterface, View.OnClickListener {

    lateinit var memoriesQuranAdapter: MemoriesQuranAdapter
    private var memoriesNewAddList = ArrayList<MemoriesQuranModel.Data>()
    /**
     * Assigned only in getApiResponse, so reading it before a matching response has arrived throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var memoriesQuranModel: MemoriesQuranModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_how_to_memories_quran)

        // getApiResponse looks up views by id, so the request is made only after setContentView
        // has inflated the layout.
        categoryApiCalling()
        initComponent()
        initIds()
        initToolbar()
        initListeners()
        initData()

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun initIds() {
    }

    override fun initComponent() {
    }

    override fun initToolbar() {
        val tvToolbarName = findViewById<RegularTextview>(R.id.tvToolbarName)
        tvToolbarName.text = getActivity().resources.getString(R.string.memories_quran_name)

    }

    override fun initListeners() {
        var imgToolbarBack = findViewById<ImageView>(R.id.imgToolbarBack)
        imgToolbarBack.setOnClickListener(this)
    }

    override fun initData() {

    }

    fun categoryApiCalling() {
        // Without a network connection, this method makes no request.
        if (isNetWork(this)) {
            val objCall = ApiInitialize.initialize(ApiInitialize.API_URL)
            // MEMORIES_QURAN_LIST tags the request, and getApiResponse matches on that tag; the
            // final argument makes this activity the callback.
            ApiRequest(this, objCall.quranMemoriseList(), MEMORIES_QURAN_LIST, true, this)
        }

    }

    /**
     * Each call creates a new layout manager and adapter, and adds another item touch listener on
     * top of any that are already attached.
     */
    fun setAdapter(data: List<MemoriesQuranModel.Data>) {
        var rvHoWtoReadQuran = findViewById<RecyclerView>(R.id.rvHoWtoReadQuran)
        rvHoWtoReadQuran.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvHoWtoReadQuran).setHasFixedSize(true)
        memoriesQuranAdapter = MemoriesQuranAdapter(this, data)
        findViewById<RecyclerView>(R.id.rvHoWtoReadQuran).adapter = memoriesQuranAdapter

        // Positions map straight into memoriesQuranModel.data, because setAdapter is only called
        // with that same list.
        findViewById<RecyclerView>(R.id.rvHoWtoReadQuran).addOnItemTouchListener(RecyclerTouchListener(getActivity(),
                findViewById<RecyclerView>(R.id.rvHoWtoReadQuran), object
        : RecyclerTouchListener.ClickListener {
            override fun onLongClick(view: View?, position: Int) {

            }

            override fun onClick(view: View?, position: Int) {

                // ACTION_VIEW lets the system pick an app for the URL; if no installed app can
                // handle it, startActivity throws ActivityNotFoundException.
                val browserIntent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(memoriesQuranModel.data[position].fileUrl))
                startActivity(browserIntent)


            }

        }))

    }

    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
        // Responses with any other type tag are ignored.
        if (apiResponseManager.type.equals(MEMORIES_QURAN_LIST)) {
            memoriesQuranModel = apiResponseManager.response as MemoriesQuranModel
            // On a status mismatch, the server's message is shown as a toast and the visibility of
            // the list and the empty-state text stays unchanged.
            if (memoriesQuranModel.statusCode == STATUS_CODE) {

                // For example, an empty data list makes tvMemoriesQuranNodata visible and hides
                // the list, and setAdapter is never called.
                if (memoriesQuranModel.data.size > 0) {
                    findViewById<RegularTextview>(R.id.tvMemoriesQuranNodata).visibility  = View.GONE
                    findViewById<RecyclerView>(R.id.rvHoWtoReadQuran).visibility  = View.VISIBLE
                    setAdapter(memoriesQuranModel.data)
                } else {
                    findViewById<RegularTextview>(R.id.tvMemoriesQuranNodata).visibility  = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rvHoWtoReadQuran).visibility  = View.GONE
                }

            } else {
                Toast(memoriesQuranModel.message, true, this)
            }

        }
    }

    override fun onClick(view: View?) {
        // The clicked view is compared with the toolbar back ImageView found by id, and any other
        // view is ignored.
        when (view) {

            findViewById<ImageView>(R.id.imgToolbarBack) -> {
                onBackPressed()
            }
        }
    }


    /**
     * Both the toolbar icon and the system back key come here, so onBackPress(1, 0) runs after
     * super.onBackPressed on either route.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1, 0)
    }

}
