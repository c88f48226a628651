// Stands in for the closed lifecycle-dispatch library: the activity's onStop step.
package unnamed;

public interface ConnectionStatusListener extends LifecycleCallbacks {
  void onStop();
}
