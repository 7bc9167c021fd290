/*
 * Shows one of two category lists in a single RecyclerView and sends taps on its rows to other
 * screens. onCreate reads the "TYPE" extra. The value "Further Hifdh Resources" requests the
 * resource PDF list, and any other value requests the Qur'an category list, but only when
 * isNetWork passes. The reply comes back through getApiResponse, which stores the parsed model in
 * a field and hands its rows to setAdapter or futhersetAdapter. Each of those attaches a click
 * listener that reads the stored model or list by position, so those fields must be filled before
 * a row can be tapped.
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
import com.prilalor.adapter.FurtherCategoryAdapter
import com.prilalor.adapter.ReadQuranAdapter
import com.prilalor.bean.ReadAndListenModel
import com.prilalor.custom_control.common_controls.RecyclerTouchListener
import com.prilalor.custom_control.common_controls.Toast
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.model.FuthertHifdhRshouseModel
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.CATEGORY_QURAN_LIST
import com.prilalor.utility.FITHER_HIFDH_RESHORE
import com.prilalor.utility.STATUS_CODE
import kotlinx.android.synthetic.main.act_read_listen_quran.*

class Act_Read_Listen_Quran : Act_Base(), View.OnClickListener, ApiResponseInterface {
    // Set only by a CATEGORY_QURAN_LIST reply; the click handler in setAdapter reads server rows
    // from it by position.
    private lateinit var readAndListenModel: ReadAndListenModel
    // Rows on the Qur'an list, with the server rows first and then the two rows appended in
    // getApiResponse.
    private var readAndLiatenList = ArrayList<ReadAndListenModel.Data>()
    lateinit var readandListenQuran: ReadQuranAdapter
    private lateinit var subCategoryList: ArrayList<ReadAndListenModel.Data.SubCategory>
    // initData fills this with a single subcategory with id 0, and both appended rows share it.
    private var placeholderSubCategories = ArrayList<ReadAndListenModel.Data.SubCategory>()
    lateinit var furtherCategoryAdapter: FurtherCategoryAdapter
    // Reused on each tap so that the extra carries only the subcategories of the tapped row.
    private lateinit var imageList: ArrayList<ReadAndListenModel.Data.SubCategory>
    private lateinit var pdfList: ArrayList<FuthertHifdhRshouseModel.Data.Pdf>
    // Checked in onCreate and in initToolbar, so the title always matches the list that was
    // requested.
    private var categoryTypeIs = ""
    private var futhertHifdhRshouseModel: FuthertHifdhRshouseModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_read_listen_quran)
        imageList = ArrayList<ReadAndListenModel.Data.SubCategory>()
        pdfList = ArrayList<FuthertHifdhRshouseModel.Data.Pdf>()
        // The non-null assertion throws if the activity starts without extras.
        categoryTypeIs=intent.extras!!.getString("TYPE")
        if (categoryTypeIs == "Further Hifdh Resources") {
            furtherHifdhResources()

        }else {
            categoryApiCalling()
        }

        Log.e("TAG", "TYPE IS+  "+categoryTypeIs)

        initComponent()
        initIds()
        initToolbar()
        initListeners()
        initData()
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, and it is set only
        // on KitKat and later.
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
        if ( categoryTypeIs == "Further Hifdh Resources") {
            tvToolbarName.text ="Further Hifdh Resources"
        }
        else {
            tvToolbarName.text = activity.resources.getString(R.string.read_listen_quran)
        }
    }

    override fun initListeners() {
        imgToolbarBack.setOnClickListener(this)

    }

    override fun initData() {

        subCategoryList = ArrayList()
        // initData runs after the request is sent, and the rows appended in getApiResponse take
        // whatever list this field holds when the reply is handled.
        placeholderSubCategories = ArrayList<ReadAndListenModel.Data.SubCategory>()
        placeholderSubCategories.clear()
        placeholderSubCategories.add(ReadAndListenModel.Data.SubCategory("dsvsd", 0))

    }


    fun furtherHifdhResources() {
        // With no connection no request is sent, and the list stays empty.
        if (isNetWork(this))
            // Passing this as the receiver makes the reply arrive in getApiResponse tagged
            // FITHER_HIFDH_RESHORE.
            ApiRequest(this, ApiInitialize.initialize(ApiInitialize.API_URL).hafidhResourcePdfList(), FITHER_HIFDH_RESHORE, true, this)


    }

    fun categoryApiCalling(){

        if (isNetWork(this))
            // Its reply arrives in getApiResponse tagged CATEGORY_QURAN_LIST.
            ApiRequest(this, ApiInitialize.initialize(ApiInitialize.API_URL).quranCategoryList(), CATEGORY_QURAN_LIST, true, this)


    }

    // Called from getApiResponse with readAndLiatenList. It sets up a vertical list and routes
    // taps by row.
    fun setAdapter(data: List<ReadAndListenModel.Data>) {
        rvReadAndListenQuran.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvReadAndListenQuran.setHasFixedSize(true)
        readandListenQuran = ReadQuranAdapter(this@Act_Read_Listen_Quran, data)
        rvReadAndListenQuran.adapter = readandListenQuran
        rvReadAndListenQuran.addOnItemTouchListener(RecyclerTouchListener(activity, rvReadAndListenQuran, object : RecyclerTouchListener.ClickListener {
            override fun onClick(view: View?, position: Int) {
                    // The two text checks come first because the appended rows carry the
                    // one-element placeholder list. Without them, a tap on the reciters row would
                    // fall through to the final branch and open the subcategory screen with the
                    // placeholder.
                    if( readAndLiatenList[position].category=="Listen to Taraweeh Recitations by different UK Huffadh"){

                        var intent = Intent(this@Act_Read_Listen_Quran,Act_TaraweehTraningVideo::class.java)
                        intent.putExtra("sub_category_video_name", readAndLiatenList[position].category)
                        intent.putExtra("Read_Listen_Video", "Read Listen Video")
                        this@Act_Read_Listen_Quran.startActivity(intent)
                    }else if (readAndLiatenList[position].category == "Listen to Qur'an by Over 200 reciters") {
                        val intent = Intent(activity, Act_ListenQuranAudio::class.java)
                        activity.startActivity(intent)
                        activity.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

                        overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
                    } else if (readAndListenModel.data[position].subCategory.size == 0) {
                        val intent = Intent(this@Act_Read_Listen_Quran, Act_Read_Listen_Subcategory::class.java)
                        intent.putExtra("sub_category_id",readAndListenModel.data[position].id.toString() )
                        // An empty string takes the place of a list here. The other branch sends
                        // an ArrayList under the same key.
                        intent.putExtra("sub_category_list", "")
                        intent.putExtra("sub_category_name", readAndListenModel.data[position].category.toString())
                        this@Act_Read_Listen_Quran.startActivity(intent)
                    } else {
                        // Cleared first so that rows from an earlier tap are not sent again.
                        imageList.clear()
                        imageList.addAll(readAndListenModel.data[position].subCategory)
                        val intent = Intent(this@Act_Read_Listen_Quran, Act_Read_Listen_Quran_Subcategory::class.java)
                        intent.putExtra("sub_category_list",imageList)
                        intent.putExtra("sub_category_name", readAndListenModel.data[position].category.toString())
                        Log.e("List data", "List subcategory" + imageList.toString())
                        this@Act_Read_Listen_Quran.startActivity(intent)
                    }


            }

            override fun onLongClick(view: View?, position: Int) {

            }
        }))


    }

    // Called only after getApiResponse has stored futhertHifdhRshouseModel, so the assertions in
    // the click handler find a model.
    fun futhersetAdapter(data: List<FuthertHifdhRshouseModel.Data>) {
        rvReadAndListenQuran.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvReadAndListenQuran.setHasFixedSize(true)
        furtherCategoryAdapter = FurtherCategoryAdapter(this@Act_Read_Listen_Quran, data)
        rvReadAndListenQuran.adapter = furtherCategoryAdapter
        rvReadAndListenQuran.addOnItemTouchListener(RecyclerTouchListener(activity, rvReadAndListenQuran, object : RecyclerTouchListener.ClickListener {
            override fun onClick(view: View?, position: Int) {


                       // For example, a row with three PDFs opens the subcategory screen with
                       // those three, and a row with none shows a toast and stays on this screen.
                       if (!futhertHifdhRshouseModel!!.data[position].pdf.isEmpty()) {
                           // pdfList is reused the same way as imageList, so it holds only the
                           // tapped row's PDFs.
                           pdfList.clear()
                           pdfList.addAll(futhertHifdhRshouseModel!!.data[position].pdf)

                           val intent = Intent(this@Act_Read_Listen_Quran, Act_Read_Listen_Subcategory::class.java)
                           intent.putExtra("sub_category_id", futhertHifdhRshouseModel!!.data[position].id.toString())
                           intent.putExtra("sub_category_list", pdfList)
                           intent.putExtra("sub_category_name", futhertHifdhRshouseModel!!.data[position].optionName)
                           this@Act_Read_Listen_Quran.startActivity(intent)
                       }else{

                           Toast("No pdf avalible",true,this@Act_Read_Listen_Quran)
                       }


            }

            override fun onLongClick(view: View?, position: Int) {

            }
        }))


    }

    override fun onClick(view: View?) {

        // The when matches on the view object itself, and only the back image is handled.
        when (view) {

            imgToolbarBack -> {
                onBackPressed()
            }
        }
    }

    // The request type constant set in ApiRequest picks which model to cast the response to. Any
    // other type is ignored.
    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {
        val type = apiResponseManager.type
        if (type == CATEGORY_QURAN_LIST) {
            readAndListenModel = apiResponseManager.response as ReadAndListenModel
            // Only STATUS_CODE fills the Qur'an list. Any other status leaves it empty.
            if (readAndListenModel.statusCode == STATUS_CODE) {
                Log.e("Read Listen Quran", "Read Listen Quran" + readAndListenModel.data)
                // Appended rather than replaced, so the list holds whatever it contained before
                // this reply.
                readAndLiatenList.addAll(readAndListenModel.data)
                // Each appended row uses the placeholderSubCategories list and id 0, so it is told
                // apart from server rows only by its category text.
                readAndLiatenList.add(ReadAndListenModel.Data(placeholderSubCategories, "Listen to Qur'an by Over 200 reciters", 0))
                readAndLiatenList.add(ReadAndListenModel.Data(placeholderSubCategories, "Listen to Taraweeh Recitations by different UK Huffadh", 0))

                // setAdapter gets the combined list, with the server rows followed by the two
                // fixed rows.
                setAdapter(readAndLiatenList)
            }
        }else if (type == FITHER_HIFDH_RESHORE) {
            futhertHifdhRshouseModel = apiResponseManager.response as FuthertHifdhRshouseModel
            // Only STATUS_CODE fills the list. Any other status leaves the screen empty.
            if (futhertHifdhRshouseModel!!.statusCode == STATUS_CODE) {
                futhersetAdapter(futhertHifdhRshouseModel!!.data)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed(), so it follows the default back handling.
        onBackPress(1,0)
    }
}
