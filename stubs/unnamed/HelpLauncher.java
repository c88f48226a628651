// Stands in for the closed Play services help library: opens the help screen, or the fallback
// page when no app on the device handles the help action.
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.googlehelp.GoogleHelp;

public final class HelpLauncher {
  private final Activity activity;

  public HelpLauncher(Activity activity) {
    this.activity = activity;
  }

  /** Starts the help intent; without a handler, views the fallback Uri of its GoogleHelp extra. */
  public void launch(Intent intent) {
    if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
      activity.startActivity(intent);
      return;
    }
    GoogleHelp help = intent.getParcelableExtra("EXTRA_GOOGLE_HELP");
    if (help == null || help.fallbackSupportUri == null) {
      Log.w("HelpLauncher", "No help screen and no fallback page.");
      return;
    }
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, help.fallbackSupportUri));
    } catch (ActivityNotFoundException e) {
      Log.w("HelpLauncher", "Nothing opens the fallback page " + help.fallbackSupportUri, e);
    }
  }
}
