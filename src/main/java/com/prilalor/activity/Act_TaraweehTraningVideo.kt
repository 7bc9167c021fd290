/*
 * Shows a vertical list of training videos fetched from the server and opens a player for the
 * tapped video. At creation the activity reads an intent extra to pick one of two API calls. Both
 * calls report back to getApiResponse through this activity as listener, tagged with a type
 * constant. The handler stores the parsed model in a shared field before building the list, and
 * row taps later read titles and URLs from that field.
 */
package com.prilalor.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.adapter.TaraWeehLerningVideoAdapter
import com.prilalor.bean.TaraWeehTraningVideoModel
import com.prilalor.bean.TaraweehTraningModel
import com.prilalor.custom_control.common_controls.RecyclerTouchListener
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.HIFDH_TOOLS_TIPS_VIDEO
import com.prilalor.utility.STATUS_CODE
import com.prilalor.utility.TARAWEEH_TRANNG_VIDEO
import kotlinx.android.synthetic.main.act_taraweeh_traning_video.*

class Act_TaraweehTraningVideo : Act_Base(),View.OnClickListener,ApiResponseInterface {

    lateinit var taraWeehLerningVideoAdapter: TaraWeehLerningVideoAdapter
    private lateinit var taraWeehTraningVideoModel: TaraWeehTraningVideoModel
    private var taraWeehTraningModel: TaraweehTraningModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_taraweeh_traning_video)

        initComponent()
        initIds()
        initToolbar()
        initListeners()
        initData()

        // Applied only on KitKat and newer, after the views are set up; the window may then draw
        // outside the normal screen bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

    }

    override fun initComponent() {
        // Only the exact text "Read Listen Video" selects the Tarawheeh list; any other value
        // requests the Hifdh tips videos instead.
        if (intent.getStringExtra("Read_Listen_Video").equals("Read Listen Video"))
        {
            readListenVideo()
        }else{
            hifdhToolTipsVideo()
        }


    }

    override fun initIds() {
    }

    override fun initToolbar() {
        val tittle = intent.getStringExtra("sub_category_video_name")
        tvToolbarName.setText(tittle)
    }

    override fun initListeners() {
        imgToolbarBack.setOnClickListener(this)
    }

    override fun initData() {

    }

    fun readListenVideo() {
        // With no network, no request is sent and no callback follows, so the list stays empty.
        if (isNetWork(this)) {
            // The TARAWEEH_TRANNG_VIDEO tag is what routes the response to the matching branch of
            // getApiResponse.
            ApiRequest(this, ApiInitialize.initialize(ApiInitialize.API_URL).TarawheehList(), TARAWEEH_TRANNG_VIDEO,true, this)
        }
    }

    fun hifdhToolTipsVideo()
    {
        if (isNetWork(this)) {
            // Uses its own tag, HIFDH_TOOLS_TIPS_VIDEO, but the response is parsed into the same
            // model type as the other request.
            ApiRequest(this, ApiInitialize.initialize(ApiInitialize.API_URL).taraweehTrainingVideo(), HIFDH_TOOLS_TIPS_VIDEO,true, this)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            imgToolbarBack -> {
                onBackPressed()
            }
        }

    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Act_Base's onBackPress(1, 0) runs only after the normal back handling has finished the
        // activity.
        onBackPress(1, 0)
    }

    fun setAdapter(data:List<TaraWeehTraningVideoModel.Data>) {
        // false keeps the normal top-to-bottom order.
        rvTaraweehTraningVideo.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        // This tells the RecyclerView that item changes never alter its own size, so it can skip
        // full relayouts.
        rvTaraweehTraningVideo.setHasFixedSize(true)

        taraWeehLerningVideoAdapter = TaraWeehLerningVideoAdapter(this, data)
        rvTaraweehTraningVideo.adapter = taraWeehLerningVideoAdapter
        rvTaraweehTraningVideo.addOnItemTouchListener(RecyclerTouchListener(activity, rvTaraweehTraningVideo, object : RecyclerTouchListener.ClickListener {
            override fun onClick(view: View?, position: Int) {

                    var intent = Intent(baseContext, Act_Traning_Video_Play::class.java)
                    // The position indexes the stored model rather than the adapter's list. These
                    // are the same list, because getApiResponse assigns the field before it calls
                    // setAdapter.
                    intent.putExtra("tittle",taraWeehTraningVideoModel.data.get(position).videoTitle)
                    intent.putExtra("url",taraWeehTraningVideoModel.data.get(position).videoUrl)
                    startActivity(intent)

            }

            override fun onLongClick(view: View?, position: Int) {

            }
        }))
    }
    
    // Both branches do the same work apart from the log tag. Each casts the response, checks it
    // against STATUS_CODE, and fills the list only on a match. On any other status code, nothing
    // is shown.
    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
     when (apiResponseManager.type) {

         TARAWEEH_TRANNG_VIDEO ->{
             taraWeehTraningVideoModel = apiResponseManager.response as TaraWeehTraningVideoModel
             if (taraWeehTraningVideoModel.statusCode == STATUS_CODE) {
                 Log.e("Read Listen Quran" ,"Read Listen Quran"+taraWeehTraningVideoModel.data)

                 setAdapter(taraWeehTraningVideoModel.data)
             }
         }

         HIFDH_TOOLS_TIPS_VIDEO ->{
             taraWeehTraningVideoModel = apiResponseManager.response as TaraWeehTraningVideoModel
             if (taraWeehTraningVideoModel.statusCode == STATUS_CODE) {
                 Log.e("Hifdh Toold Tips Video" ,"Hifdh Toold Tips Video"+taraWeehTraningVideoModel.data)

                 setAdapter(taraWeehTraningVideoModel.data)
             }
         }
     }
    }
}
