/*
 * Opens drawer items on the dashboard and checks the screens or links they lead to. fromDrawer()
 * fires a menu item by id; started() then builds the screen it asked for and waits until that
 * screen's request has been answered. The server's recorded requests are read back in order with
 * takeRequest(), so each request is checked right after the step that sent it.
 */
package com.prilalor

import android.app.Activity
import android.content.Intent
import android.support.design.widget.NavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView
import com.prilalor.activity.Act_Dashbord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class DrawerPagesTest : AppTest() {

    /**
     * performIdentifierAction with flags 0 runs the item through the menu's callback, as a tap on
     * the drawer row would.
     */
    private fun fromDrawer(dashboard: Act_Dashbord, item: Int) {
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    }

    @Test
    fun aboutPrivacyAndTermsShowTheirPageAndOnlyAboutHasTheSupportButton() {
        // The three pages all post to the privacy_policy path and differ only by the key field, so
        // this single reply serves each of them.
        reply("privacy_policy", """{"privacy_text":"<p style=color:#333>Page text, 100%</p>"}""")
        val dashboard = dashboard()
        for ((item, key, title) in listOf(
            Triple(R.id.aboutus, "about_as", "About us"),
            Triple(R.id.privacy_policy, "privacy_policy", "Privacy Policy"),
            Triple(R.id.term_condition, "terms_condition", "Terms and Conditions"))) {
            fromDrawer(dashboard, item)
            val page = started<Activity>(dashboard)
            // takeRequest() blocks until a request is recorded and returns them in order, so each
            // pass reads the request of the page it just opened.
            assertEquals("key=$key", server.takeRequest().body.readUtf8())
            assertEquals(title, page.findViewById<TextView>(R.id.tvToolbarName).text.toString())
            // Given as markup, not as a URL that '#' or '%' would cut or garble
            assertEquals("<p style=color:#333>Page text, 100%</p>",
                shadowOf(page.findViewById<WebView>(R.id.wvPrivacyPolicy)).lastLoadDataWithBaseURL.data)
            val support = page.findViewById<Button>(R.id.aboutsSupport)
            // The support button is visible only on the about page and hidden on the other two.
            assertEquals(item == R.id.aboutus, support.visibility == View.VISIBLE)
            if (item == R.id.aboutus) {
                support.performClick()
                assertEquals("http://charity.example/support-us/", nextIntent(page)!!.dataString)
            }
        }
    }

    @Test
    fun jobsBoardsShowJobsAsGroupsWithOneOpenAtATime() {
        // Two jobs: the first has two options and the second has one, so both the group count and
        // the option lines can be checked.
        reply("job_on_board", """[{"job_title":"Teacher","option":[{"placeholder":"Place","value":"North"},{"placeholder":"Hours","value":"Mornings"}]},
            {"job_title":"Assistant","option":[{"placeholder":"Place","value":"East"}]}]""")
        val dashboard = dashboard()
        fromDrawer(dashboard, R.id.jobs_bords)
        val jobs = started<Activity>(dashboard)
        val list = jobs.findViewById<ExpandableListView>(R.id.expandableListJobBords)
        val adapter = list.expandableListAdapter
        // getGroupView with a null convertView inflates a fresh row each time, so the titles can
        // be read without laying out the list.
        assertEquals(listOf("Teacher", "Assistant"), (0 until adapter.groupCount).map {
            (adapter.getGroupView(it, false, null, list).findViewById<TextView>(R.id.listTitle)).text.toString() })
        val lines = adapter.getChildView(0, 0, true, null, list).findViewById<LinearLayout>(R.id.llMultipleTextview)
        // Each option becomes one TextView as placeholder, a space, a colon and then the value,
        // with no space after the colon.
        assertEquals(listOf("Place :North", "Hours :Mornings"), (0 until lines.childCount).map { (lines.getChildAt(it) as TextView).text.toString() })
        list.expandGroup(0)
        list.expandGroup(1)
        // Expanding group 1 collapsed group 0, so at most one group is open at a time.
        assertFalse(list.isGroupExpanded(0))
        assertTrue(list.isGroupExpanded(1))
    }

    @Test
    fun affiliatesListOpensTheCompanyPageAndAnEmptyListShowsNoData() {
        reply("affiliate", """[{"id":1,"company_name":"Books","company_url":"https://books.example/","image_url":"","thumb_url":""},
            {"id":2,"company_name":"Travel","company_url":"https://travel.example/","image_url":"","thumb_url":""}]""")
        val dashboard = dashboard()
        fromDrawer(dashboard, R.id.nav_Affiliate)
        val affiliates = started<Activity>(dashboard)
        val list = affiliates.findViewById<RecyclerView>(R.id.rvaffiliate)
        // Reading row 1 through the layout manager needs the list laid out; started() settles the
        // screen before this point.
        assertEquals("Travel", list.layoutManager!!.findViewByPosition(1)!!.findViewById<TextView>(R.id.tvAffiliateName).text.toString())
        tap(list, 1)
        assertEquals("https://travel.example/", nextIntent(affiliates)!!.dataString)

        // Swapping the reply makes the next affiliates screen receive an empty list, while the
        // first screen stays as it was.
        reply("affiliate", "[]")
        fromDrawer(dashboard, R.id.nav_Affiliate)
        // started() takes the newest intent from the dashboard, since the earlier one was already
        // consumed.
        val empty = started<Activity>(dashboard)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.tvAffiliteNodata).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rvaffiliate).visibility)
    }

    @Test
    fun supportUsOpensTheSupportPageAndTestimonialsShowTheirPage() {
        val dashboard = dashboard()
        // Support us starts no screen of the app, only a view intent, so it is read with
        // nextIntent() instead of started().
        fromDrawer(dashboard, R.id.nav_supports)
        val support = nextIntent(dashboard)!!
        assertEquals(Intent.ACTION_VIEW, support.action)
        assertEquals("http://sampleorg.example/support-us/", support.dataString)

        fromDrawer(dashboard, R.id.testimonials)
        val testimonials = started<Activity>(dashboard)
        assertEquals("Testimonials", testimonials.findViewById<TextView>(R.id.tvToolbarName).text.toString())
        // Unlike the privacy page, testimonials are loaded from a URL rather than given as markup.
        assertEquals("http://sampleorg.example/testimonials/", shadowOf(testimonials.findViewById<WebView>(R.id.wvTestimonials)).lastLoadedUrl)
    }
}
