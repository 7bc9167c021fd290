/*
 * Checks how the affiliates screen's request handles a missing network, an HTTP error and a
 * status_code other than 200. Each test builds Act_Afilite directly and settles, without going
 * through the dashboard.
 */
package com.prilalor

import android.content.Context
import android.net.ConnectivityManager
import android.support.v7.widget.RecyclerView
import com.prilalor.activity.Act_Afilite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NetworkTest : AppTest() {

    @Test
    fun withoutNetworkTheRequestIsSkippedWithTheNetworkToast() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network counts as no connection, so the screen shows its network toast and
        // sends nothing, as the zero request count confirms.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        Robolectric.buildActivity(Act_Afilite::class.java).setup()
        settle()
        assertEquals(app.getString(R.string.toast_net_work), toast())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun anErrorResponseShowsTheServersMessage() {
        // No reply is set, so the HTTP 404 answer's message, Unknown path, is what the toast
        // shows, and the list gets no adapter.
        val affiliates = Robolectric.buildActivity(Act_Afilite::class.java).setup().get()
        settle()
        assertEquals("Unknown path", toast())
        assertNull(affiliates.findViewById<RecyclerView>(R.id.rvaffiliate).adapter)
    }

    @Test
    fun anotherStatusLeavesTheListAsItWas() {
        // Status 500 is only in the body, over HTTP 200; the list stays without an adapter, and
        // one recorded request shows there was no retry.
        reply("affiliate", """[{"id":1,"company_name":"Books","company_url":"https://books.example/","image_url":"","thumb_url":""}]""", status = 500)
        val affiliates = Robolectric.buildActivity(Act_Afilite::class.java).setup().get()
        settle()
        assertNull(affiliates.findViewById<RecyclerView>(R.id.rvaffiliate).adapter)
        assertEquals(1, server.requestCount)
    }
}
