/*
 * Follows the Hifdh tools tile, dashboard tile 3, down through the screens it leads to. tools()
 * puts two server rows behind hifdh_tools_tips and opens the tools screen; open() taps a row and
 * builds the screen that the tap started. texts() reads every row's label, and viewed() checks
 * that the next intent is a view intent and returns its data. lastPath() empties the server's
 * queue of recorded requests, so it tells which request came last.
 */
package com.prilalor

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.prilalor.activity.Act_HifdhImage
import com.prilalor.activity.Act_HowToMemoriesQuran
import com.prilalor.activity.Act_Read_Listen_Quran
import com.prilalor.activity.Act_Read_Listen_Subcategory
import com.prilalor.activity.Act_TaraweehTraningVideo
import com.prilalor.activity.Act_Tools_Tips
import com.prilalor.activity.Act_Traning_Video_Play
import com.prilalor.adapter.HefdhToolsTipsImageSipeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

class HifdhResourcesTest : AppTest() {

    /**
     * A status other than 200 goes only into the body's status_code, while the HTTP answer stays
     * 200.
     */
    private fun tools(status: Int = 200): Act_Tools_Tips {
        reply("hifdh_tools_tips", """[
            {"id":1,"option_name":"Tip one","option_des":"Desc one","image":[{"image_url":"u1","thumb_url":"t1"},{"image_url":"u2","thumb_url":"t2"}]},
            {"id":2,"option_name":"Tip two","option_des":"Desc two","image":[{"image_url":"u3","thumb_url":"t3"},{"image_url":"u4","thumb_url":"t4"}]}]""", status)
        val dashboard = dashboard()
        // Tile 3 of the dashboard opens the tools screen.
        tap(dashboard.findViewById(R.id.rvDashBord), 3)
        return started(dashboard)
    }

    private fun <T : Activity> open(from: Activity, listId: Int, position: Int): T {
        tap(from.findViewById(listId), position)
        return started(from)
    }

    /**
     * Every row must be laid out, because findViewByPosition gives null for a row off screen and
     * the !! then throws.
     */
    private fun texts(list: RecyclerView, textId: Int) = (0 until list.adapter!!.itemCount).map {
        list.layoutManager!!.findViewByPosition(it)!!.findViewById<TextView>(textId).text.toString()
    }

    private fun lastPath(): String? {
        var path: String? = null
        // A zero timeout makes takeRequest() return null once the queue is empty, which ends the
        // loop with the last path seen. For example, with /hifdh_tools_tips and then
        // /taraweeh_training_video queued, it returns the second; with nothing queued, it returns
        // null.
        while (true) path = server.takeRequest(0, TimeUnit.SECONDS)?.path ?: return path
    }

    private fun viewed(from: Activity): String {
        val intent = nextIntent(from)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        return intent.dataString!!
    }

    @Test
    fun listsTheServerRowsAndTheAppendedOnesAndShowsARowsImages() {
        val tools = tools()
        // The two server rows come first, followed by three rows that the screen appends itself;
        // the later tests open those at positions 2, 3 and 4.
        assertEquals(
            listOf("Tip one", "Tip two", "Q&A: How to memorise the Qur\u2019an", "Taraweeh Training Videos", "Further Hifdh Resources"),
            texts(tools.findViewById(R.id.rvHifdhToolsTips), R.id.tvHifdhToolsTipsName)
        )
        // Position 1 is the second server row, so the image screen must show Tip two's name,
        // description and images.
        val images = open<Act_HifdhImage>(tools, R.id.rvHifdhToolsTips, 1)
        assertEquals("Tip two", images.findViewById<TextView>(R.id.imgToolabeName).text.toString())
        assertEquals("Desc two", images.findViewById<TextView>(R.id.imgToolabeDec).text.toString())
        val carousel = images.findViewById<RecyclerView>(R.id.list_horizontal).adapter as HefdhToolsTipsImageSipeAdapter
        // The carousel holds only that row's two images, identified here by their thumb URLs.
        assertEquals(listOf("t3", "t4"), carousel.getSelectedList().map { it.thumbUrl })
    }

    @Test
    fun anotherStatusToastsTheMessageAndSetsNoRows() {
        // Status 201 is not treated as success: the server's message is shown as a toast and the
        // list gets no adapter.
        val tools = tools(status = 201)
        assertEquals("Message of hifdh_tools_tips", toast())
        assertNull(tools.findViewById<RecyclerView>(R.id.rvHifdhToolsTips).adapter)
    }

    @Test
    fun theQAndARowListsTheMemoriseFilesAndOpensTheTappedOne() {
        reply("quran_memorise_list", """[{"memorise_name":"M one","file_url":"https://m.example/1.pdf"},
            {"memorise_name":"M two","file_url":"https://m.example/2.pdf"}]""")
        // Row 2 is the first appended row, the Q&A one.
        val memorise = open<Act_HowToMemoriesQuran>(tools(), R.id.rvHifdhToolsTips, 2)
        val list = memorise.findViewById<RecyclerView>(R.id.rvHoWtoReadQuran)
        assertEquals(listOf("M one", "M two"), texts(list, R.id.tvMemoriesQuran))
        tap(list, 1)
        assertEquals("https://m.example/2.pdf", viewed(memorise))
    }

