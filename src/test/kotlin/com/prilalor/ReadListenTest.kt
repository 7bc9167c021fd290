/*
 * Follows the read and listen tile, dashboard tile 0, into the category screen, and from there
 * into sub-category screens, file lists, the reciter search and the Taraweeh videos. readListen()
 * checks the TYPE extra and takes the categories request off the server queue, so the tests' later
 * takeRequest() calls read only the requests sent after it. texts() reads every row's label, and
 * opened() checks the next view intent and returns its data.
 */
package com.prilalor

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.prilalor.activity.Act_ListenDisplyAudionList
import com.prilalor.activity.Act_ListenQuranAudio
import com.prilalor.activity.Act_Read_Listen_Quran
import com.prilalor.activity.Act_Read_Listen_Quran_Subcategory
import com.prilalor.activity.Act_Read_Listen_Subcategory
import com.prilalor.activity.Act_TaraweehTraningVideo
import com.prilalor.activity.Act_Traning_Video_Play
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ReadListenTest : AppTest() {

    /**
     * These two titles are rows that the screen appends after the server categories, at positions
     * 2 and 3.
     */
    private val reciters = "Listen to Qur'an by Over 200 reciters"
    private val taraweeh = "Listen to Taraweeh Recitations by different UK Huffadh"
    /**
     * Two files; a tap on the second one shows whether a screen opens the tapped file or the first
     * one.
     */
    private val files = """[{"title":"Large print","file_url":"https://media.example/large.pdf"},
        {"title":"Pocket size","file_url":"https://media.example/pocket.pdf"}]"""

    private fun readListen(status: Int = 200): Act_Read_Listen_Quran {
        // The first category has two sub-categories and the second has none, and that decides
        // which screen a tap on the row opens.
        reply("quran_category_list", """[{"id":1,"category":"By section","sub_category":[{"id":11,"c_name":"First section"},
            {"id":12,"c_name":"Second section"}]},{"id":2,"category":"Whole text","sub_category":[]}]""", status)
        val dashboard = dashboard()
        tap(dashboard.findViewById(R.id.rvDashBord), 0)
        val read = started<Act_Read_Listen_Quran>(dashboard)
        assertEquals("Read & Listen Qur'an", read.intent.getStringExtra("TYPE"))
        assertEquals("/quran_category_list", server.takeRequest().path)
        return read
    }

    private fun list(screen: Activity, id: Int): RecyclerView = screen.findViewById(id)

    private fun texts(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount)
        .map { list.layoutManager!!.findViewByPosition(it)!!.findViewById<TextView>(id).text.toString() }

    private fun opened(from: Activity): String? = nextIntent(from)!!.let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        it.dataString
    }

    @Test
    fun aCategoryWithSubCategoriesOpensTheFirstFileOfTheTappedOne() {
        val read = readListen()
        val rows = list(read, R.id.rvReadAndListenQuran)
        assertEquals(listOf("By section", "Whole text", reciters, taraweeh), texts(rows, R.id.tvReadQuran))

        tap(rows, 0)
        val sub = started<Act_Read_Listen_Quran_Subcategory>(read)
        assertEquals("By section", sub.intent.getStringExtra("sub_category_name"))
        // The sub-category list travels in the intent as a Serializable list of two entries.
        assertEquals(2, (sub.intent.getSerializableExtra("sub_category_list") as List<*>).size)
        val subRows = list(sub, R.id.rvReadAndListenQuranSubCategory)
        assertEquals(listOf("First section", "Second section"), texts(subRows, R.id.tvReadQuran))

        // The next recorded request carries id=12, which shows the sub-category screen sent
        // nothing on opening and only requests files on a tap.
        reply("sub_category", files)
        tap(subRows, 1)
        assertEquals("id=12", server.takeRequest().body.readUtf8())
        // Tapping Second section opens the first file of its list directly rather than listing the
        // files.
        assertEquals("https://media.example/large.pdf", opened(sub))
    }

    @Test
    fun aCategoryWithoutSubCategoriesListsItsFilesAndOpensTheTappedOne() {
        val read = readListen()
        reply("sub_category", files)
        tap(list(read, R.id.rvReadAndListenQuran), 1)
        val sub = started<Act_Read_Listen_Subcategory>(read)
        // The id travels as the string 2, and the list extra is an empty string when a category
        // has no sub-categories.
        assertEquals("2", sub.intent.getStringExtra("sub_category_id"))
        assertEquals("", sub.intent.getStringExtra("sub_category_list"))
        assertEquals("Whole text", sub.findViewById<TextView>(R.id.tvToolbarName).text.toString())
        // The file screen posts the category id and titles itself with the category name.
        assertEquals("id=2", server.takeRequest().body.readUtf8())

        val rows = list(sub, R.id.rvReadAndListenSubCategoryQuran)
        assertEquals(listOf("Large print", "Pocket size"), texts(rows, R.id.tvReadQuran))
        tap(rows, 1)
        assertEquals("https://media.example/pocket.pdf", opened(sub))
    }

    @Test
    fun anEmptyFileListShowsNoData() {
        val read = readListen()
        reply("sub_category", "[]")
        tap(list(read, R.id.rvReadAndListenQuran), 1)
        val sub = started<Act_Read_Listen_Subcategory>(read)
        // A successful empty list shows the no-data text and hides the list.
        assertEquals(View.VISIBLE, sub.findViewById<View>(R.id.tvNoData).visibility)
        assertEquals(View.GONE, list(sub, R.id.rvReadAndListenSubCategoryQuran).visibility)
    }

    @Test
    fun anotherStatusForTheCategoriesSetsNoRows() {
        // Status 201 for the categories leaves the list without an adapter.
        assertNull(list(readListen(status = 201), R.id.rvReadAndListenQuran).adapter)
    }

    @Test
    fun recitersAreFilteredByNameAndOpenTheirPage() {
        val read = readListen()
        reply("quran_reciter_list", """[{"name":"Reciter One","url":"https://audio.example/one/"},
            {"name":"Reciter Two","url":"https://audio.example/two/"},{"name":"Reciter Three","url":"https://audio.example/three/"}]""")
        tap(list(read, R.id.rvReadAndListenQuran), 2)
        val audio = started<Act_ListenQuranAudio>(read)
        assertEquals("/quran_reciter_list", server.takeRequest().path)
        val rows = list(audio, R.id.rvListenAudioQuran)
        val search = audio.findViewById<SearchView>(R.id.searchViewFragmentPatientList)
        // setQuery without submit filters as the user types; the settle lets the list redraw
        // before its rows are read.
        fun names(query: String): List<String> {
            search.setQuery(query, false)
            settle()
            return texts(rows, R.id.tvAudioListenName)
        }
        assertEquals(listOf("Reciter One", "Reciter Two", "Reciter Three"), texts(rows, R.id.tvAudioListenName))
        // The filter matches names that contain the query, ignoring case: O matches One and Two,
        // and tHREE matches only Three.
        assertEquals(listOf("Reciter One", "Reciter Two"), names("O"))
        assertEquals(listOf("Reciter One", "Reciter Two", "Reciter Three"), names(""))
        assertEquals(listOf("Reciter Three"), names("tHREE"))

        // After the last filter, row 0 is Reciter Three; tapping it opens that reciter's page and
        // finishes the reciter screen.
        rows.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.redirect).performClick()
        assertTrue(audio.isFinishing)
        // The page is built from the intent by hand, rather than through started(), so its
        // controller stays available for pause and resume.
        val screen = Robolectric.buildActivity(Act_ListenDisplyAudionList::class.java, nextIntent(audio)).setup()
        val page = screen.get()
        assertEquals("Reciter Three", page.findViewById<TextView>(R.id.tvToolbarName).text.toString())
        val web = shadowOf(page.findViewById<WebView>(R.id.wbAudioDisplay))
        assertEquals("https://audio.example/three/", web.lastLoadedUrl)
        // Leaving the screen empties the page, so the audio stops; coming back loads it again
        screen.pause()
        assertEquals("about:blank", web.lastLoadedUrl)
        screen.resume()
        assertEquals("https://audio.example/three/", web.lastLoadedUrl)
    }

    @Test
    fun searchingAnEmptyReciterListKeepsItsNoDataView() {
        val read = readListen()
        reply("quran_reciter_list", "[]")
        tap(list(read, R.id.rvReadAndListenQuran), 2)
        val audio = started<Act_ListenQuranAudio>(read)
        // Submitting a search on an empty list keeps the no-data view visible.
        audio.findViewById<SearchView>(R.id.searchViewFragmentPatientList).setQuery("O", true)
        assertEquals(View.VISIBLE, audio.findViewById<View>(R.id.nodataListenQuran).visibility)
    }

    @Test
    fun theTaraweehRowListsTaraweehVideosAndCuesTheTappedOne() {
        val read = readListen()
        reply("taraweeh_list", """[{"video_title":"Night one","description":"First night","thumb_url":"https://media.example/1.jpg",
            "video_url":"https://www.youtube.com/watch?v=TarList001a&t=5"},{"video_title":"Night two","description":"Second night",
            "thumb_url":"https://media.example/2.jpg","video_url":"https://www.youtube.com/watch?v=TarList002b&t=9"}]""")
        tap(list(read, R.id.rvReadAndListenQuran), 3)
        val videos = started<Act_TaraweehTraningVideo>(read)
        // This extra tells the video screen that it came from read and listen, and it then
        // requests taraweeh_list instead of the training videos.
        assertEquals("Read Listen Video", videos.intent.getStringExtra("Read_Listen_Video"))
        assertEquals("/taraweeh_list", server.takeRequest().path)
        val rows = list(videos, R.id.rvTaraweehTraningVideo)
        assertEquals(listOf("Night one", "Night two"), texts(rows, R.id.tvVideoName))

        tap(rows, 1)
        val play = started<Act_Traning_Video_Play>(videos)
        // The player shows the video's title in its toolbar and the id taken from its v parameter.
        assertEquals("Night two", play.findViewById<TextView>(R.id.tvToolbarName).text.toString())
        assertEquals("TarList002b", play.findViewById<TextView>(R.id.youtube_view).text.toString())
    }
}
