/*
 * Fetches a list of audio items from a remote API and shows it as a searchable vertical list.
 * onCreate sets up the search view and toolbar, then initData calls listenQuranApi. That method
 * sends the request only when a network is available. The reply arrives in getApiResponse, which
 * either builds the adapter and shows the list or shows the empty-state view. The search callbacks
 * pass the query text to the adapter's filter once the adapter exists.
 */
package com.prilalor.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.util.Log
import android.view.View
import android.view.WindowManager

import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.adapter.ListenQuranAudioPlayAdapter
import com.prilalor.bean.ListenQuranAudioModel
import com.prilalor.custom_control.common_controls.RecyclerTouchListener
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.LISTEN_QURAN_AUDIO_PLAY
import com.prilalor.utility.STATUS_CODE
import kotlinx.android.synthetic.main.act_listen_quran_audio.*

class Act_ListenQuranAudio : Act_Base(), View.OnClickListener, SearchView.OnQueryTextListener,ApiResponseInterface {

    // Set only by setAdapter, which runs only after a successful response with at least one item.
    // Until then the search callbacks below have no adapter to use and filter nothing.
    lateinit var listenQuranAudioPlayAdapter: ListenQuranAudioPlayAdapter


    // Holds the last parsed response; it is replaced on every reply tagged
    // LISTEN_QURAN_AUDIO_PLAY.
    private var listenQuranAudioModel : ListenQuranAudioModel ?= null

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the init methods, because they reach views through the
        // synthetic properties of act_listen_quran_audio.
        setContentView(R.layout.act_listen_quran_audio)
        initComponent()
        initIds()
        initToolbar()
        initListeners()
        // initData runs last, so the request goes out only after the search listener and the
        // toolbar are wired.
        initData()


        //for status bar code
        // KITKAT (19)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_LAYOUT_NO_LIMITS lets the window draw under the status bar; it is applied only
            // on API 19 and above.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        }
    }

    override fun initIds() {
    }

    override fun initComponent() {
        searchViewFragmentPatientList.isFocusable = false
        searchViewFragmentPatientList.setOnQueryTextListener(this)
        // Keeps the search field expanded instead of showing only the search icon.
        searchViewFragmentPatientList.setIconifiedByDefault(false)
        searchViewFragmentPatientList.setOnClickListener {
            // Clicking the search view collapses it back to its collapsed state.
            searchViewFragmentPatientList.onActionViewCollapsed()
        }

    }

    override fun initToolbar() {
        tbcustomToolabr.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white))
        imgToolbarBack.setImageDrawable(resources.getDrawable(R.drawable.ic_back_arrow))
        iv_custom_app_icon.visibility =View.VISIBLE
        tvToolbarName.visibility = View.GONE
        imgToolbarBack.setOnClickListener(this)
    }


    override fun initListeners() {
    }

    override fun initData() {
        listenQuranApi()
    }


    fun setAdapter(data: List<ListenQuranAudioModel.Data>) {

        rvListenAudioQuran.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvListenAudioQuran.setHasFixedSize(true)

        listenQuranAudioPlayAdapter = ListenQuranAudioPlayAdapter(this, data)
        rvListenAudioQuran.adapter = listenQuranAudioPlayAdapter

        rvListenAudioQuran.addOnItemTouchListener(RecyclerTouchListener(getActivity(), rvListenAudioQuran, object : RecyclerTouchListener.ClickListener {
            override fun onClick(view: View?, position: Int) {
            }

            override fun onLongClick(view: View?, position: Int) {
            }
        }))

    }

    fun listenQuranApi() {
        // With no network, no request is sent and nothing is shown to the user; the list and empty
        // views stay as the layout defines them.
        if (isNetWork(this)) {
            // The LISTEN_QURAN_AUDIO_PLAY tag comes back as apiResponseManager.type, which is how
            // getApiResponse recognises this reply.
            ApiRequest(
                this, ApiInitialize.initialize(ApiInitialize.API_URL).quranRectifireList(),
                LISTEN_QURAN_AUDIO_PLAY, true, this
            )
        }
    }

    override fun onClick(view: View?) {

        if (view == imgToolbarBack){
            onBackPressed()
        }

    }



    override fun onQueryTextSubmit(query: String?): Boolean {
        Log.e("", "Valueeee" + query)
        if (!::listenQuranAudioPlayAdapter.isInitialized) return false
        listenQuranAudioPlayAdapter.filter!!.filter(query)
        listenQuranAudioPlayAdapter.notifyDataSetChanged()
        // Returning false leaves the SearchView to do its default submit handling.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        Log.e("", "Valueeee" + newText)
        if (!::listenQuranAudioPlayAdapter.isInitialized) return true
        listenQuranAudioPlayAdapter.filter!!.filter(newText)
        listenQuranAudioPlayAdapter.notifyDataSetChanged()
        // Returning true marks the text change as handled.
        return true
    }

    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {

        if (apiResponseManager.type == LISTEN_QURAN_AUDIO_PLAY) {

            // An unchecked cast: any reply carrying this tag must hold a ListenQuranAudioModel.
            listenQuranAudioModel = apiResponseManager.response as ListenQuranAudioModel
            // If the status code differs from STATUS_CODE, neither view's visibility changes and
            // no adapter is set.
            if (listenQuranAudioModel!!.statusCode == STATUS_CODE) {
                if (listenQuranAudioModel!!.data.size > 0) {
                    nodataListenQuran.visibility = View.GONE
                    rvListenAudioQuran.visibility = View.VISIBLE
                    setAdapter(listenQuranAudioModel!!.data)
                } else {
                    nodataListenQuran.visibility = View.VISIBLE
                    rvListenAudioQuran.visibility = View.GONE
                }
            }
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
        // onBackPress(1, 0) runs after the activity has already begun finishing through
        // super.onBackPressed().
        onBackPress(
            1, 0
        )
    }


}
