// Stands in for the closed Play services client library: installs the services' security
// provider at start-up. Here there is nothing to install.
package unnamed;

import android.content.Context;

public final class PlayServicesSetup {
  private PlayServicesSetup() {}

  public static void install(Context context)
      throws IntentResult, PlayServicesUnavailableException {
    // Nothing to install here.
  }
}
