/*
 * Checks the dashboard screen on its own: the drawer menu's first checked item and its title
 * styling, the home fragment with its tiles, the shop link, how the fragment handler swaps
 * fragments, and how back acts while the drawer is open. Each test builds a fresh dashboard
 * through dashboard(), and none of them sets a server reply.
 */
package com.prilalor

import android.content.Intent
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.view.Gravity
import com.prilalor.custom_control.common_controls.CustomTypefaceSpan
import com.prilalor.custom_control.common_controls.FragmentHandler
import com.prilalor.fragment.Frg_Home
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class DashboardTest : AppTest() {

    @Test
    fun showsTheDrawerInQuicksandTheHomeTilesAndTheShop() {
        val dashboard = dashboard()
        val menu = dashboard.findViewById<NavigationView>(R.id.nav_view).menu
        assertTrue(menu.getItem(0).isChecked)
        // Every drawer title must be a Spanned that carries exactly one CustomTypefaceSpan; a
        // title set as plain text would fail the cast.
        for (i in 0 until menu.size()) {
            val title = menu.getItem(i).title as Spanned
            assertEquals(1, title.getSpans(0, title.length, CustomTypefaceSpan::class.java).size)
        }
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("Home") is Frg_Home)
        // The home list holds six tiles, which the other tests reach by their positions 0 to 5.
        assertEquals(6, dashboard.findViewById<RecyclerView>(R.id.rvDashBord).adapter!!.itemCount)

        shadowOf(dashboard).clickMenuItem(R.id.action_settings)
        // The settings item starts no screen of the app; it hands the system a view intent for the
        // shop page.
        val shop = nextIntent(dashboard)!!
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals("https://sampleorg.example/shop/365tips/", shop.dataString)
    }

    /** The handler that the dashboard holds works on the activity it is given. */
    @Test
    fun theFragmentHandlerAddsAndReplacesFragmentsOnTheGivenActivity() {
        val dashboard = dashboard()
        val handler = FragmentHandler()
        handler.addFragment(dashboard, R.id.simpleFrameLayout, Frg_Home(), null, null, false, "Added", 0, FragmentHandler.ANIMATION_TYPE.NONE)
        handler.replaceFragment(dashboard, R.id.simpleFrameLayout, Frg_Home(), null, null, false, "Replaced", 0, FragmentHandler.ANIMATION_TYPE.NONE)
        // Idling the main looper runs any fragment transaction that is still queued, so both tags
        // can be looked up afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.supportFragmentManager.findFragmentByTag("Replaced") is Frg_Home)
        // Replacing into the same container removes the fragment that was added first, so its tag
        // is no longer found.
        assertEquals(null, dashboard.supportFragmentManager.findFragmentByTag("Added"))
    }

    @Test
    fun backClosesAnOpenDrawerFirst() {
        val dashboard = dashboard()
        val drawer = dashboard.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opening without animation leaves the drawer fully open at once, before back is pressed.
        drawer.openDrawer(Gravity.START, false)
        dashboard.onBackPressed()
        repeat(20) {
            // frames of the closing slide, which the drawer advances as it is drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START))
        // The first back press only closed the drawer, so the activity keeps running; the second
        // press, with the drawer shut, finishes it.
        assertFalse(dashboard.isFinishing)
        dashboard.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }
}
