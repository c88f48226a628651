// Stands in for the closed Google API client: told when the client connects.
package unnamed;

import android.os.Bundle;

public interface ConnectionCallbacks {
  void onConnected(Bundle connectionHint);

  void onConnectionSuspended(int cause);
}
