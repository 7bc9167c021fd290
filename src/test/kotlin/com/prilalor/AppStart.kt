package com.prilalor

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prilalor.restapi.ApiInitialize
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The host's part of a run (not a test; the README's start command runs it): starts the
 * launcher activity against the server at -Dapi.url, lets the splash hand over, and prints the
 * screen that is showing with its visible texts, on a common phone's screen size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {

    @Test
    fun start() {
        ApiInitialize.API_URL = System.getProperty("api.url", ApiInitialize.API_URL)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity = open(launch)
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(screen).nextStartedActivity ?: continue
            screen = open(next)
            break
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen: " + screen.javaClass.simpleName)
        texts(screen.window.decorView).forEach { println("  " + it) }
    }

    private fun open(intent: android.content.Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("Starting " + type.simpleName)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
