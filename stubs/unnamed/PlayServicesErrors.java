// Stands in for the closed Play services client library: tells the user about a recoverable
// services error. Here it is logged.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class PlayServicesErrors {
  private PlayServicesErrors() {}

  public static void show(int errorCode, Context context) {
    Log.w("PlayServices", "Play services error " + errorCode);
  }
}
