// Stands in for the closed lifecycle-dispatch library: the activity's onStart step.
package unnamed;

public interface ConnectionLifecycleListener extends LifecycleCallbacks {
  void onStart();
}
