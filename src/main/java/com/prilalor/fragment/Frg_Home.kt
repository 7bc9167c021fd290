/*
 * Builds the home screen from a one-page clickable pager for the live stream and a two-column grid
 * of six feature tiles. Tapping the pager page sends a live-stream request when the network is
 * available. The reply comes back through getApiResponse, which parses the JSON and either opens
 * the video screen or shows a message. Grid taps are routed by tile label to other activities, or
 * to a reusable dialog offering two store listings. onActivityCreated does all setup after
 * onCreateView has inflated the layout, because the pager and grid are reached through synthetic
 * view references.
 */
package com.prilalor.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.activity.Act_Contacts
import com.prilalor.activity.Act_Live_Stream_Video
import com.prilalor.activity.Act_Quize
import com.prilalor.activity.Act_Read_Listen_Quran
import com.prilalor.activity.Act_RegisterWithUs
import com.prilalor.activity.Act_Tools_Tips
import com.prilalor.adapter.DashBordGridAdapter
import com.prilalor.adapter.ViewPagerAdapter
import com.prilalor.bean.LiveStreamApiModel
import com.prilalor.comman_class.ClickableViewPager
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.custom_control.common_controls.Toast
import com.prilalor.custom_control.common_controls.RecyclerTouchListener
import com.prilalor.model.DashBord
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.LIVE_STREAM_API
import com.prilalor.utility.STATUS_CODE

import kotlinx.android.synthetic.main.fragment_frg__home.*

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Implements ApiResponseInterface so that categoryApiCalling can pass this fragment to ApiRequest
 * and receive the reply in getApiResponse.
 */
class Frg_Home : Frg_Base(), ApiResponseInterface {

