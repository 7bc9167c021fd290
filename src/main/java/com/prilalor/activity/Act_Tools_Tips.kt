/*
 * Shows the Hifdh resources menu. When the screen is created it requests the tools-and-tips list
 * from the server. When a response arrives with the success status, it adds three fixed entries
 * and binds the whole list to a vertical RecyclerView. Tapping a row picks a destination by the
 * row's option name: the three fixed names open their own screens, and any other row opens the
 * image screen with that server entry's images, name and description. hifdhToolsTipsAddNewData
 * backs the adapter and the click handler, and hIfdhToolsTipsModel holds the last response; both
 * are filled only in getApiResponse, so no row exists to tap before a successful response.
 */
package com.prilalor.activity

import android.content.Intent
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
import com.prilalor.adapter.HefdhToolsTipsAdapter
import com.prilalor.bean.HIfdhToolsTipsModel
import com.prilalor.comman_class.RegularTextview
import com.prilalor.custom_control.common_controls.RecyclerTouchListener
import com.prilalor.custom_control.common_controls.Toast
import com.prilalor.custom_control.common_controls.isNetWork
import com.prilalor.restapi.ApiInitialize
import com.prilalor.utility.HIFDH_TOOLS_AND_TIPS
import com.prilalor.utility.STATUS_CODE

class Act_Tools_Tips : Act_Base(), View.OnClickListener, ApiResponseInterface
{

    // Rows shown in the list: server entries first, in response order, then the three fixed
    // entries; the position passed to the touch listener indexes into this list.
    private var hifdhToolsTipsAddNewData = ArrayList<HIfdhToolsTipsModel.Data>()
    // Holds one Image, shared by the three fixed entries; the click handler never passes these
    // images on, because those rows open their own screens.
    private lateinit var placeholderImages: ArrayList<HIfdhToolsTipsModel.Data.Image>
    lateinit var hefdhToolsTipsAdapter: HefdhToolsTipsAdapter

