// Stands in for the closed lifecycle-dispatch library: the activity's onOptionsItemSelected step.
package unnamed;

import android.view.MenuItem;

public interface OptionsItemCallbacks extends LifecycleCallbacks {
  /** True when the observer consumed the selection. */
  boolean onOptionsItemSelected(MenuItem item);
}
