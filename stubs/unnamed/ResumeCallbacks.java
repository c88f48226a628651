// Stands in for the closed lifecycle-dispatch library: the activity's onResume step.
package unnamed;

public interface ResumeCallbacks extends LifecycleCallbacks {
  void onResume();
}
