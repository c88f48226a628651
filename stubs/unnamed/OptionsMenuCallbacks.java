// Stands in for the closed lifecycle-dispatch library: the activity's onCreateOptionsMenu step.
package unnamed;

public interface OptionsMenuCallbacks extends LifecycleCallbacks {
  /** True when the observer filled the menu, so the menu is shown. */
  boolean onCreateOptionsMenu();
}
