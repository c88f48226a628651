/*
 * Forwards a click to SelectedAccountNavigationView.onRowClick with row index 0;
 * ManageAccountsClickListener uses index 1 on the same kind of view.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

public final class AddAccountClickListener implements View.OnClickListener {
  private SelectedAccountNavigationView view;

  public AddAccountClickListener(SelectedAccountNavigationView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    SelectedAccountNavigationView.onRowClick(view, 0);
  }
}
