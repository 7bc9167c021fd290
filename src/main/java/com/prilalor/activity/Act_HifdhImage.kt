/*
 * Shows a horizontal image carousel built from a list passed in the launching Intent, with the
 * toolbar title and description also taken from Intent extras. onCreate runs the init hooks in
 * order. initToolbar fills the two text views from "Imagename" and "ImageDec", and initListeners
 * wires the back icon to onClick. initData then reads the "image_list" extra and hands it to
 * initRecyclerView, which sets up a zooming, centre-snapping carousel and its adapter. Both the
 * toolbar back icon and the system back key end in onBackPressed.
 */
package com.prilalor.activity

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener
import com.azoft.carousellayoutmanager.CenterScrollListener
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener
import com.prilalor.R
import com.prilalor.adapter.HefdhToolsTipsImageSipeAdapter
import com.prilalor.bean.HIfdhToolsTipsModel
import com.prilalor.comman_class.RegularTextview
import java.util.Locale

class Act_HifdhImage : Act_Base(),View.OnClickListener {

    lateinit var layoutManager: CarouselLayoutManager
    lateinit var adapter: HefdhToolsTipsImageSipeAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_hifdh_image)

        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()

        // On KitKat and later, FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the usual
        // screen decor bounds, such as under the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun initToolbar() {

        var getImgName = intent.getStringExtra("Imagename")
        var getImageDecription = intent.getStringExtra("ImageDec")
        var ImgToolabeName = findViewById<RegularTextview>(R.id.imgToolabeName)
        ImgToolabeName.text = getImgName

        var ImgToolabeDesc = findViewById<RegularTextview>(R.id.imgToolabeDec)
        ImgToolabeDesc.text = getImageDecription
    }

    override fun initIds() {

    }

    override fun initComponent() {

    }

    override fun initListeners() {
        var imgHifdhToolBack = findViewById<ImageView>(R.id.imthifdhBack)
        imgHifdhToolBack.setOnClickListener(this)
    }

    override fun initData() {

        // The images arrive as a Serializable extra under "image_list" and are cast to an
        // ArrayList of HIfdhToolsTipsModel.Data.Image.
        var item = intent.getSerializableExtra("image_list") as ArrayList<HIfdhToolsTipsModel.Data.Image>
        if(item!=null){
            Log.e("Get string Extra","Get string Extra"+item)
            // horizontal carousel, not reversed
            initRecyclerView(CarouselLayoutManager(0, false), item)
        }


    }

    private fun initRecyclerView(
        layoutManager: CarouselLayoutManager,
        imagelIst : ArrayList<HIfdhToolsTipsModel.Data.Image>
    ) {
        // The zoom listener rescales children after each layout pass, so the centred image is
        // drawn largest and its neighbours smaller.
        layoutManager.setPostLayoutListener(CarouselZoomPostLayoutListener())

        // Limits how many neighbouring images the carousel lays out around the centre one.
        layoutManager.setMaxVisibleItems(2)
        findViewById<RecyclerView>(R.id.list_horizontal).layoutManager = layoutManager
        // Fixed size tells RecyclerView that adapter changes do not alter its own bounds, so it
        // can skip a full relayout.
        findViewById<RecyclerView>(R.id.list_horizontal).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.list_horizontal).adapter = HefdhToolsTipsImageSipeAdapter(getActivity(),imagelIst)
        // CenterScrollListener settles the nearest image into the centre when a scroll stops.
        findViewById<RecyclerView>(R.id.list_horizontal).addOnScrollListener(CenterScrollListener())

        // Registers the carousel's child click handling with this layout manager, and the callback
        // below receives clicks on the centred item.
        DefaultChildSelectionListener.initCenterItemListener(
            object : DefaultChildSelectionListener.OnCenterItemClickListener {
                override fun onCenterItemClicked(
                    recyclerView: RecyclerView,
                    carouselLayoutManager: CarouselLayoutManager,
                    v: View
                ) {
                    // getChildLayoutPosition gives the clicked view's index in the current layout.
                    val position =
                        recyclerView.getChildLayoutPosition(v)
                    String.format(
                        Locale.US,
                        "Item %1\$d was clicked",
                        position
                    )
                }
            }, findViewById<RecyclerView>(R.id.list_horizontal), layoutManager)
    }

    override fun onClick(view : View?) {

        // The clicked view is compared with the back ImageView found by id, and any other view
        // falls through with no action.
        when(view){
            findViewById<ImageView>(R.id.imthifdhBack) ->{
                onBackPressed()
            }
        }

    }

    /**
     * Both the toolbar icon and the system back key reach this method, so the extra onBackPress(1,
     * 0) call runs after super.onBackPressed on either route.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1, 0)
    }



}
