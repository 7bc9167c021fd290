// Stand-in for the YouTube Android Player API's YouTubePlayerView, which is not served by any
// registry. It cannot stream video; it is a TextView whose player keeps the id of the video it
// was given and shows it as the view's text, so a run or a test can see which video plays.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.regex.Pattern;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    private static final Pattern VIDEO_ID = Pattern.compile("[A-Za-z0-9_-]{11}");

    private final Player player = new Player();

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Reports success later on the main thread, handing over this view's player. */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    private class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        // Kept as the API asks, but never called: this stand-in plays nothing.
        private PlaybackEventListener playbackListener;

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            stateListener = listener;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackListener = listener;
        }

        @Override
        public void loadVideo(String id) {
            show(id);
        }

        @Override
        public void cueVideo(String id) {
            show(id);
        }

        private void show(String id) {
            setText(id);
            if (stateListener == null) {
                return;
            }
            stateListener.onLoading();
            if (VIDEO_ID.matcher(id).matches()) {
                stateListener.onLoaded(id);
            } else {
                stateListener.onError(ErrorReason.NOT_PLAYABLE);
            }
        }
    }
}
