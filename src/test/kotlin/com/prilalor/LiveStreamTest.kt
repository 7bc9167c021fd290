/*
 * Checks the live stream request that a tap on the dashboard pager sends: a usable URL starts the
 * video screen with the stream's title and video id, while an empty URL or another status shows a
 * toast and starts nothing. tapPager() taps the middle of the pager, and tapAt() settles
 * afterwards, so the answer has been handled before the checks.
 */
package com.prilalor

import android.app.Activity
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.prilalor.activity.Act_Live_Stream_Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LiveStreamTest : AppTest() {

    private fun tapPager(dashboard: Activity) {
        val pager = dashboard.findViewById<ViewPager>(R.id.vpDashBord)
        tapAt(pager, pager.width / 2f, pager.height / 2f)
    }

    /** The url keeps trailing parameters, which the id must not take. */
    @Test
    fun aTapOnThePagerOpensTheStreamWithTheIdAfterV() {
        reply("live_stream", """{"youtube_url":"https://www.youtube.com/watch?v=ABCDEFGHIJK&t=5","title":"Taraweeh Night 3"}""")
        val dashboard = dashboard()
        tapPager(dashboard)

        val video = started<Act_Live_Stream_Video>(dashboard)
        assertEquals("Taraweeh Night 3", video.findViewById<TextView>(R.id.txt_toolbar_title).text.toString())
        // The id is the v parameter without the &t=5 that follows it.
        assertEquals("ABCDEFGHIJK", video.findViewById<TextView>(R.id.liveStreamVideoPLay).text.toString())
        // A cancelled recovery dialog answers with no data, and the player starts again
        shadowOf(video).callOnActivityResult(1, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals("ABCDEFGHIJK", video.findViewById<TextView>(R.id.liveStreamVideoPLay).text.toString())

        // For a short link, the id is what follows the last '/'.
        reply("live_stream", """{"youtube_url":"https://youtu.be/ShortLink01","title":"Short"}""")
        tapPager(dashboard)
        assertEquals("ShortLink01", started<Activity>(dashboard).findViewById<TextView>(R.id.liveStreamVideoPLay).text.toString())
    }

    @Test
    fun anEmptyUrlOrAnotherStatusSaysThereIsNoStream() {
        val dashboard = dashboard()
        // The message comes from the app's resources, not from the server.
        val empty = dashboard.getString(R.string.live_stream_is_emty)
        reply("live_stream", """{"youtube_url":"","title":"Taraweeh Night 3"}""")
        tapPager(dashboard)
        assertEquals(empty, toast())
        assertNull(nextIntent(dashboard))

        reply("live_stream", """{"youtube_url":"https://www.youtube.com/watch?v=ABCDEFGHIJK","title":"Old"}""", status = 201)
        tapPager(dashboard)
        // Both taps reached the server and each showed one toast; with status 201 the toast shows
        // the app's text rather than the server's message.
        assertEquals(2, server.requestCount)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(empty, toast())
        assertNull(nextIntent(dashboard))
    }
}
