/*
 * Shows the subcategories handed over in the starting intent as a vertical list, and turns a tap
 * on one into a server request for that subcategory's files. On a successful reply it opens the
 * first file's URL in another app through an ACTION_VIEW intent. onCreate fills the title and the
 * list from intent extras. A row tap goes through categoryApiCalling to ApiRequest, which receives
 * this activity as listener and reports back through getApiResponse. The response model and
 * adapter are stored in lateinit fields, so they exist only after the first reply or the first
 * setAdapter call.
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
import com.prilalor.adapter.ReadQuranSubAdapter
import com.prilalor.bean.ReadAndListenModel
import com.prilalor.bean.ReadAndListenSubCategoryModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.common_controls.RecyclerTouchListener
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.STATUS_CODE
import com.prilalor.utility.SUBCATEGORY_QURAN_LIST

class Act_Read_Listen_Quran_Subcategory : Act_Base(), View.OnClickListener, ApiResponseInterface {
    /**
     * Replaced by each new SUBCATEGORY_QURAN_LIST reply; read only inside getApiResponse.
     */
    private lateinit var readAndListenSubcategoryModel: ReadAndListenSubCategoryModel
    lateinit var readandListenSubCategoryQuran : ReadQuranSubAdapter
    /**
     * Only SUBCATEGORY_QURAN_LIST is handled; replies of any other type are ignored. The cast
     * assumes that request type always carries a ReadAndListenSubCategoryModel.
     */
    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
        when (apiResponseManager.type) {
            SUBCATEGORY_QURAN_LIST -> {
                readAndListenSubcategoryModel =
                    apiResponseManager.response as ReadAndListenSubCategoryModel
                // A status other than STATUS_CODE, or an empty data list, ends here with nothing
                // shown to the user.
                if (readAndListenSubcategoryModel.statusCode == STATUS_CODE) {
                    Log.e("Read Listen Quran","Read Listen Quran"+readAndListenSubcategoryModel.data)
                    if (readAndListenSubcategoryModel.data.size>0) {
                        // Open the first file of the subcategory in an external viewer
                        val fileUri = Uri.parse(readAndListenSubcategoryModel.data[0].fileUrl)
                        val fileIntent = Intent(Intent.ACTION_VIEW, fileUri)
                        startActivity(fileIntent)

                    }

                }
            }
        }
    }

    /**
     * The init calls run after setContentView because initToolbar, initListeners and initData all
     * look up views in this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_read_listen_quran_subcat)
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
    }

    override fun initComponent() {

    }

    override fun initIds() {

    }

    override fun initToolbar() {
        // A missing extra gives null, so the toolbar title is left empty.
        val sub_category_name = intent.getStringExtra("sub_category_name")
        findViewById<RegularTextview>(R.id.tvToolbarName).text = sub_category_name
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.imgToolbarBack).setOnClickListener(this)

    }

    override fun initData() {

        // The caller must put an ArrayList of ReadAndListenModel.Data.SubCategory under this key,
        // or the cast fails.
        val sub_category_list = intent.getSerializableExtra("sub_category_list") as java.util.ArrayList<ReadAndListenModel.Data.SubCategory>
        Log.e("Get string Extra","Get string Extra"+sub_category_list)
        setAdapter(sub_category_list)
    }

    fun setAdapter(data: List<ReadAndListenModel.Data.SubCategory>){
        val rvReadAndListenQuranSubCategory = findViewById<RecyclerView>(R.id.rvReadAndListenQuranSubCategory)
        rvReadAndListenQuranSubCategory.layoutManager=
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        rvReadAndListenQuranSubCategory.setHasFixedSize(true);
        readandListenSubCategoryQuran = ReadQuranSubAdapter(this, data)
        rvReadAndListenQuranSubCategory.adapter = readandListenSubCategoryQuran

        // A new touch listener is added on every call, so calling setAdapter twice would give each
        // tap two handlers.
        rvReadAndListenQuranSubCategory.addOnItemTouchListener(
            RecyclerTouchListener(
                activity,
                rvReadAndListenQuranSubCategory,object : RecyclerTouchListener.ClickListener{
                    override fun onLongClick(view: View?, position: Int) {

                    }

                    override fun onClick(view: View?, position: Int) {
                        // The adapter position indexes the same list the adapter was built from,
                        // so tapping row 2 requests data[2].id.
                        categoryApiCalling(data[position].id.toString())
                    }
                })
        )
    }

    /**
     * Without a network connection no request is sent and the user gets no message.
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
     * Compares by reference with the view found again in the layout, so only the toolbar back
     * image matches.
     */
    override fun onClick(view: View?) {
       when{
           view===findViewById<ImageView>(R.id.imgToolbarBack)->{
               onBackPressed()
           }
       }
    }

    override fun onBackPressed() {
        super.onBackPressed()
            onBackPress(1, 0)
    }
}
