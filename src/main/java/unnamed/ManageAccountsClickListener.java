/*
 * Forwards a click to SelectedAccountNavigationView.onRowClick with row index 1;
 * AddAccountClickListener uses index 0 on the same kind of view.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

public final class ManageAccountsClickListener implements View.OnClickListener {
  private SelectedAccountNavigationView view;

  public ManageAccountsClickListener(SelectedAccountNavigationView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    SelectedAccountNavigationView.onRowClick(view, 1);
  }
}
