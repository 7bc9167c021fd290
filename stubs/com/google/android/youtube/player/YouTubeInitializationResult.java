// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, which is not served
// by any registry. Why a player could not start; the stand-in player always starts.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING,
    INTERNAL_ERROR;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    /** A dialog saying that the player is unavailable. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube player is unavailable (" + name() + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
