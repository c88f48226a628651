// Stands in for the closed Play services client library: an exception carrying an Intent that
// can resolve the problem.
package unnamed;

import android.content.Intent;

public class IntentEvent extends Exception {
  private final Intent intent;

  public IntentEvent(String message, Intent intent) {
    super(message);
    this.intent = intent;
  }

  /** The Intent that resolves the problem, or null. */
  public Intent getIntent() {
    return intent;
  }
}
