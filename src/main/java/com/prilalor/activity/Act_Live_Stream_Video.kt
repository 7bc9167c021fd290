package com.prilalor.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayer.ErrorReason
import com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener
import com.google.android.youtube.player.YouTubePlayer.PlayerStateChangeListener
import com.google.android.youtube.player.YouTubePlayerView
import com.prilalor.R
import com.prilalor.utility.YOUTUBE_API_KEY
import kotlinx.android.synthetic.main.act_live_stream_video.*

class Act_Live_Stream_Video : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener, View.OnClickListener {
    private var player: YouTubePlayer? = null
    private var youTubeView: YouTubePlayerView? = null

    private var playerStateChangeListener: MyPlayerStateChangeListener? = null
    private var playbackEventListener: MyPlaybackEventListener? = null

    // The YouTubePlayerView is itself the provider, so re-initialising after recovery reuses the
    // same view.
    protected val youTubePlayerProvider: YouTubePlayer.Provider?
        get() = youTubeView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_live_stream_video)

        liveStreamBack.setOnClickListener(this)

        // If the extra is missing, the title is set to null and the toolbar shows no text.
        val liveStreamTittle = intent.getStringExtra("live_stream_tittle")
        txt_toolbar_title.text = liveStreamTittle

        youTubeView= findViewById<YouTubePlayerView>(R.id.liveStreamVideoPLay)
        youTubeView!!.initialize(YOUTUBE_API_KEY, this)



        // These are created after initialize() but before they are attached in
        // onInitializationSuccess, which runs later as a callback.
        playerStateChangeListener = MyPlayerStateChangeListener()
        playbackEventListener = MyPlaybackEventListener()

    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider,
        player: YouTubePlayer,
        wasRestored: Boolean
    ) {
        this.player = player
        player.setPlayerStateChangeListener(playerStateChangeListener)
        player.setPlaybackEventListener(playbackEventListener)
        // When the player restored its own state, the video is not loaded again, so playback is
        // not restarted.
        if (!wasRestored) {
            val liveStreamUrl = intent.getStringExtra("live_stream_video")
            Log.e("categoryid", "Category Id==>$liveStreamUrl")

            // The video id is the 11 characters following "v=" in the URL, or after its last "/"
            // in a URL without "v=" (a short link).
            val videoId = liveStreamUrl!!.substringAfter("v=", liveStreamUrl.substringAfterLast("/"))

            // Cuts off trailing parameters: "ABCDEFGHIJK&t=5" becomes "ABCDEFGHIJK". Fewer than 11
            // characters are kept as they are.
            val substringVideoId = videoId.take(11);

            Log.e("Video id", "Video id==>$substringVideoId")

            player.loadVideo(substringVideoId)
        }
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider,
        errorReason: YouTubeInitializationResult
    ) {
        if (errorReason.isUserRecoverableError) {
            // The dialog's result comes back through onActivityResult with RECOVERY_REQUEST.
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show()
        } else {
            val errorMessage = java.lang.String.format(

                getString(R.string.player_error),
                errorReason.toString()
            )
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Initialisation is retried whatever the resultCode, so a cancelled recovery still
        // triggers another attempt.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            youTubePlayerProvider!!.initialize(YOUTUBE_API_KEY, this)
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onClick(view: View?) {
        if (view == liveStreamBack){
            onBackPressed()
        }
    }

    private inner class MyPlaybackEventListener : PlaybackEventListener {
        override fun onPlaying() {
            // Called when playback starts, either due to user action or call to play
            // method.
        }

        override fun onPaused() {
            // Called when playback is paused, either due to user action or call to
            // pause method.
        }

        override fun onStopped() {
            // Called when playback stops for a reason other than being paused.
        }

        override fun onBuffering(b: Boolean) {
            // Called when buffering starts or ends.
        }

        override fun onSeekTo(i: Int) {
            // Called when a jump in playback position occurs, either
            // due to user scrubbing or call to seekRelativeMillis() or seekToMillis()
            // methods
        }
    }

    private inner class MyPlayerStateChangeListener : PlayerStateChangeListener {
        override fun onLoading() {
            // Called when the player is loading a video
            // At this point, it's not ready to accept commands affecting playback such as play() or pause()
        }

        override fun onLoaded(s: String) {
            // Called when a video is done loading.
            // Playback methods such as play(), pause() or seekToMillis(int) may be called after this callback.
        }

        override fun onAdStarted() {
            // Called when playback of an advertisement starts.
        }

        override fun onVideoStarted() {
            // Called when playback of the video starts.
        }

        override fun onVideoEnded() {
            // Called when the video reaches its end.
        }

        override fun onError(errorReason: ErrorReason) {
            // Called when an error occurs.
        }
    }

    companion object {
        /**
         * Request code that links the recovery dialog to onActivityResult.
         */
        private var RECOVERY_REQUEST = 1
    }
}