    lateinit var hIfdhToolsTipsModel: HIfdhToolsTipsModel
    // Buffer for the tapped row's images, cleared and refilled on each image-screen tap before it
    // is put into the Intent.
    private lateinit var imageList: ArrayList<HIfdhToolsTipsModel.Data.Image>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_tools_tips)
        imageList = ArrayList()
        placeholderImages = java.util.ArrayList()
        initToolbar()
        initIds()
        initComponent()
        initData()
        initListeners()

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beneath the system bars; it is applied
        // only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

    }

    override fun initToolbar() {

        val tvToolbarName = findViewById<RegularTextview>(R.id.tvToolbarName)
        tvToolbarName.text = "Hifdh Resources"

    }

    override fun initIds() {

    }

    override fun initComponent() {

    }

    override fun initListeners() {

        findViewById<ImageView>(R.id.imgToolbarBack).setOnClickListener(this)

    }

    override fun initData()
    {

        // Only starts the request; the list appears later, when getApiResponse builds it.
        toolTipsApiCalling()
        placeholderImages.clear()
        placeholderImages.add(HIfdhToolsTipsModel.Data.Image("sdcsdc", "sdfsdf"))
    }


    fun setAdapter(data: List<HIfdhToolsTipsModel.Data>) {

        findViewById<RecyclerView>(R.id.rvHifdhToolsTips).layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )

        findViewById<RecyclerView>(R.id.rvHifdhToolsTips).setHasFixedSize(true)
        hefdhToolsTipsAdapter =
            HefdhToolsTipsAdapter(this, data)
        findViewById<RecyclerView>(R.id.rvHifdhToolsTips).adapter = hefdhToolsTipsAdapter

        findViewById<RecyclerView>(R.id.rvHifdhToolsTips).addOnItemTouchListener(
            RecyclerTouchListener(
                getActivity(),
                findViewById<RecyclerView>(R.id.rvHifdhToolsTips),
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {

                        // The screen is chosen by an exact string match on the option name, so a
                        // server entry with one of these names would also take the matching fixed
                        // branch.
                        if(hifdhToolsTipsAddNewData[position].optionName=="Q&A: How to memorise the Qur’an"){
                            startActivity(Intent(this@Act_Tools_Tips, Act_HowToMemoriesQuran::class.java))
                            overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
                        }else if(hifdhToolsTipsAddNewData[position].optionName=="Taraweeh Training Videos"){
                            val intent = Intent(this@Act_Tools_Tips, Act_TaraweehTraningVideo::class.java)
                            intent.putExtra(
                                "sub_category_video_name",
                                hifdhToolsTipsAddNewData[position].optionName
                            )
                            // Tells the video screen which section opened it.
                            intent.putExtra(
                                "Read_Listen_Video", "Tool and Tips"
                            )

                            startActivity(intent)
                        }
                        else if(hifdhToolsTipsAddNewData[position].optionName=="Further Hifdh Resources"){
                            val intent = Intent(this@Act_Tools_Tips, Act_Read_Listen_Quran::class.java)
                            intent.putExtra("TYPE", "Further Hifdh Resources")
                            startActivity(intent)
                            overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
                        }
                        else {

                            // Indexing hIfdhToolsTipsModel.data with a list position works because
                            // server entries fill the first positions of hifdhToolsTipsAddNewData
                            // in the same order, and the three fixed entries at the end are caught
                            // by the branches above. Example: with 4 server entries, positions 0–3
                            // reach this branch and positions 4–6 open the fixed screens.
                            imageList.clear();
                            imageList.addAll(hIfdhToolsTipsModel.data[position].image)
                            val intent = Intent(baseContext, Act_HifdhImage::class.java)
                            Log.e("Image", "Imasge list" + imageList)
                            // Each Image element must be serializable to cross the Intent.
                            intent.putExtra(
                                "image_list",
                                imageList
                            )
                            intent.putExtra(
                                "Imagename",
                                hIfdhToolsTipsModel.data[position].optionName
                            )
                            intent.putExtra("ImageDec", hIfdhToolsTipsModel.data[position].optionDes)

                            startActivity(intent)
                        }

                    }

                    override fun onLongClick(view: View?, position: Int) {
                    }

                })
        )

    }


    fun toolTipsApiCalling() {
        // When isNetWork reports no connection, no request is sent, so getApiResponse never runs
        // and the list stays empty.
        if (isNetWork(getActivity())) {
            ApiRequest(this,
                ApiInitialize.initialize(ApiInitialize.API_URL)
                    .hifdhAndToolsTips(), HIFDH_TOOLS_AND_TIPS, true, this)
        }

    }


    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.imgToolbarBack)) {
            onBackPressed()
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1, 0)
    }

    // Receives responses for every request that names this activity as listener; only the
    // HIFDH_TOOLS_AND_TIPS type is handled.
    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {

        if (apiResponseManager.type == HIFDH_TOOLS_AND_TIPS)
        {
            hIfdhToolsTipsModel = apiResponseManager.response as HIfdhToolsTipsModel
            // On any status other than STATUS_CODE, the server's message is shown and no list is
            // built.
            if (hIfdhToolsTipsModel.statusCode == STATUS_CODE) {
                hifdhToolsTipsAddNewData.addAll(hIfdhToolsTipsModel.data)
                // Fixed menu entries that open their own screens instead of the image view
                hifdhToolsTipsAddNewData.add(HIfdhToolsTipsModel.Data(0,placeholderImages,"","Q&A: How to memorise the Qur’an"))
                hifdhToolsTipsAddNewData.add(HIfdhToolsTipsModel.Data(0,placeholderImages,"","Taraweeh Training Videos"))
                hifdhToolsTipsAddNewData.add(HIfdhToolsTipsModel.Data(0,placeholderImages,"","Further Hifdh Resources"))
                setAdapter(hifdhToolsTipsAddNewData)
            } else {
                Toast(hIfdhToolsTipsModel.message, true, getActivity())
            }
        }
    }
}
