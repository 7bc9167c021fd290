/*
 * Base activity for screens that host a YouTube player. It acts as the player's initialization
 * listener: a user-recoverable failure shows the library's recovery dialog, and any other failure
 * shows a toast. When that dialog returns, it initializes the player again through the provider
 * the subclass supplies.
 */
package com.prilalor.activity

import android.content.Intent
import android.widget.Toast

import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.prilalor.R
import com.prilalor.utility.YOUTUBE_API_KEY

abstract class Act_Base_YouTube : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {


    /*  Intialize the objects and variables.*/
    companion object {
        /**
         * One request code links the recovery dialog to the check in onActivityResult.
         */
        private var RECOVERY_DIALOG_REQUEST = 1
    }


    override fun onInitializationFailure(provider: YouTubePlayer.Provider, errorReason: YouTubeInitializationResult) {
        if (errorReason.isUserRecoverableError) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show()
        } else {
            // The failure reason's text fills the error_player format string.
            val errorMessage = String.format(getString(R.string.error_player), errorReason.toString())
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
        }
    }


    /*  Initialize the youtube player again after the recovery dialog.*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Passing this activity as listener again sends a repeated failure back through
            // onInitializationFailure.
            youTubePlayerProvider.initialize(YOUTUBE_API_KEY, this)
        }
    }


    /*  Provider used to initialize the youtube player.*/
    protected abstract val youTubePlayerProvider: YouTubePlayer.Provider


    abstract fun initIds()
    abstract fun initToolbar()
    abstract fun initListeners()
    abstract fun initData()
    abstract fun initComponent()
}
