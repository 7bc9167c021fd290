/*
 * Main screen built around a navigation drawer. onCreate sets the toolbar as the action bar, links
 * the drawer and toolbar with a toggle, and passes the first drawer item to the selection handler
 * so its action runs at launch. It then registers the activity as the drawer's item listener and
 * restyles the menu fonts. The home item swaps Frg_Home into simpleFrameLayout through
 * replaceFragment, other items start activities with a slide transition or open a URL, and every
 * selection closes the drawer. Back closes an open drawer before any default handling.
 */
package com.prilalor.activity

import android.app.FragmentManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.Toolbar
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import com.garrolor.restapi.ApiResponseInterface
import com.garrolor.restapi.ApiResponseManager
import com.prilalor.R
import com.prilalor.custom_control.common_controls.CustomTypefaceSpan
import com.prilalor.custom_control.common_controls.FragmentHandler
import com.prilalor.fragment.Frg_Home
import kotlinx.android.synthetic.main.act_dashbord.*

class Act_Dashbord : Act_Base(), NavigationView.OnNavigationItemSelectedListener, ApiResponseInterface {
    private var toggle: ActionBarDrawerToggle? = null
    private var objFragmentHandler: FragmentHandler = FragmentHandler()

    // These are required base-class hooks; they are empty here and onCreate does not call them.
    override fun initIds() {

    }

    override fun initListeners() {


    }

    // Intialize the objects
    override fun initData() {

    }

    //  Intialize the components.
    override fun initComponent() {

    }

    //  Intialize the tool bar.
    override fun initToolbar() {

    }

    //  Start the activity.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_dashbord)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The toggle drives the toolbar's navigation button from the drawer state; the two strings
        // are its open and close descriptions.
        val toggle = ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.addDrawerListener(toggle)
        // syncState aligns the indicator with whether the drawer is currently open, after the
        // toggle has been registered as a drawer listener.
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // Calling the handler directly applies the first drawer item's action on launch, even
        // though the item listener is registered only afterwards.
        val firstMenuItem = navigationView.getMenu().getItem(0)
        onNavigationItemSelected(firstMenuItem)

        // This replaces the icon the toggle set with ic_menu; replaceFragment sets it again on
        // each fragment swap.
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationIcon(R.drawable.ic_menu)

        findViewById<NavigationView>(R.id.nav_view)!!.setNavigationItemSelectedListener(this)
        // This runs after the menu is set up, so every item title, including submenu items, gets
        // the asset font.
        changeFontMenuItem()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.act__dashbord, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        return when (item.getItemId()) {
            R.id.action_settings -> {
                Log.e("YAG","CLICKKKKKK")
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://sampleorg.example/shop/365tips/"))
                    startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    val text = "No application can handle this request. Please install a webbrowser"
                    val duration = Toast.LENGTH_LONG

                    val toast = Toast.makeText(this, text, duration)
                    toast.show()
                    e.printStackTrace()
                }
                // The item is reported as handled whether or not a browser opened.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Position 0 is the index of the drawer item that replaceFragment marks as checked.
            R.id.home -> replaceFragment(Frg_Home(), "Home", 0, null)

            R.id.aboutus -> {
                // The three information items open the same activity and differ only in the value
                // stored under the privacy_policy extra key.
                val aboutus=Intent(this,Act_PrivacyPolice_TermAndCondition::class.java)
                aboutus.putExtra("privacy_policy","Abouts Us")
                startActivity(aboutus)
                // overridePendingTransition must follow startActivity immediately to apply to that
                // launch.
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

            }
            R.id.privacy_policy -> {
                val privacyPolicy=Intent(this,Act_PrivacyPolice_TermAndCondition::class.java)
                privacyPolicy.putExtra("privacy_policy","Privacy Policy")
                startActivity(privacyPolicy)
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

            }
            R.id.term_condition -> {
                val aboutus=Intent(this,Act_PrivacyPolice_TermAndCondition::class.java)
                aboutus.putExtra("privacy_policy","Term and Condition")
                startActivity(aboutus)
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

            }


           R.id.jobs_bords->{

                    startActivity(Intent(this,Act_JobBords::class.java))
               overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

            }
            R.id.nav_contacts -> {
                activity.startActivity(Intent(activity,Act_Contacts::class.java))
                activity.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
            }




            R.id.nav_register -> {
                activity.startActivity(Intent(activity,Act_RegisterWithUs::class.java))
                activity.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
            }
            R.id.nav_supports -> {
                // A missing browser only produces a toast; control still reaches the drawer close
                // below.
                try {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://sampleorg.example/support-us/"))
                    startActivity(browserIntent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this,"No application can handle this request. Please install a webbrowser", Toast.LENGTH_LONG).show();
                    e.printStackTrace()
                }
            }
            R.id.testimonials -> {
                activity.startActivity(Intent(activity,Act_testimonials::class.java))
                activity.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)

            }

