// Stands in for the closed lifecycle-dispatch library: the activity's onCreate step.
package unnamed;

import android.os.Bundle;

public interface ActivityCallbacks extends LifecycleCallbacks {
  void onCreate(Bundle savedInstanceState);
}
