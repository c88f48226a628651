/*
 * Passes the top system window inset to AccountSwitcherView.applyTopInset each time insets are
 * applied. It returns the insets unchanged, so they stay available to other views.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.google.android.gms.people.accountswitcherview.AccountSwitcherView;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
  private AccountSwitcherView accountSwitcherView;

  public WindowInsetsListener(AccountSwitcherView view) {
    accountSwitcherView = view;
  }

  @Override
  public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    AccountSwitcherView.applyTopInset(accountSwitcherView,
      insets.getSystemWindowInsetTop());
    return insets;
  }
}
