// Stand-in for the YouTube Android Player API's YouTubeInitializationResult, which is not served
// by any registry. Lists why a player could not start; the recoverable ones offer a dialog that
// sends the user to install or update the YouTube app.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    NETWORK_ERROR,
    INTERNAL_ERROR;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED;
    }

    /**
     * A dialog saying the player is unavailable. For a recoverable error its button opens the
     * YouTube app's store page with startActivityForResult(requestCode), so the activity hears
     * back in onActivityResult.
     */
    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage("The YouTube player is unavailable (" + name() + ").");
        if (isUserRecoverableError()) {
            builder.setPositiveButton(this == SERVICE_MISSING ? "Install" : "Update",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.youtube"));
                            try {
                                activity.startActivityForResult(intent, requestCode);
                            } catch (ActivityNotFoundException e) {
                                // No store on this device: nothing to recover with.
                            }
                        }
                    });
            builder.setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        return builder.create();
    }
}
