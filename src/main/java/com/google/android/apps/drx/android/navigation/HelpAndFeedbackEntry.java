/*
 * Builds a help request for the Google Help activity in Play services when its drawer entry is
 * opened. open fills a GoogleHelp options object with a fallback support page, a screenshot of the
 * supplied view and two extra overflow menu items for licenses and the privacy policy. It then
 * wraps the options in a HELP intent bound to the com.google.android.gms package and hands it to
 * HelpLauncher.
 */
package com.google.android.apps.drx.android.navigation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.googlehelp.GoogleHelp;

import javax.inject.Inject;

import unnamed.HelpLauncher;

/**
 * Launches the Google Help platform activity.
 */
class HelpAndFeedbackEntry implements NavigationDrawerEntry {

  private final Activity activity;
  private final View view;

  @Inject
  HelpAndFeedbackEntry(Activity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public String toString() {
    return activity.getString(R$string.helpLabel);
  }

  /**
   * Captures the view's drawing cache as a screenshot.
   */
  private Bitmap captureViewBitmap() {
    // Saves the view's current cache setting so the finally block restores it even if capturing
    // the bitmap throws.
    boolean cacheDrawingWasEnabled = view.isDrawingCacheEnabled();
    try {
      view.setDrawingCacheEnabled(true);
      return Bitmap.createBitmap(view.getDrawingCache());
    } finally {
      view.setDrawingCacheEnabled(cacheDrawingWasEnabled);
    }
  }

  @Override
  public final void open() {
    HelpLauncher helpLauncher = new HelpLauncher(activity);
    GoogleHelp options = new GoogleHelp("android_default");
    options.fallbackSupportUri =
        Uri.parse(
            "https://support.google.com/dfp_sb/answer/6243995");
    options.f = false;
    // Taken on each open, so it shows the view as it stands when help is requested.
    options.screenshot =
        captureViewBitmap();

    options =
        options.addAdditionalOverflowMenuItem(
                R$id.helpMenuItem,
                activity.getString(R$string.licensesLabel),
                new Intent(activity, OpenSourceLicensesActivity.class))
            .addAdditionalOverflowMenuItem(
                R$id.privacyMenuItem,
                activity.getString(R$string.privacyLabel),
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/policies/privacy")));

    // setPackage stops the intent from resolving to any app other than Play services.
    Intent intent =
        new Intent("com.google.android.gms.googlehelp.HELP")
            .setPackage("com.google.android.gms")
            .putExtra("EXTRA_GOOGLE_HELP", options);
    helpLauncher.launch(intent);
  }
}
