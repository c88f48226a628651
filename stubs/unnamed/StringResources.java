// Stands in for the people service's account switcher strings.
package unnamed;

import com.google.android.apps.drx.android.R;

public final class StringResources {
  /** An account row's description, with the account's name for its one %s. */
  public static final int ACCOUNT_ITEM_DESCRIPTION = R.string.account_item;

  private StringResources() {
  }
}
