/*
 * Shows job boards as an expandable list. onCreate starts a network request, and the asynchronous
 * getApiResponse callback turns the returned JobBordModel into a list of group titles and a
 * title-to-options map. initViewDataExpandableListViewList then hands both to a
 * CustomExpandableListAdapter. The request is sent before the toolbar and listeners are set up, so
 * the list stays empty until the response arrives, and nothing is requested when isNetWork reports
 * no connection.
 */
package com.prilalor.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ExpandableListView
import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.adapter.CustomExpandableListAdapter
import com.prilalor.adapter.JobBordExpandableListAdapter
import com.prilalor.bean.JobBordModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.JOBBORD
import com.prilalor.utility.STATUS_CODE

class Act_JobBords : Act_Base(), View.OnClickListener, ApiResponseInterface {
    private var readAndLiatenList = ArrayList<JobBordModel.Data>()
    /**
     * Assigned only in getApiResponse, so reading it before a JOBBORD response arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var jobBordModel: JobBordModel
     var customAdpter: CustomExpandableListAdapter?=null
    /**
     * Both stay null until a successful response, and each response builds them from scratch, so a
     * repeated response replaces the groups rather than appending to them.
     */
    var  expandableListTitle:ArrayList<String>? = null
    var expandableListAdapter: JobBordExpandableListAdapter?=null
    var  expandableListDetail:HashMap<String,List<JobBordModel.Data.Option>>?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_job_bords)
        categoryApiCalling()
        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()
        // FLAG_LAYOUT_NO_LIMITS lets the window draw beyond the screen bounds, behind the system
        // bars, and is applied only from API 19 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

    }

    override fun initIds() {

    }

    override fun initToolbar() {
        val tvToolbarName = findViewById<RegularTextview>(R.id.tvToolbarName)
        tvToolbarName.text = resources.getString(R.string.jobs_bords)
    }

    override fun initComponent() {
    }

    override fun initData() {
    }

    override fun initListeners() {
        findViewById<View>(R.id.imgToolbarBack).setOnClickListener(this)
    }
    fun initViewDataExpandableListViewList(expandableListTitle: ArrayList<String>,
                                           expandableListDetail: HashMap<String, List<JobBordModel.Data.Option>>){

        customAdpter = CustomExpandableListAdapter(activity, expandableListTitle, expandableListDetail)
        findViewById<ExpandableListView>(R.id.expandableListJobBords).setAdapter(customAdpter)
        customAdpter?.notifyDataSetChanged()
        customAdpter?.notifyDataSetInvalidated()
        val job_bords = findViewById<ExpandableListView>(R.id.expandableListJobBords)

        // Keep only one group expanded at a time
        job_bords.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            // Starts at -1, so the first expansion calls collapseGroup(-1), which names no real
            // group. Example: expanding group 2 and then group 5 collapses 2 and stores 5, while
            // expanding 5 again skips the collapse.
            internal var previousGroup = -1

            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousGroup)
                    findViewById<ExpandableListView>(R.id.expandableListJobBords).collapseGroup(previousGroup)
                previousGroup = groupPosition

            }
        })



    }

    fun categoryApiCalling() {
        if (isNetWork(activity)) {
            ApiRequest(
                    activity,
                    ApiInitialize.initialize(ApiInitialize.API_URL).jobOnBoard(),
                    JOBBORD, true, this
            )
        }
    }

    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
        // Responses for other request types are ignored, and a status code different from
        // STATUS_CODE also leaves the list untouched.
        if (apiResponseManager.type == JOBBORD) {
            jobBordModel = apiResponseManager.response as JobBordModel
            if (jobBordModel.getStatusCode().equals(STATUS_CODE)) {
                expandableListTitle = ArrayList<String>()
                expandableListDetail = HashMap<String, List<JobBordModel.Data.Option>>()
                // Titles are added in data order, so index i in expandableListTitle lines up with
                // index i in getData() for the second loop.
                for (i in jobBordModel.getData().indices) {
                    expandableListTitle!!.add(jobBordModel.getData().get(i).getJobTitle())

                }
                for (i in jobBordModel.getData().indices) {
                    val title = expandableListTitle!!.get(i)
                    // Keyed by title, so if two entries share a title, the later options replace
                    // the earlier ones in the map while the title list still holds both. For
                    // example, titles [A, B, A] give three groups but only two map keys, with A
                    // pointing at the third entry's options.
                    expandableListDetail!!.put(title,jobBordModel.getData().get(i).getOption())

                }
                initViewDataExpandableListViewList(expandableListTitle!!,expandableListDetail!!)
            }
        }
    }
    /**
     * Matches by identity against the toolbar back view, so clicks from any other view do nothing.
     */
    override fun onClick(v: View?) {
        when {
            v === findViewById<View>(R.id.imgToolbarBack) -> onBackPressed()
        }
    }
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1,0)
    }
}
