/*
 * Checks the splash screen against a queued "create_token" reply: with the default status it posts
 * the stored token and opens the dashboard once two seconds of main-looper time pass, and with
 * status 201 it stays put. Each test queues its reply before the activity is built.
 */
package com.prilalor

import android.content.Context
import android.os.Looper
import com.prilalor.activity.Act_Dashbord
import com.prilalor.activity.Act_Splash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashTest : AppTest() {

    @Test
    fun sendsTheInstallTokenAndOpensTheDashboardAfterTwoSeconds() {
        reply("create_token", "{}")
        val splash = Robolectric.buildActivity(Act_Splash::class.java).setup().get()
        settle()

        val token = splash.getSharedPreferences("prilalor_session", Context.MODE_PRIVATE).getString("FCM_TOKEN", null)
        // The request body must be exactly token= followed by the value saved under FCM_TOKEN.
        assertEquals("token=$token", server.takeRequest().body.readUtf8())
        // Idling 1900 ms and then 100 ms more pins the switch to the two-second mark: there is no
        // intent just before it and one right at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(nextIntent(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(Act_Dashbord::class.java.name, nextIntent(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anotherStatusStaysOnTheSplash() {
        reply("create_token", "{}", status = 201)
        val splash = Robolectric.buildActivity(Act_Splash::class.java).setup().get()
        settle()
        // Five seconds is well past the two-second delay that the first test measures.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(nextIntent(splash))
        assertFalse(splash.isFinishing)
    }
}