            R.id.nav_Affiliate -> {
                activity.startActivity(Intent(activity,Act_Afilite::class.java))
                activity.overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right)
            }

        }
        // This runs for every item, including ids that no branch matches; returning true tells
        // NavigationView to show the item as selected.
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(Gravity.START)
        return true
    }

    // Clears the back stack, enables the drawer indicator, hides the up arrow, checks the drawer
    // item at position, restores the menu icon, and replaces the fragment in simpleFrameLayout
    // under the tag tabName. The transaction is not added to the back stack, so back leaves the
    // screen rather than undoing the swap.
    fun replaceFragment(fragmentFlag: Fragment, tabName: String, position: Int, bundle: Bundle?) {

        clearBackStack()

        if (toggle != null)
            toggle!!.setDrawerIndicatorEnabled(true)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(false)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        // position indexes the drawer's top-level menu, so it must be below the menu's item count.
        val firstMenuItem = navigationView.getMenu().getItem(position)
        firstMenuItem.setChecked(true)

        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationIcon(R.drawable.ic_menu)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.simpleFrameLayout, fragmentFlag, tabName)
        // commit schedules the change rather than applying it at once, and throws
        // IllegalStateException if called after the activity state has been saved.
        transaction.commit()

    }


    override fun getApiResponse(apiResponseManager: ApiResponseManager<*>) {

        apiResponseManager.type

    }

    private fun clearBackStack() {
        val manager = fragmentManager
        // Each pass pops the bottom entry inclusively, which removes it and everything above it.
        // popBackStack is queued, so the count and entry 0 stay the same during the loop.
        for (i in 0 until manager.backStackEntryCount) {
            // get the back stack
            val first = manager.getBackStackEntryAt(0)
            // clear the back stack
            manager.popBackStack(first.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun onBackPressed() {
        // An open drawer absorbs the back press; only when the drawer is closed does the default
        // back handling run.
        if (findViewById<DrawerLayout>(R.id.drawer_layout)!!.isDrawerOpen(Gravity.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    private fun applyFontToMenuItem(mi: MenuItem) {
        // The font is loaded from assets on every call, once per menu item.
        val font = Typeface.createFromAsset(assets, "QUICKSAND-BOLD_1.OTF")
        val mNewTitle = SpannableString(mi.title)
        // The span covers the whole title, from index 0 to its length, inclusive at both ends.
        mNewTitle.setSpan(CustomTypefaceSpan("", font), 0, mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        mi.title = mNewTitle
    }


    private fun changeFontMenuItem() {
        val nvMenu = nav_view.menu
        // The range 0..size-1 is empty for an empty menu, so nothing runs in that case.
        for (i in (0..nvMenu.size() - 1)) {
            val mi = nvMenu.getItem(i)
            val subMenu = mi.subMenu
            // Submenu items are restyled before their parent item, and a parent with an empty
            // submenu is still restyled itself.
            if (subMenu != null && subMenu.size() > 0) {
                for (j in (0..subMenu.size() - 1)) {
                    val subMenuItem = subMenu.getItem(j)
                    applyFontToMenuItem(subMenuItem)
                }
            }
            //the method we have create in activity
            applyFontToMenuItem(mi)
        }
    }
}
