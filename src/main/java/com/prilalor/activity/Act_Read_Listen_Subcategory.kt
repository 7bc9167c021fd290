/*
 * Lists the files of one subcategory and opens a tapped file's URL in another app through an
 * ACTION_VIEW intent. The list comes from one of two sources. It is either a PDF list passed in
 * the "sub_category_list" extra and shown with FutherSubCategoryAdapter, or it is fetched from the
 * server by the "sub_category_id" extra and shown with ReadQuranSubCategoryAdapter. The server
 * path runs categoryApiCalling, then ApiRequest, then getApiResponse. getApiResponse stores the
 * reply model, switches between the empty-data text and the list, and calls setAdapter. The tap
 * handler in setAdapter reads that stored model, so it depends on getApiResponse having assigned
 * it first.
 */
package com.prilalor.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.garrolor.restapi.ApiRequest
import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.adapter.FutherSubCategoryAdapter
import com.prilalor.adapter.ReadQuranSubCategoryAdapter
import com.prilalor.bean.ReadAndListenSubCategoryModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.common_controls.RecyclerTouchListener
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.model.FuthertHifdhRshouseModel
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.STATUS_CODE
import com.prilalor.utility.SUBCATEGORY_QURAN_LIST

class Act_Read_Listen_Subcategory : Act_Base(),ApiResponseInterface, View.OnClickListener {
    /**
     * Set only on the PDF path from the intent.
     */
    lateinit var futherSubCategoryAdapter: FutherSubCategoryAdapter
    /**
     * Set only on the server path, after a non-empty reply.
     */
    lateinit var readandListenSubCategoryQuran: ReadQuranSubCategoryAdapter
    /**
     * Assigned in getApiResponse and read later by row taps in setAdapter.
     */
    private lateinit var readAndListenSubcategoryModel: ReadAndListenSubCategoryModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_read_listen_subcategory)
        // Used only when the list has to be fetched. The log line below records it either way.
        val categoryId = intent.getStringExtra("sub_category_id")
        Log.e("categoryid","Category Id==>"+categoryId)

        // The init calls set the toolbar title and back listener before either list is filled.
        initComponent()
        initIds()
        initToolbar()
        initListeners()
        initData()
        // Let the layout extend under the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        // An empty list extra means the items have to be loaded from the server
        if(intent.getStringExtra("sub_category_list")==""){
            categoryApiCalling(categoryId)
        }
        else{
            Log.e("TAG" ,"Display pdf")
            // On this path the extra must hold an ArrayList of FuthertHifdhRshouseModel.Data.Pdf,
            // or the cast fails.
            val pdf = intent.getSerializableExtra("sub_category_list") as java.util.ArrayList<FuthertHifdhRshouseModel.Data.Pdf>
            Log.e("TAG" ,"subcategory api "+pdf)
            futhersetAdapter(pdf)
        }
    }


    override fun initToolbar() {
        val sub_category_name = intent.getStringExtra("sub_category_name")
        findViewById<RegularTextview>(R.id.tvToolbarName).text = sub_category_name
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.imgToolbarBack).setOnClickListener(this)
    }

    override fun initIds() {

    }

    override fun initData() {

    }

    override fun initComponent() {

    }

    /**
     * Without a network connection nothing is sent, and the empty-data text stays in whatever
     * state the layout gives it.
     */
    fun categoryApiCalling(id: String) {
        if (isNetWork(this)) {
            ApiRequest(
                this,
                ApiInitialize.initialize(ApiInitialize.API_URL).subCategoryID(id),
                SUBCATEGORY_QURAN_LIST,
                true,
                this
            )
        }
    }

    /**
     * Called from getApiResponse only with the stored model's data, so the tap handler's lookup in
     * that model and this parameter refer to the same list.
     */
    fun setAdapter(data: List<ReadAndListenSubCategoryModel.Data>){
        val rvReadAndListenSubCategoryQuran = findViewById<RecyclerView>(R.id.rvReadAndListenSubCategoryQuran)
        rvReadAndListenSubCategoryQuran.layoutManager=
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvReadAndListenSubCategoryQuran.setHasFixedSize(true);
        readandListenSubCategoryQuran = ReadQuranSubCategoryAdapter(this, data)
        rvReadAndListenSubCategoryQuran.adapter = readandListenSubCategoryQuran

        // Each call adds another touch listener to the same RecyclerView, so a second reply would
        // make one tap open two viewers.
        rvReadAndListenSubCategoryQuran.addOnItemTouchListener(
            RecyclerTouchListener(
                activity,
                rvReadAndListenSubCategoryQuran,object : RecyclerTouchListener.ClickListener{
                    override fun onLongClick(view: View?, position: Int) {

                    }

                    // The position indexes the stored model's data. For example, tapping row 0
                    // opens data[0].fileUrl.
                    override fun onClick(view: View?, position: Int) {
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(readAndListenSubcategoryModel.data[position].fileUrl)
                        )
                        startActivity(browserIntent)
                    }
                })
        )
    }
    /**
     * Mirrors setAdapter for the intent-supplied PDF list. Its tap handler reads the parameter
     * itself, so no server reply is needed.
     */
    fun futhersetAdapter(data: List<FuthertHifdhRshouseModel.Data.Pdf>){
        val rvReadAndListenSubCategoryQuran = findViewById<RecyclerView>(R.id.rvReadAndListenSubCategoryQuran)
        rvReadAndListenSubCategoryQuran.layoutManager=
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvReadAndListenSubCategoryQuran.setHasFixedSize(true);
        futherSubCategoryAdapter = FutherSubCategoryAdapter(this, data)
        rvReadAndListenSubCategoryQuran.adapter = futherSubCategoryAdapter

        rvReadAndListenSubCategoryQuran.addOnItemTouchListener(
            RecyclerTouchListener(
                activity,
                rvReadAndListenSubCategoryQuran,object : RecyclerTouchListener.ClickListener{
                    override fun onLongClick(view: View?, position: Int) {

                    }

                    override fun onClick(view: View?, position: Int) {
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(data[position].pdfUrl)
                        )
                        startActivity(browserIntent)
                    }
                })
        )
    }

    /**
     * Compares by reference with the view found again in the layout, so only the toolbar back
     * image matches.
     */
    override fun onClick(view: View?) {
        when{
            view === findViewById<ImageView>(R.id.imgToolbarBack) ->{
                onBackPressed()
            }
        }
    }

    /**
     * Handles only SUBCATEGORY_QURAN_LIST replies; others are ignored. A status other than
     * STATUS_CODE leaves the screen unchanged.
     */
    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {

        when (apiResponseManager.type) {
            SUBCATEGORY_QURAN_LIST -> {
                readAndListenSubcategoryModel =
                    apiResponseManager.response as ReadAndListenSubCategoryModel
                if (readAndListenSubcategoryModel.statusCode == STATUS_CODE) {

                    Log.e("Read Listen Quran","Read Listen Quran"+readAndListenSubcategoryModel.data)
                    val tvNoData = findViewById<RegularTextview>(R.id.tvNoData)
                    val rvReadAndListenSubCategoryQuran = findViewById<RecyclerView>(R.id.rvReadAndListenSubCategoryQuran)
                    // An empty data list shows tvNoData and hides the list, and no adapter is set.
                    // A tap cannot reach the stored model without rows.
                    if (readAndListenSubcategoryModel.data.size>0){
                        tvNoData.visibility=View.GONE
                        rvReadAndListenSubCategoryQuran.visibility=View.VISIBLE
                        setAdapter(readAndListenSubcategoryModel.data)
                    } else {
                        tvNoData.visibility=View.VISIBLE
                        rvReadAndListenSubCategoryQuran.visibility=View.GONE
                    }

                }
            }
        }
    }

    /**
     * onBackPress comes from Act_Base and is called after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
            onBackPress(1, 0)
    }
}
