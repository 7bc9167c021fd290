/*
 * Contacts screen whose views open fixed web pages in an external app, plus a toolbar back button.
 * onCreate runs the base-class hooks in the order toolbar, ids, component, listeners, data, and
 * only the toolbar and listener hooks do any work. The activity is the single click listener for
 * all views, and onClick picks a branch by comparing the clicked view with each synthetic view
 * reference. Every link branch builds an ACTION_VIEW intent for its URL and shows a long toast
 * when no installed app can open it.
 */
package com.prilalor.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import com.prilalor.R
import kotlinx.android.synthetic.main.act_contacts.*

class Act_Contacts : Act_Base(), View.OnClickListener {


    //  Start the activity.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_contacts)
        initToolbar()
        initIds()
        initComponent()
        initListeners()
        initData()
        // FLAG_LAYOUT_NO_LIMITS lets the window extend outside the screen. It is set only on
        // KitKat and later, after content and listeners are already in place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    //  Intialize the toolbar.
    override fun initToolbar() {
        // The title text is read from the contacts string resource.
        tvToolbarName.text = activity.resources.getString(R.string.contacts)
    }


    //  Intialize the ids.
    override fun initIds() {

    }



    //  Intialize the interface.
    override fun initComponent() {

    }


    //  Intialize the on click listener on the interface.
    override fun initListeners() {
        // Each view registered here needs a matching branch in onClick, because a registered view
        // with no branch does nothing when clicked.
        imgToolbarBack.setOnClickListener(this)

        tvredirect.setOnClickListener(this)
        ivFb.setOnClickListener(this)
        ivInstragram.setOnClickListener(this)
        ivTwiteer.setOnClickListener(this)
        ivYoutube.setOnClickListener(this)

        support.setOnClickListener(this)
    }


    //  Intialize the data on the interface.
    override fun initData() {

    }



    //  Handles the click of the view.
    override fun onClick(v: View?) {
        // Views are compared by identity and each view matches at most one branch, so the order of
        // the branches does not change which action runs.
        if (v == imgToolbarBack) {
            onBackPressed()
        } else if(v==tvredirect) {
            // startActivity throws ActivityNotFoundException when nothing resolves the intent;
            // catching it keeps the screen open and reports the problem with a toast instead.
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://sampleorg.example/contact/"))
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                val text = "No application can handle this request. Please install a webbrowser"
                val duration = Toast.LENGTH_LONG

                val toast = Toast.makeText(this, text, duration)
                toast.show()
                e.printStackTrace()
            }
        }else if(v==ivFb){
            // This is the same launch-and-catch pattern as the website branch; only the URL
            // differs, as in each branch that follows.
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleorg"))
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                val text = "No application can handle this request. Please install a webbrowser"
                val duration = Toast.LENGTH_LONG

                val toast = Toast.makeText(this, text, duration)
                toast.show()
                e.printStackTrace()
            }
        }else if(v==ivInstragram){
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sampleorg/"))
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                val text = "No application can handle this request. Please install a webbrowser"
                val duration = Toast.LENGTH_LONG

                val toast = Toast.makeText(this, text, duration)
                toast.show()
                e.printStackTrace()
            }
        }else if(v==ivTwiteer){
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/sampleorg"))
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                val text = "No application can handle this request. Please install a webbrowser"
                val duration = Toast.LENGTH_LONG

                val toast = Toast.makeText(this, text, duration)
                toast.show()
                e.printStackTrace()
            }
        }else if(v==ivYoutube){
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UCsampleorgchannel000000"))
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                val text = "No application can handle this request. Please install a webbrowser"
                val duration = Toast.LENGTH_LONG

                val toast = Toast.makeText(this, text, duration)
                toast.show()
                e.printStackTrace()
            }

        }else if(v==support){
            // This opens the same support page as the support item in the dashboard drawer.
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://sampleorg.example/support-us/"))
                startActivity(browserIntent)
            } catch (e: ActivityNotFoundException) {
                val text = "No application can handle this request. Please install a webbrowser"
                val duration = Toast.LENGTH_LONG

                val toast = Toast.makeText(this, text, duration)
                toast.show()
                e.printStackTrace()
            }

        }
    }




    //  Handles the pree of device's back key.
    override fun onBackPressed() {
        // The base-class onBackPress hook runs after the default back handling, which finishes
        // this activity. The toolbar back button also reaches this method through onClick.
        super.onBackPressed()
        onBackPress(1, 0)
    }
}
