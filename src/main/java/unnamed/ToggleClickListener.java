/*
 * Forwards a click to SelectedAccountNavigationView.onHeaderClick for the view given at
 * construction, ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

public final class ToggleClickListener implements View.OnClickListener {
  private SelectedAccountNavigationView view;

  public ToggleClickListener(SelectedAccountNavigationView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    SelectedAccountNavigationView.onHeaderClick(view);
  }
}