    @Test
    fun anEmptyMemoriseListShowsNoDataAndAnotherStatusToasts() {
        // The tools screen is opened before the memorise reply is set, because that reply is only
        // requested once the row is tapped.
        val tools = tools()
        reply("quran_memorise_list", "[]")
        val empty = open<Act_HowToMemoriesQuran>(tools, R.id.rvHifdhToolsTips, 2)
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.tvMemoriesQuranNodata).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rvHoWtoReadQuran).visibility)

        // The same empty data with status 201 shows the toast and leaves the no-data view hidden,
        // so the no-data view appears only for a successful empty list.
        reply("quran_memorise_list", "[]", status = 201)
        val other = open<Act_HowToMemoriesQuran>(tools, R.id.rvHifdhToolsTips, 2)
        assertEquals("Message of quran_memorise_list", toast())
        assertEquals(View.GONE, other.findViewById<View>(R.id.tvMemoriesQuranNodata).visibility)
    }

    @Test
    fun theTaraweehRowListsTheTrainingVideosAndCuesTheTappedOne() {
        // Two long links carry an extra t parameter and the third is a short link, so both ways of
        // taking the id are exercised.
        reply("taraweeh_training_video", """[
            {"video_title":"V one","description":"D1","video_url":"https://www.youtube.com/watch?v=TrainVid01c&t=1","thumb_url":"https://m.example/1.jpg"},
            {"video_title":"V two","description":"D2","video_url":"https://www.youtube.com/watch?v=TrainVid02d&t=2","thumb_url":"https://m.example/2.jpg"},
            {"video_title":"V three","description":"D3","video_url":"https://youtu.be/TrainVid03e","thumb_url":"https://m.example/3.jpg"}]""")
        val videos = open<Act_TaraweehTraningVideo>(tools(), R.id.rvHifdhToolsTips, 3)
        // The tools request was recorded too, so the check is on the last path, the one this row
        // sent.
        assertEquals("/taraweeh_training_video", lastPath())
        val list = videos.findViewById<RecyclerView>(R.id.rvTaraweehTraningVideo)
        assertEquals(listOf("V one", "V two", "V three"), texts(list, R.id.tvVideoName))
        val play = open<Act_Traning_Video_Play>(videos, R.id.rvTaraweehTraningVideo, 1)
        // The id is the v parameter cut at the next '&': watch?v=TrainVid02d&t=2 gives
        // TrainVid02d.
        assertEquals("TrainVid02d", play.findViewById<TextView>(R.id.youtube_view).text.toString())
        // A cancelled recovery dialog answers with no data, and the player starts again
        shadowOf(play).callOnActivityResult(1, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals("TrainVid02d", play.findViewById<TextView>(R.id.youtube_view).text.toString())
        // A short link has the id after its last "/"
        val short = open<Act_Traning_Video_Play>(videos, R.id.rvTaraweehTraningVideo, 2)
        assertEquals("TrainVid03e", short.findViewById<TextView>(R.id.youtube_view).text.toString())
    }

    @Test
    fun theFurtherRowListsResourcesOpensTheirPdfsAndToastsWhenThereAreNone() {
        // The second resource has an empty pdf list, which is what the tap at the end of the test
        // checks.
        reply("hafidh_resource_pdf_list", """[
            {"id":1,"option_name":"Charts","option_des":"C","pdf":[{"name":"Weekly","pdf_url":"https://m.example/w.pdf"},{"name":"Monthly","pdf_url":"https://m.example/m.pdf"}]},
            {"id":2,"option_name":"Soon","option_des":"S","pdf":[]}]""")
        val further = open<Act_Read_Listen_Quran>(tools(), R.id.rvHifdhToolsTips, 4)
        // The further row opens the same activity as the read and listen tile, and its TYPE extra
        // selects which list the screen requests.
        assertEquals("Further Hifdh Resources", further.intent.getStringExtra("TYPE"))
        assertEquals("/hafidh_resource_pdf_list", lastPath())
        val list = further.findViewById<RecyclerView>(R.id.rvReadAndListenQuran)
        assertEquals(listOf("Charts", "Soon"), texts(list, R.id.tvHifdhToolsTipsName))

        // Row 0 has two pdfs, so tapping it opens a screen that lists them.
        val pdfs = open<Act_Read_Listen_Subcategory>(further, R.id.rvReadAndListenQuran, 0)
        val pdfList = pdfs.findViewById<RecyclerView>(R.id.rvReadAndListenSubCategoryQuran)
        assertEquals(listOf("Weekly", "Monthly"), texts(pdfList, R.id.tvReadQuran))
        tap(pdfList, 1)
        assertEquals("https://m.example/m.pdf", viewed(pdfs))

        // The further screen is still alive, so its row 1 can be tapped; with no pdfs it starts
        // nothing and shows a toast instead.
        tap(list, 1)
        assertNull(nextIntent(further))
        assertEquals("No pdf avalible", toast())
    }
}
