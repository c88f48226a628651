// Stands in for the people service's account switcher: the child views of the selected-account
// header.
package com.google.android.gms.people.accountswitcherview;

import android.view.View;
import android.widget.ImageView;

public final class SelectedAccountNavigationView$Holder {
  public View detailsView;
  public ImageView avatarView;
  /** The stand-in has none. */
  public View secondaryView;
}
