/*
 * Shows a registration-choice screen whose three options each open Act_RegisterWithUsWebView with
 * a page address under the "RegisterUrl" extra and a title under "RegisterName". onCreate inflates
 * the layout before the Act_Base init hooks run, because the synthetic view properties they touch
 * only resolve once the layout exists. The activity itself is the single click listener for the
 * back arrow and all three options, and onClick tells them apart by the clicked view.
 */
package com.prilalor.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.prilalor.R
import kotlinx.android.synthetic.main.act_register_with_us.*

class Act_RegisterWithUs : Act_Base(), View.OnClickListener {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_register_with_us)
        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()

        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen edges, so content can
        // extend under the system bars; it is only set on KitKat or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    override fun initIds() {

    }

    override fun initToolbar() {
        tvToolbarName.text=activity.resources.getString(R.string.register)
    }

    override fun initComponent() {

    }

    override fun initListeners() {
        imgToolbarBack.setOnClickListener(this)
        tvHafidhRegister.setOnClickListener(this)
        tvHafidhFemaleRegister.setOnClickListener(this)
        tvHafidhMasjidOrgRegister.setOnClickListener(this)
    }

    override fun initData() {

    }

    // The toolbar arrow also ends up here, so system back and the arrow run the same default back
    // handling followed by onBackPress(1,0).
    override fun onBackPressed() {
        super.onBackPressed()
        onBackPress(1,0)
    }

    override fun onClick(view: View?) {
        // The when compares the clicked view against the synthetic view properties, so a null or
        // unmatched view falls through with no action.
        when(view){
            imgToolbarBack->{
                onBackPressed()
            }
            tvHafidhRegister->{
                // These extra keys must match the ones Act_RegisterWithUsWebView reads in
                // initToolbar and initData.
                var intent=Intent(this,Act_RegisterWithUsWebView::class.java)
                intent.putExtra("RegisterUrl","https://registration.example/register/")
                intent.putExtra("RegisterName","I am a Hafidh")
                startActivity(intent)
            }
            tvHafidhFemaleRegister->{
                var intent=Intent(this,Act_RegisterWithUsWebView::class.java)
                intent.putExtra("RegisterUrl","https://registration.example/haafidhaat/")
                intent.putExtra("RegisterName","I am a female Hafidhah")
                startActivity(intent)
            }
            tvHafidhMasjidOrgRegister->{
                var intent=Intent(this,Act_RegisterWithUsWebView::class.java)
                intent.putExtra("RegisterUrl","https://registration.example/masjid/")
                intent.putExtra("RegisterName","I am a Masjid/Organisation")
                startActivity(intent)
            }
        }
    }

}
