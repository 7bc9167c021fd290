/*
 * Plays one YouTube video across the full window, with the title from the "tittle" extra and the
 * video from the "url" extra. onCreate starts initialising the YouTubePlayerView with the API key.
 * On success the player gets the two listeners and, unless its state was restored, cues the video
 * id parsed from the link. If the failure is one the user can fix, a dialog opens under
 * RECOVERY_REQUEST and onActivityResult then retries initialisation; any other failure only shows
 * a toast.
 */
package com.prilalor.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerView
import com.prilalor.R
import com.prilalor.comman_class.RegularTextview
import com.prilalor.utility.YOUTUBE_API_KEY

class Act_Traning_Video_Play : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener,
        View.OnClickListener {

    private var youTubeView: YouTubePlayerView? = null
    private var player: YouTubePlayer? = null
    private var playerStateChangeListener: MyPlayerStateChangeListener? = null
    private var playbackEventListener: MyPlaybackEventListener? = null

    companion object {
        /**
         * Request code that links the recovery dialog to onActivityResult.
         */
        private var RECOVERY_REQUEST = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_traning_stream_video)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val tittle = intent.getStringExtra("tittle")
        val tvToolbarName = findViewById<RegularTextview>(R.id.tvToolbarName)
        tvToolbarName.text = tittle
        findViewById<ImageView>(R.id.imgToolbarBack).setOnClickListener(this)

        youTubeView = findViewById<YouTubePlayerView>(R.id.youtube_view)
        youTubeView!!.initialize(YOUTUBE_API_KEY, this)
        playerStateChangeListener = MyPlayerStateChangeListener()
        playbackEventListener = MyPlaybackEventListener()
    }

    override fun onInitializationSuccess(
            provider: YouTubePlayer.Provider, player: YouTubePlayer,
            wasRestored: Boolean
    ) {

        this.player = player
        player.setPlayerStateChangeListener(playerStateChangeListener)
        player.setPlaybackEventListener(playbackEventListener)
        // When wasRestored is true, the player has brought back its earlier state, as after a
        // rotation, so cueing again here would reset the video.
        if (!wasRestored) {
            val url: String = intent.getStringExtra("url")
            Log.e("categoryid", "url==>" + url)
            // The video id is the 11 characters following "v=" in the link, or after its last "/"
            // in a link without "v=".
            val video_url = url.substringAfter("v=", url.substringAfterLast("/"))
            // Example: "watch?v=abcdefghijk&t=30" gives "abcdefghijk&t=30" after "v=", and
            // take(11) trims it to "abcdefghijk". A link ending in "/abcdefghijk" has no "v=", so
            // the part after its last "/" is used.
            val video_id = video_url.take(11)
            Log.e("Video id", "Video id==>" + video_id)
            // cueVideo loads the video without starting it; playback begins when the user presses
            // play.
            player.cueVideo(video_id)
        }
    }

    override fun onInitializationFailure(
            provider: YouTubePlayer.Provider,
            errorReason: YouTubeInitializationResult
    ) {

        // User-recoverable errors, such as a missing or outdated YouTube service, get a dialog
        // that starts the resolution and returns through onActivityResult with RECOVERY_REQUEST.
        if (errorReason.isUserRecoverableError) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show()
        } else {
            val errorMessage = String.format(
                    getString(R.string.player_error), errorReason.toString()
            )

            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RECOVERY_REQUEST) {

            // Retries whatever the result code, so if the user cancels the dialog, another attempt
            // is made and it can fail the same way again.
            getYouTubePlayerProvider()!!.initialize(YOUTUBE_API_KEY, this)
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }


    override fun onClick(v: View?) {
        if (v == findViewById<ImageView>(R.id.imgToolbarBack)) {
            finish()
        }
    }


    /**
     * YouTubePlayerView is itself a YouTubePlayer.Provider; this returns null only before onCreate
     * has looked up the view.
     */
    protected fun getYouTubePlayerProvider(): YouTubePlayer.Provider? {
        return youTubeView
    }

    /**
     * Every callback here and in MyPlayerStateChangeListener is empty, so playback and state
     * events reach these listeners but change nothing.
     */
    private inner class MyPlaybackEventListener : YouTubePlayer.PlaybackEventListener {

        override fun onPlaying() {

        }

        override fun onPaused() {

        }

        override fun onStopped() {

        }

        override fun onBuffering(isBuffering: Boolean) {

        }

        override fun onSeekTo(newPositionMillis: Int) {

        }
    }

    private inner class MyPlayerStateChangeListener : YouTubePlayer.PlayerStateChangeListener {

        override fun onLoading() {

        }

        override fun onLoaded(videoId: String) {

        }

        override fun onAdStarted() {

        }

        override fun onVideoStarted() {

        }

        override fun onVideoEnded() {

        }

        override fun onError(errorReason: YouTubePlayer.ErrorReason) {

        }
    }

}
