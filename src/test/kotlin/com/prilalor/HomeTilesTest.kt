/*
 * Checks dashboard tiles 1, 4 and 5: tile 1 shows a dialog with two store links, tile 4 opens a
 * register screen with three choices, and tile 5 opens a contacts screen full of links. opened()
 * scrolls a tile into view before tapping it, because tap() needs the row to be laid out, and then
 * builds the screen the tap started. assertViews() consumes the next intent and checks that it is
 * a view intent with the given URL.
 */
package com.prilalor

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class HomeTilesTest : AppTest() {

    private fun opened(dashboardTile: Int): Activity {
        val dashboard = dashboard()
        val tiles = dashboard.findViewById<RecyclerView>(R.id.rvDashBord)
        // Without the scroll and the settle, a tile below the visible rows has no view yet, and
        // findViewByPosition in tap() would give null.
        tiles.scrollToPosition(dashboardTile)
        settle()
        tap(tiles, dashboardTile)
        return started(dashboard)
    }

    private fun assertViews(from: Activity, url: String) {
        val intent = nextIntent(from)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
    }

    @Test
    fun trackerAndTesterOpenTheirStorePagesAndCloseTheDialog() {
        val dashboard = dashboard()
        val tiles = dashboard.findViewById<RecyclerView>(R.id.rvDashBord)
        // Each pass taps tile 1 again, so a fresh dialog is shown and getLatestDialog() picks it
        // up.
        for ((id, app) in listOf(R.id.tvTracker to "hifdhtracker", R.id.tvTester to "hifdhtester")) {
            tap(tiles, 1)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<TextView>(id).performClick()
            // Both links go to the same store page address and differ only in the app suffix.
            assertViews(dashboard, "https://play.google.com/store/apps/details?id=com.tazkiyatech.$app")
            // Following a link also dismisses the dialog.
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun eachRegisterChoiceOpensItsTitleAndPage() {
        val register = opened(4)
        for ((id, name, url) in listOf(
            Triple(R.id.tvHafidhRegister, "I am a Hafidh", "https://registration.example/register/"),
            Triple(R.id.tvHafidhFemaleRegister, "I am a female Hafidhah", "https://registration.example/haafidhaat/"),
            Triple(R.id.tvHafidhMasjidOrgRegister, "I am a Masjid/Organisation", "https://registration.example/masjid/"))) {
            // Each choice starts a web page screen; started() consumes its intent, so the next
            // pass reads the next choice's page.
            register.findViewById<TextView>(id).performClick()
            val page = started<Activity>(register)
            assertEquals(name, page.findViewById<TextView>(R.id.tvToolbarName).text.toString())
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.registerWeView)).lastLoadedUrl)
        }
    }

    @Test
    fun eachContactLinkOpensItsPage() {
        val contacts = opened(5)
        for ((id, url) in listOf(
            R.id.tvredirect to "http://sampleorg.example/contact/",
            R.id.ivFb to "https://www.facebook.com/sampleorg",
            R.id.ivInstragram to "https://www.instagram.com/sampleorg/",
            R.id.ivTwiteer to "https://twitter.com/sampleorg",
            R.id.ivYoutube to "https://www.youtube.com/channel/UCsampleorgchannel000000",
            R.id.support to "http://sampleorg.example/support-us/")) {
            // Each link only hands the system a view intent; assertViews() consumes one intent per
            // pass.
            contacts.findViewById<View>(id).performClick()
            assertViews(contacts, url)
        }
    }
}
