package com.midavel.ag.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the player to rate the game on the market (BaseActivity.requestRating), on the UI thread.
 */
public final class AppHelper {
  private static Activity activity;
  private static AlertDialog dialog;

  public static void start(Activity a) {
    activity = a;
  }

  public static void stop() {
    if (dialog != null) {
      dialog.dismiss();
    }
    // Cleared so the ended activity is not held, and showRatingRequest does nothing until start is
    // called again.
    dialog = null;
    activity = null;
  }

  /** shows the rating request unless it is showing; Rate opens the game's market page */
  public static void showRatingRequest(final Activity a) {
    // Only the activity given to start can show the dialog, and only one is shown at a time.
    if (a != activity || (dialog != null && dialog.isShowing())) {
      return;
    }
    // The dialog is kept so that stop can dismiss it.
    dialog = new AlertDialog.Builder(a)
        .setMessage("Do you like " + AppInfo.getAppName(a) + "? Please rate it.")
        .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            try {
              a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
            } catch (ActivityNotFoundException e) {
            }
          }
        })
        .setNegativeButton("Later", null)
        .show();
  }
}
