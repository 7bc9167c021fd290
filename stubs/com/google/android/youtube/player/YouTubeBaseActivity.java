// Stand-in for the YouTube Android Player API's YouTubeBaseActivity, which is not served by any
// registry. Here it is a plain Activity that screens holding a YouTubePlayerView extend.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
