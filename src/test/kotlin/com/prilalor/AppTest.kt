package com.prilalor

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import com.prilalor.activity.Act_Dashbord
import com.prilalor.custom_control.common_controls.Custom_Progress
import com.prilalor.restapi.ApiInitialize
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app against a local server that the test feeds: reply() sets what a path answers
 * (HTTP 200 with the app's own status_code; an unknown path is an HTTP 404 error), settle()
 * waits until every request the app made has come back and been handled.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val server = MockWebServer()
    private val replies = HashMap<String, MockResponse>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                replies[request.path!!.trim('/')] ?: MockResponse().setResponseCode(404)
                    .setBody("""{"status_code":404,"message":"Unknown path"}""")
        }
        server.start()
        ApiInitialize.API_URL = server.url("/").toString()
    }

    @After
    fun stopServer() {
        server.shutdown()
    }

    fun reply(path: String, data: String, status: Int = 200) {
        replies[path] = MockResponse().setBody("""{"status_code":$status,"message":"Message of $path","data":$data}""")
    }

    fun settle() {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowDialog.getShownDialogs().none { it is Custom_Progress && it.isShowing }) return
            check(System.currentTimeMillis() < end) { "no answer from the app's requests" }
            Thread.sleep(10)
        }
    }

    /** The activity that [from] asked to start, started as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> started(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    fun nextIntent(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    fun dashboard(): Act_Dashbord = Robolectric.buildActivity(Act_Dashbord::class.java).setup().get()

    /** A finger tap on the row at [position], as the RecyclerView receives it. */
    fun tap(list: RecyclerView, position: Int) {
        val row = list.layoutManager!!.findViewByPosition(position)!!
        tapAt(list, row.left + row.width / 2f, row.top + row.height / 2f)
    }

    fun tapAt(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