    var adapter: ViewPagerAdapter? = null
    private lateinit var dashBordList: ArrayList<DashBord>
    private lateinit var dashBordCategoryAdapter: DashBordGridAdapter
    /**
     * Created once in onActivityCreated and reused on every tap of the tracker tile;
     * openPlayStoreApp dereferences it with !!, so it must not run before onActivityCreated.
     */
    private var trackerTesterDialog: Dialog? = null
    private lateinit var liveStreamApiModel: LiveStreamApiModel
    var youtubeUrl: String = ""
    var tittle: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_frg__home, container, false)
    }

    /**
     * The order matters: the pager and grid touch inflated views, so they can only be set up after
     * onCreateView has returned the layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewPagerInilization()
        trackerTesterDialog = Dialog(activity, R.style.DialogCustomTheme)
        dashBordList = ArrayList()

        // Each label must match, character for character, a string compared in onClick; a tile
        // whose label matches none of them falls through to the "Under Development" message.
        dashBordList.add(DashBord("Read & Listen Qur'an", R.drawable.ic_read_listen))
        dashBordList.add(DashBord("Hifdh Tracker & Hifdh Tester", R.drawable.hifdh_tracker))
        dashBordList.add(DashBord("Hifdh Quiz", R.drawable.hifdh_quiz))
        dashBordList.add(DashBord("Hifdh Resources", R.drawable.hifdh_tools))
        dashBordList.add(DashBord("Register With us", R.drawable.ic_register))
        dashBordList.add(DashBord("Contact Us", R.drawable.contact_us))

        setRecycleviewAdapter(dashBordList)
    }

    /**
     * viewPagerImage and viewpagerName are parallel arrays where index i describes page i; each
     * holds one entry, so the pager has a single page.
     */
    var viewPagerImage: IntArray? = null
    var viewpagerName: Array<String>? = null


    fun viewPagerInilization() {
        viewpagerName = arrayOf("NHA UK Live Stream")
        viewPagerImage = intArrayOf(R.drawable.ic_uk_stream)

        adapter = ViewPagerAdapter(activity, viewpagerName, viewPagerImage)
        vpDashBord.adapter = adapter
        // The tapped position is ignored, so every page triggers the same live-stream request.
        vpDashBord.setOnItemClickListener(object : ClickableViewPager.OnItemClickListener {
            override fun onItemClick(position: Int) {
                categoryApiCalling()

            }
        })
    }

    /**
     * Does nothing when isNetWork reports no connection, with no request and no message.
     * LIVE_STREAM_API is the tag that comes back as apiResponseManager.type, which lets
     * getApiResponse recognise this reply.
     */
    fun categoryApiCalling() {
        if (isNetWork(activity!!)) {
            ApiRequest(activity!!, ApiInitialize.initialize(ApiInitialize.API_URL).LiverStreamApi(), LIVE_STREAM_API, true, this)
        }
    }

    fun setRecycleviewAdapter(data: ArrayList<DashBord>) {
        // A span count of 2 lays the six tiles out as three rows of two.
        rvDashBord!!.setLayoutManager(GridLayoutManager(activity, 2))
        rvDashBord!!.setHasFixedSize(true)
        dashBordCategoryAdapter = DashBordGridAdapter(activity!!, data)
        rvDashBord!!.adapter = dashBordCategoryAdapter
        // Tiles are dispatched by comparing the label text, not the position, so reordering
        // dashBordList keeps every tile's target.
        rvDashBord!!.addOnItemTouchListener(RecyclerTouchListener(activity, rvDashBord, object : RecyclerTouchListener.ClickListener {
            // position indexes into data, the same list handed to the adapter, so the label read
            // here is the one on the tapped tile.
            override fun onClick(view: View?, position: Int) {
                if (data[position].name.equals("Hifdh Resources")) {
                    activity!!.startActivity(Intent(activity!!, Act_Tools_Tips::class.java))
                    activity!!.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

                } else if (data[position].name.equals("Read & Listen Qur'an")) {
                    val mIntent = Intent(activity!!, Act_Read_Listen_Quran::class.java)
                    // Passes the tile label under the "TYPE" key to the opened screen.
                    mIntent.putExtra("TYPE", "Read & Listen Qur'an")
                    startActivity(mIntent)
                    activity!!.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
                } else if (data[position].name.equals("Hifdh Tracker & Hifdh Tester")) {
                    // This tile shows a choice dialog instead of opening a screen directly.
                    openPlayStoreApp()
                } else if (data[position].name.equals("Hifdh Quiz")) {
                    activity!!.startActivity(Intent(activity!!, Act_Quize::class.java))
                    activity!!.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

                } else if (data[position].name.equals("Register With us")) {
                    activity!!.startActivity(Intent(activity!!, Act_RegisterWithUs::class.java))
                    activity!!.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

                } else if (data[position].name.equals("Contact Us")) {
                    activity!!.startActivity(Intent(activity!!, Act_Contacts::class.java))
                    activity!!.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

                } else {

                    Toast.makeText(activity, "Under Development", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onLongClick(view: View?, position: Int) {

            }
        }))
    }

    /**
     * Expects a body shaped like {"status_code": n, "data": {"youtube_url": ..., "title": ...}}.
     * The body is read once with string(), and the JSONObject getters throw JSONException when the
     * text is not JSON or a key is missing.
     */
    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
        if (apiResponseManager.type == LIVE_STREAM_API) {
            var mJsonString = (apiResponseManager.response as ResponseBody).string()
            var jsonObject = JSONObject(mJsonString)
            // Example: when status_code equals STATUS_CODE and youtube_url is "", the user sees
            // the empty-stream message; when youtube_url is non-empty, the video screen opens. Any
            // other status_code shows that same message.
            if (jsonObject.getInt("status_code") == STATUS_CODE) {

                var youtubeVideoUrl = jsonObject.getJSONObject("data").getString("youtube_url")
                var live_stream_tittle = jsonObject.getJSONObject("data").getString("title")
                // An empty URL is handled the same way as a failed status, with the same message,
                // so the video screen never receives a blank URL.
                if (youtubeVideoUrl.length == 0) {
                    Toast(activity!!.resources.getString(R.string.live_stream_is_emty), true, activity!!)
                } else {

                    var mIntent = Intent(activity, Act_Live_Stream_Video::class.java)
                    // The URL and the title travel under the keys "live_stream_video" and
                    // "live_stream_tittle".
                    mIntent.putExtra("live_stream_video", youtubeVideoUrl)
                    mIntent.putExtra("live_stream_tittle", live_stream_tittle)
                    startActivity(mIntent)
                }


            } else {
                Toast(activity!!.resources.getString(R.string.live_stream_is_emty), true, activity!!)
            }
        }

    }

    /**
     * Calling setContentView on every open replaces the dialog's views, so findViewById below
     * returns fresh views and the click listeners are attached again each time. The dialog closes
     * on back or on a touch outside it.
     */
    fun openPlayStoreApp() {

        trackerTesterDialog!!.setContentView(R.layout.dialog_open_app_play_store)
        trackerTesterDialog!!.setCancelable(true)
        trackerTesterDialog!!.setCanceledOnTouchOutside(true)
        // Removes the default window background so only the inflated layout is drawn.
        trackerTesterDialog!!.window.setBackgroundDrawableResource(android.R.color.transparent)
        trackerTesterDialog!!.window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)


        var tvTracker = trackerTesterDialog!!.findViewById<RegularTextview>(R.id.tvTracker)
        var tvTester = trackerTesterDialog!!.findViewById<RegularTextview>(R.id.tvTester)

        tvTracker.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(Intent.ACTION_VIEW)
                // A plain ACTION_VIEW intent on an https store-page URI lets the system choose
                // which installed app handles it.
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.tazkiyatech.hifdhtracker")
                startActivity(intent)
                // Dismisses after the launch so the dialog is already closed when the user
                // returns.
                trackerTesterDialog!!.dismiss()

            }
        })

        tvTester.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(Intent.ACTION_VIEW)
                // Same flow as the tracker option, pointing at the second listing.
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.tazkiyatech.hifdhtester")
                startActivity(intent)
                trackerTesterDialog!!.dismiss()

            }
        })
        trackerTesterDialog!!.show()


    }
}
